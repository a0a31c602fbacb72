/*
 * Robolectric tests that sign in through AppDriver, search a cafe by keyword, open its detail page
 * and check what the page shows and what each of its buttons leads to: likes, calls, maps, photos,
 * panorama, web reviews, replies, reports and the new-cafe screen. Each test builds its own driver
 * through home(), either directly or through openCafe(), so that call has to come before any
 * helper that touches the driver. The chain runs home() to search() to open(), and each step runs
 * the app until its screen has loaded. Intents meant for other apps collect in driver.outside,
 * where the tests read them. call() posts straight to the server so a test can set up or check
 * data without going through the screens.
 */
package com.dralera.cupfly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralera.cupfly.activities.ActivityWebView;
import com.dralera.cupfly.activities.cafe.ActivityCafeAlbum;
import com.dralera.cupfly.activities.cafe.ActivityCafeDetail;
import com.dralera.cupfly.activities.cafe.ActivityCafeVR;
import com.dralera.cupfly.activities.cafe.CafeReplyActivity;
import com.dralera.cupfly.activities.cafe.CafeReportActivity;
import com.dralera.cupfly.activities.cafe.CafeWriteActivity;
import com.dralera.cupfly.activities.home.ActivityCafeByThemeDetail;
import com.dralera.cupfly.activities.home.ActivityGuide;
import com.dralera.cupfly.activities.home.ActivityHomeNoSwipe;
import com.dralera.cupfly.dto.SlidingImageItemDto;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/** J20-J30: a cafe's page, opened from the keyword search, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class CafePageTest {
	/**
	 * Gives each test a fresh directory that is removed afterwards; pictures() writes the camera
	 * images into it.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Assigned only in home(), so a test calls home() or openCafe() before any other helper that
	 * uses it.
	 */
	private AppDriver driver;

	@Test
	public void pageShowsTheCafeAndBackHandsTheLikeToTheList() throws Exception {
		ActivityHomeNoSwipe home = home("page@cupfly.test");
		ActivityCafeByThemeDetail list = search(home, "온기커피");
		// The list's like count is read before the page opens, so the page's count and the count
		// after coming back can be compared with it.
		String count = rowText(list, 0, R.id.likeCntTextView);
		ActivityCafeDetail page = open(list, 0);
		assertEquals("온기커피 홍대점", text(page, R.id.cafe_detail_cafe_name));
		assertEquals("홍대 골목의 24시간 커피하우스. 밤샘 작업하기 좋은 넓은 좌석.", text(page, R.id.cafe_detail_cafe_description));
		assertEquals("₩4,500", text(page, R.id.cafe_detail_view_menu_americano));
		assertEquals("₩5,000", text(page, R.id.cafe_detail_view_menu_latte));
		assertEquals("멤버십 회원 아메리카노 500원 할인", text(page, R.id.cafe_detail_membership));
		assertEquals("02-332-1024", text(page, R.id.cafe_detail_phone_no));
		assertEquals("00:00 - 24:00", text(page, R.id.cafe_detail_open));
		assertEquals("서울 마포구 와우산로 21", text(page, R.id.cafe_detail_address));
		// The page shows the same number as the list row, with "명" appended.
		assertEquals(count + "명", text(page, R.id.cafe_detail_like_count));
		// 24시, 와이파이, 멤버십, 모던한: four icons, and more than three tags shows the "more" mark.
		assertEquals(4, ((ViewGroup) page.findViewById(R.id.finder_view_tags2_container)).getChildCount());
		assertEquals(View.VISIBLE, page.findViewById(R.id.viewTagFrontImageView).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.view_btn_vr).getVisibility());
		// The slide counter is position/total: the first of two slides.
		assertEquals("1/2", text(page, R.id.cafeDetailPageTextView));

		// The like is done once the server has answered and the page's count text has changed.
		tap(R.id.view_btn_like, () -> !text(page, R.id.cafe_detail_like_count).equals(count + "명"));
		tap(R.id.top_btn_back, () -> driver.current() == list);
		// Gives the list time to redraw after the page closes.
		driver.run(200, null);
		// The list row picks up the page's like without a new search, so it reads count + 1.
		assertEquals(String.valueOf(Integer.parseInt(count) + 1), rowText(list, 0, R.id.likeCntTextView));
	}

	@Test
	public void likeAndUnlike() throws Exception {
		ActivityCafeDetail page = openCafe("like@cupfly.test", "하늘정원");
		int count = likeCount(page);
		tap(R.id.view_btn_like, () -> likeCount(page) == count + 1);
		assertEquals(driver.app.getString(R.string.toast_like), ShadowToast.getTextOfLatestToast());
		assertEquals(R.mipmap.view_btn_like_r, heart(page));
		// Reset so that the unlike below is checked on its own toasts alone.
		ShadowToast.reset();
		tap(R.id.view_btn_like, () -> likeCount(page) == count);
		assertEquals(R.drawable.view_btn_like, heart(page));
		// Unliking shows no toast.
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void likeTheServerAlreadyHoldsAnswersAlreadyLiked() throws Exception {
		ActivityCafeDetail page = openCafe("liked@cupfly.test", "하늘정원");
		int count = likeCount(page);
		// Liked meanwhile elsewhere (another device): the page still shows no like.
		call("v1/like/create", "accesskey", AppDriver.server().issueKey("liked@cupfly.test"), "info_story_id", "103");
		// The count does not change here, so the wait ends on any toast instead.
		tap(R.id.view_btn_like, () -> ShadowToast.shownToastCount() > 0);
		assertEquals(driver.app.getString(R.string.toast_already_like), ShadowToast.getTextOfLatestToast());
		// The page keeps its old count and its empty heart, because the server answered that the
		// like already exists.
		assertEquals(count, likeCount(page));
		assertEquals(R.drawable.view_btn_like, heart(page));
	}

	@Test
	public void callTheCafe() throws Exception {
		openCafe("call@cupfly.test", "온기커피");
		// The call intent is captured in driver.outside instead of starting a dialer; the number
		// comes from the page's phone text.
		tap(R.id.cafe_detail_btn_call, () -> !driver.outside.isEmpty());
		assertEquals(Intent.ACTION_CALL, driver.outside.get(0).getAction());
		assertEquals("tel:02-332-1024", driver.outside.get(0).getDataString());
	}

	@Test
	public void showTheCafeOnAMap() throws Exception {
		openCafe("map@cupfly.test", "온기커피");
		tap(R.id.cafe_detail_btn_show_map, () -> !driver.outside.isEmpty());
		assertEquals(Intent.ACTION_VIEW, driver.outside.get(0).getAction());
		assertEquals("geo", driver.outside.get(0).getScheme());
		// The scheme-specific part is "lat,lng", then a q= query with the same point followed by
		// the cafe's name in brackets.
		assertEquals("37.5563,126.9236?q=37.5563,126.9236(온기커피 홍대점)", driver.outside.get(0).getData().getSchemeSpecificPart());
	}

	@Test
	public void browseThePhotos() throws Exception {
		ActivityCafeDetail page = openCafe("photos@cupfly.test", "온기커피");
		String base = AppDriver.server().imageBase();
		// A slide: the second one opens the gallery at the second photo.
		((ViewPager) page.findViewById(R.id.image_slider)).setCurrentItem(1, false);
		driver.run(200, null);
		assertEquals("2/2", text(page, R.id.cafeDetailPageTextView));
		// The slider can hold several banner views at once, so the banner is picked by the URL in
		// its tag rather than by its position.
		find(page, v -> v.getId() == R.id.banner && ((SlidingImageItemDto) v.getTag()).img_url.endsWith("cafe4.png")).performClick();
		driver.run(200, () -> !driver.outside.isEmpty());
		assertGallery(base + "cafe4.png");

		// The album grid's items are the photo URLs in slider order.
		tap(R.id.view_btn_more, () -> driver.current() instanceof ActivityCafeAlbum);
		ActivityCafeAlbum album = (ActivityCafeAlbum) driver.current();
		driver.run(600, null);
		AdapterView<?> grid = album.findViewById(R.id.grid_view);
		assertEquals(2, grid.getCount());
		assertEquals(base + "cafe1.png", grid.getItemAtPosition(0));
		assertEquals(base + "cafe4.png", grid.getItemAtPosition(1));
		// Each album cell is tagged with its position, so the tag 1 picks the second photo.
		find(album, v -> v.getId() == R.id.item_photo && Integer.valueOf(1).equals(v.getTag())).performClick();
		driver.run(200, () -> !driver.outside.isEmpty());
		assertGallery(base + "cafe4.png");
	}

	@Test
	public void viewThePanorama() throws Exception {
		openCafe("vr@cupfly.test", "온기커피");
		tap(R.id.view_btn_vr, () -> driver.current() instanceof ActivityCafeVR);
		ActivityCafeVR vr = (ActivityCafeVR) driver.current();
		// Waits up to 15 seconds for the panorama to load; run returns whether the condition came
		// true in time.
		assertTrue(driver.run(15000, () -> vr.loadImageSuccessful));
		assertEquals(View.GONE, vr.findViewById(R.id.finder_view_vr_loading).getVisibility());
		// The panorama view's first child holds the loaded image.
		assertNotNull(((ImageView) ((ViewGroup) vr.findViewById(R.id.finder_view_pano_view)).getChildAt(0)).getDrawable());
	}

	@Test
	public void panoramaThatIsMissingFails() throws Exception {
		// Needed only to sign in and create the driver; the VR screen is then started directly,
		// with no cafe page in between.
		home("vr@cupfly.test");
		ActivityCafeVR vr = driver.start(new Intent(driver.app, ActivityCafeVR.class)
				.putExtra(ActivityCafeVR.EXTRA_VR_IMAGE_URL, AppDriver.server().imageBase() + "nothing.png"));
		// A URL the server cannot serve makes the screen hide its container and show a failure
		// toast.
		assertTrue(driver.run(15000, () -> vr.findViewById(R.id.finder_view_vr_container).getVisibility() == View.GONE));
		assertEquals("VR로딩에 실패했습니다.", ShadowToast.getTextOfLatestToast());
		assertFalse(vr.loadImageSuccessful);
		assertFalse(vr.findViewById(R.id.finder_view_vr_loading).isShown());
	}

	@Test
	public void noPanoramaNoButton() throws Exception {
		ActivityCafeDetail page = openCafe("novr@cupfly.test", "하늘정원");
		// This cafe has no panorama, so its page has no VR button.
		assertEquals(View.GONE, page.findViewById(R.id.view_btn_vr).getVisibility());
	}

	@Test
	public void readWebReviews() throws Exception {
		openCafe("reviews@cupfly.test", "온기커피");
		tap(R.id.view_btn_reserve, () -> driver.current() instanceof ActivityWebView);
		WebView web = driver.current().findViewById(R.id.web_view);
		// The WebView's last loaded URL is read through its shadow, so the page itself is never
		// fetched.
		assertEquals("https://search.naver.com/search.naver?ie=utf8&where=review&sm=tab_nmr&query=%EC%98%A8%EA%B8%B0%EC%BB%A4%ED%94%BC%20%ED%99%8D%EB%8C%80%EC%A0%90", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void readAndWriteReplies() throws Exception {
		openCafe("replies@cupfly.test", "수성못");
		CafeReplyActivity replies = openReplies();
		assertEquals("수성못 레이크뷰", text(replies, R.id.cafeReplyTitleTextView));
		RecyclerView rows = replies.findViewById(R.id.recyclerView);
		// The server starts with one reply for this cafe.
		assertEquals(1, rows.getAdapter().getItemCount());
		assertEquals("미나", rowText(rows, 0, R.id.replyNameTextView));
		assertEquals("해 질 녘 풍경이 최고예요.", rowText(rows, 0, R.id.replyTextView));

		((EditText) replies.findViewById(R.id.reviewEditText)).setText("창가 자리가 좋아요");
		// Sending counts as done once the list has grown to two rows.
		tap(R.id.sendBtn, () -> rows.getAdapter().getItemCount() == 2);
		driver.run(200, null);
		// Newest first.
		assertEquals("창가 자리가 좋아요", rowText(rows, 0, R.id.replyTextView));
		// The new row's name is "replies", the part of the sign-in email before the @.
		assertEquals("replies", rowText(rows, 0, R.id.replyNameTextView));
		assertEquals("해 질 녘 풍경이 최고예요.", rowText(rows, 1, R.id.replyTextView));
		// The edit box is cleared after a send.
		assertEquals("", text(replies, R.id.reviewEditText));
	}

	@Test
	public void emptyReplyTextDoesNothing() throws Exception {
		openCafe("noreply@cupfly.test", "하늘정원");
		CafeReplyActivity replies = openReplies();
		RecyclerView rows = replies.findViewById(R.id.recyclerView);
		assertEquals(View.VISIBLE, replies.findViewById(R.id.noReviewImageView).getVisibility());
		((EditText) replies.findViewById(R.id.reviewEditText)).setText("   ");
		replies.findViewById(R.id.sendBtn).performClick();
		// Leaves time for any request that might be sent.
		driver.run(1000, null);
		assertEquals(0, rows.getAdapter().getItemCount());
		// Checked on the server as well as on screen: nothing reached it.
		assertEquals(0, replyCount("103"));
	}

	@Test
	public void nextPageOfRepliesLoadsAtTheEnd() throws Exception {
		String key = AppDriver.server().issueKey("paging@cupfly.test");
		// 45 replies are created before the screen opens: a first page of 40, then 5 more once the
		// list reaches its end.
		for (int i = 1; i <= 45; i++) {
			call("v1/info_reply/create", "accesskey", key, "info_story_id", "411", "message", "리뷰 " + i);
		}
		openCafe("paging@cupfly.test", "평리동");
		CafeReplyActivity replies = openReplies();
		RecyclerView rows = replies.findViewById(R.id.recyclerView);
		assertEquals(40, rows.getAdapter().getItemCount());
		// Scrolling to the 40th row, the last of the first page, loads the next page.
		rows.scrollToPosition(39);
		assertTrue(driver.run(15000, () -> rows.getAdapter().getItemCount() == 45));
		rows.scrollToPosition(44);
		driver.run(200, null);
		// Newest first, so the first reply created ends up last, at position 44.
		assertEquals("리뷰 1", rowText(rows, 44, R.id.replyTextView));
	}

	@Test
	public void deleteOwnReply() throws Exception {
		// This user's own reply is created just before the screen opens, so it is the newest and
		// sits at row 0.
		call("v1/info_reply/create", "accesskey", AppDriver.server().issueKey("delete@cupfly.test"), "info_story_id", "102", "message", "지울 리뷰");
		openCafe("delete@cupfly.test", "카페데코믹스");
		CafeReplyActivity replies = openReplies();
		RecyclerView rows = replies.findViewById(R.id.recyclerView);
		assertEquals(2, rows.getAdapter().getItemCount());
		// Only the user's own reply shows a delete icon; row 1 belongs to someone else.
		assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.delImageView).getVisibility());
		assertEquals(View.GONE, row(rows, 1).findViewById(R.id.delImageView).getVisibility());
		row(rows, 0).findViewById(R.id.delImageView).performClick();
		AlertDialog confirm = (AlertDialog) AppDriver.dialog();
		assertEquals("리뷰를 삭제 하시겠습니까", shadowOf(confirm).getMessage().toString());
		// The reply is deleted only after the confirm dialog's positive button, and the server
		// keeps the other reply.
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(driver.run(15000, () -> rows.getAdapter().getItemCount() == 1));
		assertEquals(1, replyCount("102"));
		driver.run(200, null);
		assertEquals("만화책 종류가 정말 많네요!", rowText(rows, 0, R.id.replyTextView));
	}

	@Test
	public void reportAWrongPhoneNumberAndTwoTags() throws Exception {
		ActivityCafeDetail page = openCafe("report@cupfly.test", "온기커피");
		tap(R.id.view_top_report, () -> driver.current() instanceof CafeReportActivity);
		CafeReportActivity report = (CafeReportActivity) driver.current();
		// Gives the report screen time to set up its views before they are clicked.
		driver.run(600, null);
		report.findViewById(R.id.finder_write_chk_phone).performClick();
		EditText phone = report.findViewById(R.id.finder_write_no_phone_desc);
		phone.setText("0233210240");
		report.findViewById(R.id.finder_write_chk_place).performClick();
		((EditText) report.findViewById(R.id.finder_write_no_place_desc)).setText("온기커피 홍대본점");
		report.findViewById(R.id.report_filter_wifi).performClick();
		report.findViewById(R.id.report_filter_parking).performClick();
		// Sending the report closes its screen and goes back to the same page.
		tap(R.id.finder_write_btn_fix, () -> driver.current() == page);
		assertEquals(driver.app.getString(R.string.toast_finder_view_report_complete), ShadowToast.getTextOfLatestToast());
		// The first report stored on the server; 101 is this cafe's story id there.
		JSONObject stored = AppDriver.server().reports().get(0);
		assertEquals("101", stored.getString("info_story_id"));
		// info_type arrives as a JSON array inside a string: one entry for each checked box, plus
		// one for all the tags.
		JSONArray types = new JSONArray(stored.getString("info_type"));
		assertEquals(3, types.length());
		assertEquals(1, types.getJSONObject(0).getInt("info_type"));
		assertEquals(5, types.getJSONObject(1).getInt("info_type"));
		// Compared with what the field holds after typing rather than with the typed digits.
		assertEquals(phone.getText().toString(), types.getJSONObject(1).getString("message"));
		assertEquals(6, types.getJSONObject(2).getInt("info_type"));
		// The tags are joined with "/" in an order that is not the order they were clicked in.
		assertEquals("주차가능/와이파이", types.getJSONObject(2).getString("message"));
	}

	@Test
	public void leaveTheReportWithBack() throws Exception {
		ActivityCafeDetail page = openCafe("reportback@cupfly.test", "온기커피");
		tap(R.id.view_top_report, () -> driver.current() instanceof CafeReportActivity);
		driver.run(600, null);
		driver.current().onBackPressed();
		assertTrue(driver.run(2000, () -> driver.current() == page));
	}

	@Test
	public void reportWithNothingCheckedSendsNothing() throws Exception {
		openCafe("noreport@cupfly.test", "온기커피");
		tap(R.id.view_top_report, () -> driver.current() instanceof CafeReportActivity);
		// Taken before the tap, so any report sent by it would raise the size.
		int stored = AppDriver.server().reports().size();
		tap(R.id.finder_write_btn_fix, () -> ShadowToast.shownToastCount() > 0);
		assertEquals(driver.app.getString(R.string.toast_finder_view_report_empty), ShadowToast.getTextOfLatestToast());
		assertTrue(driver.current() instanceof CafeReportActivity);
		// The screen stays open and the server's report list does not grow.
		assertEquals(stored, AppDriver.server().reports().size());
	}

	@Test
	public void suggestANewCafeWithTwoPhotos() throws Exception {
		// Must run before home() opens the write screen, because it sets the folder the attach
		// button takes pictures from.
		File[] pictures = pictures();
		ActivityHomeNoSwipe home = home("write@cupfly.test");
		ActivityCafeByThemeDetail list = search(home, "새벽별다방");
		// A keyword with no match shows the no-result area, which opens the write screen.
		assertEquals(View.VISIBLE, list.findViewById(R.id.finder_name_no_result_container).getVisibility());
		driver.run(600, null);
		tap(R.id.finder_name_no_result_container, () -> driver.current() instanceof CafeWriteActivity);
		CafeWriteActivity write = (CafeWriteActivity) driver.current();
		driver.run(600, null);
		((EditText) write.findViewById(R.id.finder_write_store_name)).setText("새벽별다방");
		((EditText) write.findViewById(R.id.finder_write_store_address)).setText("서울 마포구 잔다리로 7");
		((EditText) write.findViewById(R.id.finder_write_store_description)).setText("새벽까지 여는 조용한 다방.");
		tap(R.id.finder_write_btn_attach, () -> photos(write) == 2);
		write.findViewById(R.id.finder_write_btn_star_4).performClick();
		write.findViewById(R.id.report_filter_24).performClick();
		write.findViewById(R.id.report_filter_luxury).performClick();
		// A second tap while the first submit is under way sends nothing more.
		write.findViewById(R.id.finder_write_btn_done).performClick();
		// The second tap comes while the first submit is still running; the test passes once the
		// write screen has closed back to the list.
		tap(R.id.finder_write_btn_done, () -> driver.current() == list);
		assertEquals(driver.app.getString(R.string.toast_finder_write_complete), ShadowToast.getTextOfLatestToast());

		tap(R.id.top_btn_back, () -> driver.current() == home);
		ActivityCafeByThemeDetail found = search(home, "새벽별");
		assertEquals("새벽별다방", rowText(found, 0, R.id.item_store_name));
		// The cafe and the report card.
		assertEquals(2, ((GridView) found.findViewById(R.id.grid_view)).getCount());
		ActivityCafeDetail page = open(found, 0);
		assertEquals("새벽까지 여는 조용한 다방.", text(page, R.id.cafe_detail_cafe_description));
		assertEquals("서울 마포구 잔다리로 7", text(page, R.id.cafe_detail_address));
		// 24시 and 고급스러운, each with its icon.
		assertEquals(2, ((ViewGroup) page.findViewById(R.id.finder_view_tags2_container)).getChildCount());
		// Two uploaded pictures give two slides.
		assertEquals("1/2", text(page, R.id.cafeDetailPageTextView));
		// The slides are the uploaded pictures, served back by the stand-in: each one as the JPEG
		// that the app made of it.
		byte[] slide = fetch(((SlidingImageItemDto) find(page, v -> v.getId() == R.id.banner).getTag()).img_url);
		// A JPEG starts with the bytes FF D8; the & 0xFF stops the signed byte -1 from filling the
		// high bits, so 0xFF and 0xD8 combine to 0xFFD8.
		assertEquals(0xFFD8, (slide[0] & 0xFF) << 8 | slide[1] & 0xFF);
		BufferedImage uploaded = ImageIO.read(new ByteArrayInputStream(slide));
		// The uploaded image keeps the first picture's 64 by 48 size.
		assertEquals(ImageIO.read(pictures[0]).getWidth(), uploaded.getWidth());
		assertEquals(ImageIO.read(pictures[0]).getHeight(), uploaded.getHeight());
	}

	@Test
	public void newCafeChecksInOrder() throws Exception {
		pictures();
		home("checks@cupfly.test");
		// Opens the write screen directly; the checks run one at a time, each becoming reachable
		// once the field before it is filled.
		CafeWriteActivity write = driver.start(CafeWriteActivity.class);
		EditText name = write.findViewById(R.id.finder_write_store_name);
		EditText description = write.findViewById(R.id.finder_write_store_description);
		// With no name, the toast repeats the name field's hint without its surrounding spaces.
		assertToastOnDone(name.getHint().toString().trim());
		name.setText("검사카페");
		assertToastOnDone(description.getHint().toString().trim());
		description.setText("설명");
		assertToastOnDone(driver.app.getString(R.string.toast_finder_write_store_photo_empty));
		tap(R.id.finder_write_btn_attach, () -> photos(write) == 2);
		// With photos attached but no star picked, the last check is for the rating.
		assertToastOnDone(driver.app.getString(R.string.toast_finder_write_store_point_empty));
	}

	////////////////// helpers //////////////////

	/** Clicks a view of the top screen and runs until done, which must come true. */
	private void tap(int id, BooleanSupplier done) {
		// The failure message names the view by its resource entry name.
		assertTrue("no result after a tap on " + driver.app.getResources().getResourceEntryName(id), driver.click(id, done));
	}

	private void assertToastOnDone(String text) {
		// Reset so that a toast from an earlier step cannot satisfy the wait.
		ShadowToast.reset();
		tap(R.id.finder_write_btn_done, () -> ShadowToast.shownToastCount() > 0);
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}

	/** Two small pictures in the folder the camera stand-in takes its pictures from. */
	private File[] pictures() throws Exception {
		// newFolder throws if the folder already exists, so this runs once per test.
		File dir = folder.newFolder("camera");
		File[] files = { new File(dir, "a.png"), new File(dir, "b.jpg") };
		// One PNG and one JPEG, so that both formats get attached.
		ImageIO.write(picture(Color.ORANGE), "png", files[0]);
		ImageIO.write(picture(Color.BLUE), "jpg", files[1]);
		System.setProperty("dcamera.dir", dir.getPath());
		return files;
	}

	private static BufferedImage picture(Color c) {
		// RGB with no alpha channel, so the JPEG writer can encode it.
		BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = img.getGraphics();
		g.setColor(c);
		g.fillRect(0, 0, 64, 48);
		g.dispose();
		return img;
	}

	/** Signs in and runs to home; a first-run guide that opens over it is closed. */
	private ActivityHomeNoSwipe home(String email) throws Exception {
		// A new driver for each call, replacing any earlier one.
		driver = new AppDriver();
		driver.home(email);
		// The guide may not open at all; the result is ignored and checked below.
		driver.run(2000, () -> driver.current() instanceof ActivityGuide);
		if (driver.current() instanceof ActivityGuide) {
			// Lets the guide finish opening before its close button is tapped.
			driver.run(600, null);
			tap(R.id.guide_btn_close, () -> driver.current() instanceof ActivityHomeNoSwipe);
		}
		ActivityHomeNoSwipe home = driver.runUntil(ActivityHomeNoSwipe.class);
		driver.run(600, null);
		return home;
	}

	/** The cafe tab's keyword search, run until the list has rows or shows that it has none. */
	private ActivityCafeByThemeDetail search(ActivityHomeNoSwipe home, String keyword) {
		// menu2 opens the cafe tab; its search field exists only once the tab's view has been
		// inflated.
		home.findViewById(R.id.menu2).performClick();
		driver.run(15000, () -> home.findViewById(R.id.finder_et_home_search) != null);
		((EditText) home.findViewById(R.id.finder_et_home_search)).setText(keyword);
		tap(R.id.finder_home_btn_search, () -> driver.current() instanceof ActivityCafeByThemeDetail);
		ActivityCafeByThemeDetail list = (ActivityCafeByThemeDetail) driver.current();
		// The search ends either with rows or with the no-result area shown, depending on the
		// keyword.
		driver.run(15000, () -> ((AdapterView<?>) list.findViewById(R.id.grid_view)).getCount() > 0
				|| list.findViewById(R.id.finder_name_no_result_container).getVisibility() == View.VISIBLE);
		driver.run(600, null);
		return list;
	}

	private ActivityCafeDetail open(ActivityCafeByThemeDetail list, int position) {
		// List cells carry their position as their tag; comparing with equals is false for cells
		// with no tag.
		find(list, v -> v.getId() == R.id.item_container && Integer.valueOf(position).equals(v.getTag())).performClick();
		ActivityCafeDetail page = driver.runUntil(ActivityCafeDetail.class);
		driver.run(600, null);
		return page;
	}

	/** Signs in, searches the keyword and opens the first cafe found. */
	private ActivityCafeDetail openCafe(String email, String keyword) throws Exception {
		return open(search(home(email), keyword), 0);
	}

	private CafeReplyActivity openReplies() {
		tap(R.id.view_btn_event, () -> driver.current() instanceof CafeReplyActivity);
		CafeReplyActivity replies = (CafeReplyActivity) driver.current();
		RecyclerView rows = replies.findViewById(R.id.recyclerView);
		// An empty reply list shows the no-review image instead of rows.
		driver.run(15000, () -> rows.getAdapter().getItemCount() > 0 || replies.findViewById(R.id.noReviewImageView).getVisibility() == View.VISIBLE);
		// Lets the rows lay out so that rowText can find their view holders.
		driver.run(200, null);
		return replies;
	}

	/** The photos attached on the write screen. */
	private static int photos(CafeWriteActivity write) {
		// The attached photo views sit inside the container's first child.
		return ((ViewGroup) ((ViewGroup) write.findViewById(R.id.finder_write_photo_container)).getChildAt(0)).getChildCount();
	}

	private void assertGallery(String url) {
		// Removing the intent lets the next check read the next one.
		Intent view = driver.outside.remove(0);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(url, view.getDataString());
		assertEquals("image/*", view.getType());
	}

	private int likeCount(ActivityCafeDetail page) {
		// Strips the "명" suffix; any other text makes parseInt throw.
		return Integer.parseInt(text(page, R.id.cafe_detail_like_count).replace("명", ""));
	}

	private static int heart(ActivityCafeDetail page) {
		// The resource the heart was drawn from tells the two states apart: a mipmap when liked, a
		// drawable when not.
		return shadowOf(((ImageView) page.findViewById(R.id.view_btn_like)).getDrawable()).getCreatedFromResId();
	}

	private static String text(Activity a, int id) {
		// String.valueOf turns a styled CharSequence into plain text.
		return String.valueOf(((TextView) a.findViewById(id)).getText());
	}

	private static String rowText(ActivityCafeByThemeDetail list, int position, int id) {
		View cell = find(list, v -> v.getId() == R.id.item_container && Integer.valueOf(position).equals(v.getTag()));
		return String.valueOf(((TextView) cell.findViewById(id)).getText());
	}

	private static View row(RecyclerView rows, int position) {
		// Returns only rows that are laid out; any other position gives a null view holder and so
		// a NullPointerException.
		return rows.findViewHolderForAdapterPosition(position).itemView;
	}

	private static String rowText(RecyclerView rows, int position, int id) {
		return String.valueOf(((TextView) row(rows, position).findViewById(id)).getText());
	}

	private static View find(Activity a, Predicate<View> p) {
		// Searches only the activity's own window, from its decor view down.
		View v = find(a.getWindow().getDecorView(), p);
		assertNotNull("no such view", v);
		return v;
	}

	private static View find(View v, Predicate<View> p) {
		// Depth-first, parent before children; the first match wins.
		if (p.test(v)) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), p);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	/** Calls the stand-in directly, as another device of the user would; returns the reply. */
	private static JSONObject call(String path, String... params) throws Exception {
		StringBuilder form = new StringBuilder();
		// Parameters come in name, value pairs; an odd count throws. Example: "a","1","b","x y"
		// gives "a=1&b=x+y", since URLEncoder turns a space into +.
		for (int i = 0; i < params.length; i += 2) {
			form.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
		}
		HttpURLConnection c = (HttpURLConnection) new URL(AppDriver.server().baseUrl() + path).openConnection();
		// Writing a body makes HttpURLConnection send a POST.
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.toString().getBytes(StandardCharsets.UTF_8));
		}
		// getInputStream throws for an error status, so a failed call fails the test.
		return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
	}

	private static int replyCount(String infoStoryId) throws Exception {
		// Looks up with a separate user's key and counts the items in the reply's body.
		return call("v1/info_reply/lookup", "accesskey", AppDriver.server().issueKey("count@cupfly.test"), "info_story_id", infoStoryId)
				.getJSONObject("body").getJSONArray("items").length();
	}

	private static byte[] fetch(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return in.readAllBytes();
		}
	}
}
