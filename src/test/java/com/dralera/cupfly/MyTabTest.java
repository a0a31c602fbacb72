package com.dralera.cupfly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dralera.cupfly.activities.ActivitySplash;
import com.dralera.cupfly.activities.ActivityWebView;
import com.dralera.cupfly.activities.account.ActivityAccountMain;
import com.dralera.cupfly.activities.account.TermsActivity;
import com.dralera.cupfly.activities.cafe.ActivityCafeDetail;
import com.dralera.cupfly.activities.home.ActivityGuide;
import com.dralera.cupfly.activities.home.ActivityHomeNoSwipe;
import com.dralera.cupfly.activities.home.fragments.FragmentCafe;
import com.dralera.cupfly.activities.home.fragments.FragmentHomeListView;
import com.dralera.cupfly.activities.home.fragments.FragmentMy;
import com.dralera.cupfly.activities.my.EventActivity;
import com.dralera.cupfly.activities.my.ZzimActivity;
import com.dralera.cupfly.activities.noti.NotiActivity;
import com.dralera.cupfly.activities.setting.ChangeNameActivity;
import com.dralera.cupfly.activities.setting.ChangePassActivity;
import com.dralera.cupfly.activities.setting.SettingActivity;
import com.dralera.cupfly.data.AppSharedData;
import com.dralera.cupfly.dto.AdItemDto;
import com.dralera.cupfly.dto.CafeFindMapItemDto;
import com.dralera.cupfly.server.CupflyServer;
import com.dralera.cupfly.view.layout.SettingTitlebarLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import javax.imageio.ImageIO;

/** J31-J38 and J5: the My tab, the bell of each tab and the settings screen, signed in against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
	/**
	 * Assigned by home() at the start of each test; every helper reads it.
	 */
	private AppDriver driver;

	@Test
	public void favouritesShowLikedCafesOnce() throws Exception {
		myTab("myzzim@cupfly.test");
		open(R.id.zzimBtn, ZzimActivity.class);
		// A new account starts with no favourites, so the empty-state image shows.
		assertTrue(driver.run(15000, () -> shown(R.id.noFavoritesImageView)));
		back(ActivityHomeNoSwipe.class);
		open(R.id.eventBtn, EventActivity.class);
		List<String> liked = new ArrayList<>();
		// Likes the cafes of the first two events; their names are later compared with the
		// favourites as sets, so grid order is not checked.
		liked.add(likeEventCafe(0));
		liked.add(likeEventCafe(1));
		back(ActivityHomeNoSwipe.class);
		open(R.id.zzimBtn, ZzimActivity.class);
		assertTrue(driver.run(15000, () -> favourites().size() == 2));
		// Size two together with both containment checks means the same two names, in either
		// order.
		assertTrue(liked.containsAll(favourites()) && favourites().containsAll(liked));
		// Back from a cafe's page the list is read again and must not keep the old rows.
		tapRow(0, ActivityCafeDetail.class);
		back(ZzimActivity.class);
		// Waits for the reload before counting, so rows kept from before the reload would raise
		// the count to four.
		settle();
		assertEquals(2, favourites().size());
		assertTrue(favourites().containsAll(liked));
	}

	/**
	 * NATIVE graphics mode decodes real pixels into the bitmaps, which the centre-colour check
	 * below needs.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void eventsShowTheirPicturesPageByPageAndOpenTheirLinks() throws Exception {
		myTab("myevent@cupfly.test");
		open(R.id.eventBtn, EventActivity.class);
		ListView list = driver.current().findViewById(R.id.listView);
		// More than two rows are needed, as rows 0 and 2 are tapped below.
		assertTrue(driver.run(15000, () -> list.getChildCount() > 2 && !shown(R.id.noEventsImageView)));
		// Row 0 is an event leading to a cafe, and row 2 one leading to a web page.
		tapRow(0, ActivityCafeDetail.class);
		assertEquals("성수 창고로스터스", text(R.id.cafe_detail_cafe_name));
		back(EventActivity.class);
		tapRow(2, ActivityWebView.class);
		assertEquals("https://www.example.com/review-event", shadowOf((WebView) driver.current().findViewById(R.id.web_view)).getLastLoadedUrl());
		back(EventActivity.class);
		JSONArray ads = seed("ads");
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < ads.length(); i++) {
			// Only ads whose ad_type is 4 are expected on the events screen, in seed order.
			if ("4".equals(ads.getJSONObject(i).getString("ad_type"))) titles.add(ads.getJSONObject(i).getString("title"));
		}
		List<String> shown = scrollThrough(list, titles.size(), "v1/ad/lookup", (row, position) -> {
			AdItemDto event = (AdItemDto) list.getAdapter().getItem(position);
			ImageView picture = row.findViewById(R.id.eventImageView);
			// The picture URL is the event's image location joined with the first detail's image
			// url.
			int expected = centre(event.image_location + event.init_message_detail.get(0).imageurl);
			assertTrue(event.title, driver.run(15000, () -> picture.getDrawable() instanceof BitmapDrawable && centre(((BitmapDrawable) picture.getDrawable()).getBitmap()) == expected));
			return event.title;
		});
		assertEquals(titles, shown);
	}

	@Test
	public void bellOfEachTabShowsNotificationsNewestFirst() throws Exception {
		home("mynoti@cupfly.test");
		// The three tab buttons, paired by index with the fragment each must put in the canvas.
		int[] tabs = { R.id.menu1, R.id.menu2, R.id.menu3 };
		Class<?>[] fragments = { FragmentHomeListView.class, FragmentCafe.class, FragmentMy.class };
		for (int t = 0; t < tabs.length; t++) {
			Class<?> fragment = fragments[t];
			// Selects the tab and waits until the canvas holds its fragment; the bell is then
			// opened from that tab.
			assertTrue(driver.click(tabs[t], () -> fragment.isInstance(((ActivityHomeNoSwipe) driver.current()).getSupportFragmentManager().findFragmentById(R.id.fragment_canvas))));
			open(R.id.top_btn_alarm, NotiActivity.class);
			AbsListView list = driver.current().findViewById(R.id.listView);
			// Waits for rows to appear and for the empty-state image to be hidden.
			assertTrue(driver.run(15000, () -> list.getChildCount() > 0 && !shown(R.id.noDataImageView)));
			// The top row must be the newest notice.
			assertEquals("대구 지역 카페 정보가 추가되었습니다.", ((TextView) list.getChildAt(0).findViewById(R.id.notiTextView)).getText().toString());
			back(ActivityHomeNoSwipe.class);
		}
	}

	@Test
	public void notificationsShowEachNoticeOncePageByPage() throws Exception {
		home("mynotipages@cupfly.test");
		open(R.id.top_btn_alarm, NotiActivity.class);
		ListView list = driver.current().findViewById(R.id.listView);
		JSONArray notices = seed("notices");
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < notices.length(); i++) {
			texts.add(notices.getJSONObject(i).getString("text"));
		}
		// Holds the previous row's time; it starts as the string 9, which sorts after any time
		// beginning with 0 to 8, so the first row passes.
		String[] newer = { "9" };
		List<String> shown = scrollThrough(list, texts.size(), "v1/notice/lookup", (row, position) -> {
			String time = ((TextView) row.findViewById(R.id.notiCreateTextView)).getText().toString();
			// Each time must have the yyyy.MM.dd HH:mm shape and sort strictly before the previous
			// one; in this shape text order is time order, so the string comparison checks newest
			// first.
			assertTrue(time, time.matches("\\d{4}\\.\\d\\d\\.\\d\\d \\d\\d:\\d\\d") && time.compareTo(newer[0]) < 0);
			newer[0] = time;
			return ((TextView) row.findViewById(R.id.notiTextView)).getText().toString();
		});
		// Every notice of the seed must appear once, in seed order.
		assertEquals(texts, shown);
	}

	@Test
	public void changeNameShowsInSettings() throws Exception {
		settings("myname@cupfly.test");
		open(R.id.layoutSettingName, ChangeNameActivity.class);
		EditText name = driver.current().findViewById(R.id.nameEditText);
		assertEquals("myname", name.getText().toString());
		name.setText("");
		tap(R.id.okBtn);
		// An empty name is refused with a toast.
		assertEquals("이름을 입력해 주세요.", ShadowToast.getTextOfLatestToast());
		// Typed piece by piece: the filter drops the piece holding a symbol.
		name.append("카페");
		name.append("!");
		name.append("러버");
		// Of the three appends, only the two pieces without a symbol remain.
		assertEquals("카페러버", name.getText().toString());
		tap(R.id.okBtn);
		// The success alert must be confirmed before settings shows again.
		confirm("이름을 변경 하였습니다.");
		driver.runUntil(SettingActivity.class);
		// The settings name row must show the new name.
		assertEquals("카페러버", row(R.id.layoutSettingName).textView.getText().toString());
	}

	@Test
	public void changedPasswordIsNeededToLogIn() throws Exception {
		settings("mypass@cupfly.test");
		open(R.id.layoutSettingPasswd, ChangePassActivity.class);
		type(R.id.passEditText, "1234");
		type(R.id.confirmPassEditText, "1234");
		type(R.id.newPassEditText, "5678");
		tap(R.id.okBtn);
		confirm("비밀번호가 변경 되었습니다.");
		driver.runUntil(SettingActivity.class);
		driver.run(600, null);
		// Logging out returns to the account screen, where the new password must sign in.
		logOut();
		type(R.id.user_id_field, "mypass@cupfly.test");
		type(R.id.user_pwd_field, "5678");
		tap(R.id.login_btn_login);
		// toHome fails unless home or the guide appears, so a refused login fails the test.
		toHome();
	}

	@Test
	public void passwordChecksRunInOrderAndWrongCurrentPasswordChangesNothing() throws Exception {
		settings("mypasscheck@cupfly.test");
		open(R.id.layoutSettingPasswd, ChangePassActivity.class);
		// With every field empty, one tap shows three toasts, one per empty field, the
		// new-password one last.
		tap(R.id.okBtn);
		assertEquals(3, ShadowToast.shownToastCount());
		assertTrue(ShadowToast.showedToast("비밀번호를 입력해 주세요.") && ShadowToast.showedToast("비밀번호를 한번 더 입력해 주세요."));
		assertEquals("새로운 비밀번호을 입력해 주세요.", ShadowToast.getTextOfLatestToast());
		type(R.id.passEditText, "1234");
		type(R.id.confirmPassEditText, "4321");
		type(R.id.newPassEditText, "5678");
		tap(R.id.okBtn);
		// A current password that differs from its confirmation adds one toast and nothing more.
		assertEquals(4, ShadowToast.shownToastCount());
		assertEquals("기존 비밀번호을 확인 후 다시 입력해 주세요.", ShadowToast.getTextOfLatestToast());
		// A wrong current password gets a non-zero code, which this screen passes over in silence.
		type(R.id.confirmPassEditText, "9999");
		type(R.id.passEditText, "9999");
		tap(R.id.okBtn);
		// The change request still goes out, shown by its progress dialog.
		assertTrue(AppDriver.dialog() instanceof ProgressDialog);
		settle();
		// Once it ends, no dialog remains and the screen stays open.
		assertNull(AppDriver.dialog());
		assertTrue(driver.current() instanceof ChangePassActivity);
	}

	@Test
	public void pushTogglesOffAndOn() throws Exception {
		settings("mypush@cupfly.test");
		SettingTitlebarLayout notify = row(R.id.layoutSettingNotify);
		// Push starts on: the on button shows and the off button is gone.
		assertTrue(notify.onBtn.getVisibility() == View.VISIBLE && notify.offBtn.getVisibility() == View.GONE);
		// Each click on the row swaps which of the two buttons is visible.
		assertTrue(driver.click(R.id.layoutSettingNotify, () -> notify.offBtn.getVisibility() == View.VISIBLE && notify.onBtn.getVisibility() == View.GONE));
		assertTrue(driver.click(R.id.layoutSettingNotify, () -> notify.onBtn.getVisibility() == View.VISIBLE && notify.offBtn.getVisibility() == View.GONE));
	}

	@Test
	public void settingsOpenNoticeFaqHelpAndTerms() throws Exception {
		settings("mypages@cupfly.test");
		// The notice, FAQ and help rows, paired by index with the URL each must load; FAQ and help
		// share one URL.
		String[] urls = { "https://www.facebook.com/ExamplePage/", "http://beta.app.example/help/help.html", "http://beta.app.example/help/help.html" };
		int[] rows = { R.id.layoutSettingNotice, R.id.layoutSettingFaq, R.id.layoutSettingHelp };
		for (int i = 0; i < rows.length; i++) {
			open(rows[i], ActivityWebView.class);
			assertEquals(urls[i], shadowOf((WebView) driver.current().findViewById(R.id.web_view)).getLastLoadedUrl());
			back(SettingActivity.class);
		}
		open(R.id.layoutSettingEula, TermsActivity.class);
		// The terms screen opens on the use terms; the privacy button swaps which of the two is
		// shown.
		assertTrue(shown(R.id.useTerms) && !shown(R.id.privacyTerms));
		tap(R.id.privacyBtn);
		assertTrue(shown(R.id.privacyTerms) && !shown(R.id.useTerms));
	}

	@Test
	public void logOutClearsDataAndTheOldKeyNoLongerSignsIn() throws Exception {
		settings("mylogout@cupfly.test");
		// Keeps the access key from before logout to start with it afterwards.
		String key = AppSharedData.getUserInfo(driver.app).accesskey;
		logOut();
		// Logout leaves the stored key empty.
		assertEquals("", AppSharedData.getUserInfo(driver.app).accesskey);
		// Starting with the old key must bring the duplicate-login alert and then the account
		// screen, so that key no longer signs in.
		driver.signedIn(key).start(ActivitySplash.class);
		confirm(driver.app.getString(R.string.error_login_duplicate));
		driver.runUntil(ActivityAccountMain.class);
	}

	private void home(String email) throws Exception {
		driver = new AppDriver();
		driver.home(email);
		toHome();
	}

	/** Runs until home is on top past its gate; the first-run guide, if it opens over home, is closed. */
	private void toHome() {
		// Fails unless home or the guide is on top within 15 seconds.
		assertTrue(driver.run(15000, () -> driver.current() instanceof ActivityHomeNoSwipe || driver.current() instanceof ActivityGuide));
		// Gives the guide time to open over home; the result is ignored, as the guide may not
		// come.
		driver.run(1500, () -> driver.current() instanceof ActivityGuide);
		if (driver.current() instanceof ActivityGuide) {
			// Back from the guide returns to home.
			back(ActivityHomeNoSwipe.class);
		}
		driver.run(600, null);
	}

	private void myTab(String email) throws Exception {
		home(email);
		// Waits until the My tab's favourites button can be found on the current screen.
		assertTrue(driver.click(R.id.menu3, () -> driver.current().findViewById(R.id.zzimBtn) != null));
	}

	private void settings(String email) throws Exception {
		myTab(email);
		open(R.id.top_btn_setting, SettingActivity.class);
	}

	/** Clicks a view that opens a screen, and runs until that screen is past its gate. */
	private void open(int id, Class<?> screen) {
		driver.click(id, () -> screen.isInstance(driver.current()));
		settle();
		driver.run(600, null);
	}

	private void back(Class<?> to) {
		// Waits past the gate of the screen being left before pressing back, then runs until the
		// target screen is on top and past its gate.
		driver.run(600, null);
		driver.current().onBackPressed();
		// asSubclass turns the Class<?> into the Class of an Activity that runUntil takes.
		driver.runUntil(to.asSubclass(android.app.Activity.class));
		driver.run(600, null);
	}

	/** Runs until no request with a progress dialog is pending. */
	private void settle() {
		assertTrue(driver.run(15000, () -> !(AppDriver.dialog() instanceof ProgressDialog)));
	}

	/** Taps a row of the list or grid on top, and runs until the screen it opens is past its gate. */
	private void tapRow(int position, Class<?> screen) {
		// The favourites screen shows a grid and the others a list, so the view id depends on the
		// current screen.
		AbsListView list = (AbsListView) driver.current().findViewById(driver.current() instanceof ZzimActivity ? R.id.grid_view : R.id.listView);
		assertTrue(driver.run(15000, () -> list.getChildCount() > position));
		// Clicks the row's item container rather than the row itself.
		list.getChildAt(position).findViewById(R.id.item_container).performClick();
		assertTrue(driver.run(15000, () -> screen.isInstance(driver.current())));
		settle();
		driver.run(600, null);
	}

	/** Opens the cafe of an event, likes it and comes back; returns its name. */
	private String likeEventCafe(int position) {
		tapRow(position, ActivityCafeDetail.class);
		String name = text(R.id.cafe_detail_cafe_name);
		assertTrue(driver.click(R.id.view_btn_like, () -> ShadowToast.showedToast(driver.app.getString(R.string.toast_like))));
		ShadowToast.reset();
		back(EventActivity.class);
		return name;
	}

	/**
	 * Scrolls the list row by row to its end, through the pages it asks of the API path, and
	 * returns what row gives for each position; the list must then hold total rows, having asked
	 * for each page past the first once.
	 */
	private List<String> scrollThrough(ListView list, int total, String path, BiFunction<View, Integer, String> row) throws Exception {
		List<String> shown = new ArrayList<>();
		// Request count before scrolling, so only the requests made during this scroll are
		// counted.
		int asked = AppDriver.server().requests(path);
		for (int p = 0; p < total; p++) {
			int position = p;
			// setSelection is repeated inside the wait, since the next page may not have arrived
			// when the row is first asked for.
			assertTrue("row " + p, driver.run(15000, () -> {
				list.setSelection(position);
				return list.getFirstVisiblePosition() <= position && position <= list.getLastVisiblePosition();
			}));
			View view = list.getChildAt(position - list.getFirstVisiblePosition());
			// Each row's container carries its position as tag, so the view checked is the row for
			// this position and not a recycled one.
			assertEquals(position, view.findViewById(R.id.item_container).getTag());
			shown.add(row.apply(view, position));
		}
		// Waits, jumps to the last row and waits again, so that any further page request would be
		// made and counted.
		driver.run(2000, null);
		list.setSelection(total - 1);
		driver.run(2000, null);
		assertEquals(total, list.getCount());
		// One request per 20 rows past the first page, by integer division; e.g. 45 rows need 2
		// further requests and 19 rows none.
		assertEquals(total / 20, AppDriver.server().requests(path) - asked);
		return shown;
	}

	private static JSONArray seed(String part) throws Exception {
		return new JSONObject(new String(Files.readAllBytes(Paths.get(CupflyServer.SEED)), StandardCharsets.UTF_8)).getJSONArray(part);
	}

	/** The colour at the centre of a picture on the stand-in. */
	private static int centre(String url) {
		try {
			// Fetches and decodes the picture with javax.imageio, outside the app, to get the
			// expected colour.
			BufferedImage image = ImageIO.read(new URL(url));
			return image.getRGB(image.getWidth() / 2, image.getHeight() / 2);
		} catch (Exception e) {
			// Wraps checked exceptions so the helper can be called inside lambdas.
			throw new RuntimeException(e);
		}
	}

	private static int centre(Bitmap bitmap) {
		// Uses the same integer centre as the URL version, so both read the same pixel for
		// pictures of equal size.
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	private List<String> favourites() {
		AbsListView grid = driver.current().findViewById(R.id.grid_view);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// Names come from the adapter, so every favourite counts even if it is not drawn.
			names.add(((CafeFindMapItemDto) grid.getAdapter().getItem(i)).store_name);
		}
		return names;
	}

	private void logOut() {
		tap(R.id.logoutBtn);
		confirm("로그아웃 하시겠습니까?");
		driver.runUntil(ActivityAccountMain.class);
		driver.run(600, null);
	}

	/** Waits for the alert with this message and confirms it. */
	private void confirm(String message) {
		// A ProgressDialog is also an AlertDialog, so it is excluded in order to wait for the real
		// alert.
		assertTrue(driver.run(15000, () -> AppDriver.dialog() instanceof AlertDialog && !(AppDriver.dialog() instanceof ProgressDialog)));
		AlertDialog alert = (AlertDialog) AppDriver.dialog();
		// The message is read through the Robolectric shadow of the alert.
		assertEquals(message, shadowOf(alert).getMessage().toString());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	private void tap(int id) {
		driver.current().findViewById(id).performClick();
	}

	private void type(int id, String text) {
		((EditText) driver.current().findViewById(id)).setText(text);
	}

	private String text(int id) {
		return ((TextView) driver.current().findViewById(id)).getText().toString();
	}

	private SettingTitlebarLayout row(int id) {
		// The generic findViewById casts the view to the settings row type.
		return driver.current().findViewById(id);
	}

	private boolean shown(int id) {
		// Only VISIBLE counts; INVISIBLE and GONE both count as hidden.
		return driver.current().findViewById(id).getVisibility() == View.VISIBLE;
	}
}
