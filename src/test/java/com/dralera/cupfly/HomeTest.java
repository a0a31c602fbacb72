/*
 * Drives the signed-in home screen through AppDriver under Robolectric and checks what it shows
 * and where its taps lead: the banner slider, the recommended collections, the theme and region
 * rows, the top buttons, the first-run guide and the bottom tabs. Every test except
 * guideShowsOnceOnFirstHome starts through home(), which builds a new driver, signs in and closes
 * the guide. Views are then reached through screen(), swipeTo(), tap() and shown(). These helpers
 * wait on driver.run so that loads and screen changes have finished before any assertion, and
 * screen() also waits past the start-up gate so that the next tap is not dropped.
 */
package com.dralera.cupfly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dralera.cupfly.activities.ActivitySplash;
import com.dralera.cupfly.activities.ActivityWebView;
import com.dralera.cupfly.activities.cafe.ActivityCafeDetail;
import com.dralera.cupfly.activities.cafe.ActivityCafeRecommand;
import com.dralera.cupfly.activities.cafe.FragmentSlidinImageItem;
import com.dralera.cupfly.activities.home.ActivityCafeByRegion;
import com.dralera.cupfly.activities.home.ActivityCafeByRegionDetail;
import com.dralera.cupfly.activities.home.ActivityCafeByTheme;
import com.dralera.cupfly.activities.home.ActivityCafeRecommendedDetail;
import com.dralera.cupfly.activities.home.ActivityGuide;
import com.dralera.cupfly.activities.home.ActivityHomeNoSwipe;
import com.dralera.cupfly.activities.home.fragments.FragmentCafe;
import com.dralera.cupfly.activities.home.fragments.FragmentHomeListView;
import com.dralera.cupfly.activities.home.fragments.FragmentMy;
import com.dralera.cupfly.activities.noti.NotiActivity;
import com.dralera.cupfly.activities.setting.SettingActivity;
import com.dralera.cupfly.adapter.SlidingImageAdapter;
import com.dralera.cupfly.dto.CafeFindMapItemDto;
import com.dralera.cupfly.dto.SlidingImageItemDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J8-J13, J39: the home tab (banners, recommended collections, themes, regions), the first-run guide and the tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * The one account all tests sign in with; every test builds a new AppDriver and still expects
	 * the first-run guide for this same account.
	 */
	private static final String EMAIL = "home@cupfly.test";

	/**
	 * Assigned by home() or by the test itself; every helper below reads it, so none may run
	 * before it is set.
	 */
	private AppDriver driver;

	@Test
	public void homeShowsBannersAndRecommendations() throws Exception {
		ActivityHomeNoSwipe home = home();
		// Walks the three banners in order; page i must carry the slide whose image URL ends in
		// banner(i+1).png, e.g. page 0 gives banner1.png.
		for (int i = 0; i < 3; i++) {
			ImageView banner = swipeTo(home, i);
			assertEquals(AppDriver.server().imageBase() + "banner" + (i + 1) + ".png", ((SlidingImageItemDto) banner.getTag()).img_url);
			// The drawable must be present and 320 pixels wide, so an empty placeholder does not
			// pass.
			assertTrue(driver.run(15000, () -> banner.getDrawable() != null && banner.getDrawable().getIntrinsicWidth() == 320));
		}
		// The adapter holds exactly the three banners, no more.
		assertEquals(3, ((ViewPager) home.findViewById(R.id.image_slider)).getAdapter().getCount());
		scrollToRecommended(home);
		for (String title : new String[] { "비 오는 날 가기 좋은 아늑한 카페", "뷰 맛집, 루프탑과 전망 카페", "반려견과 함께 가는 카페" }) {
			// A title's text view and its picture share one parent row, so the picture is found
			// through the title's parent.
			ImageView picture = ((View) shown(title).getParent()).findViewById(R.id.item_image);
			// Each collection picture is expected at a third of the display width, by integer
			// division; e.g. a 1080-pixel-wide display would need 360.
			assertTrue(driver.run(15000, () -> picture.getDrawable() != null && picture.getDrawable().getIntrinsicWidth() == home.mDisplayMetrics.widthPixels / 3));
		}
	}

	@Test
	public void adWithInLinkOpensItsCafe() throws Exception {
		// Banner 0 links inside the app, so its click opens a cafe page rather than a web view.
		swipeTo(home(), 0).performClick();
		Activity detail = driver.runUntil(ActivityCafeDetail.class);
		// The cafe DTO in the intent identifies which cafe opened; banner 0 must lead to cafe 102.
		assertEquals("102", ((CafeFindMapItemDto) detail.getIntent().getSerializableExtra(ActivityCafeDetail.EXTRA_KEY_DATA)).info_story_id);
		assertTrue(AppDriver.texts(detail.getWindow().getDecorView()).contains("카페데코믹스 홍대점"));
	}

	@Test
	public void adWithOutOrAndroidLinkOpensWebView() throws Exception {
		ActivityHomeNoSwipe home = home();
		// Banners 1 and 2 each load their link in the web view; banner 2 is reached after going
		// back, so both go through the same home instance.
		swipeTo(home, 1).performClick();
		assertEquals("https://www.example.com/cafe-tour", loadedUrl(screen(ActivityWebView.class)));
		// Back from the web view must return to this same home, which screen() waits for before
		// the next swipe.
		driver.current().onBackPressed();
		screen(ActivityHomeNoSwipe.class);
		swipeTo(home, 2).performClick();
		assertEquals("https://www.example.com/app-update", loadedUrl(driver.runUntil(ActivityWebView.class)));
	}

	/** J10: a phone or mail link in the ad's web page opens the dialler or the mail app, where the user goes on. */
	@Test
	public void webPagePhoneAndMailLinksOpenTheDiallerAndMail() throws Exception {
		swipeTo(home(), 1).performClick();
		WebView web = screen(ActivityWebView.class).findViewById(R.id.web_view);
		// Calls the page's WebViewClient directly; true means the client handles the tel: link
		// itself instead of loading it in the page.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:02-332-1024"));
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:help@cupfly.test"));
		// driver.outside must hold two intents, in the order of the two calls above.
		assertTrue(driver.run(1000, () -> driver.outside.size() == 2));
		assertEquals(Intent.ACTION_DIAL, driver.outside.get(0).getAction());
		assertEquals("tel:02-332-1024", driver.outside.get(0).getDataString());
		// Only the mail intent's action is checked, not its address.
		assertEquals(Intent.ACTION_SENDTO, driver.outside.get(1).getAction());
	}

	@Test
	public void bannerAfterATabRoundTripOpensTheAdOfTheSlideShown() throws Exception {
		ActivityHomeNoSwipe home = home();
		// Leaves the slider on its last page before the tab round trip, so a stale position would
		// send the later tap to the wrong ad.
		swipeTo(home, 2);
		assertTrue(driver.click(R.id.menu2, () -> tab(home) instanceof FragmentCafe));
		// Coming back to the home tab puts a new home fragment in the canvas, which is why
		// shownBanner filters pages by their parent.
		assertTrue(driver.click(R.id.menu1, () -> tab(home) instanceof FragmentHomeListView));
		swipeTo(home, 0).performClick();
		Activity detail = driver.runUntil(ActivityCafeDetail.class);
		assertEquals("102", ((CafeFindMapItemDto) detail.getIntent().getSerializableExtra(ActivityCafeDetail.EXTRA_KEY_DATA)).info_story_id);
		// Waits 600 ms, past the gate described at screen(), before going back.
		driver.run(600, null);
		detail.onBackPressed();
		// Back on home, banner 1 must still open its own web link.
		swipeTo(screen(ActivityHomeNoSwipe.class), 1).performClick();
		assertEquals("https://www.example.com/cafe-tour", loadedUrl(screen(ActivityWebView.class)));
	}

	@Test
	public void homeTabTapScrollsTheListToTheTop() throws Exception {
		ActivityHomeNoSwipe home = home();
		scrollToRecommended(home);
		ListView list = home.findViewById(R.id.listView);
		// A negative top for the first visible child shows the list is scrolled down before the
		// tap.
		assertTrue(list.getChildAt(0).getTop() < 0);
		// Tapping the already selected home tab must bring position 0 back flush to the top.
		assertTrue(driver.click(R.id.menu1, () -> list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() == 0));
	}

	@Test
	public void recommendedCollectionOpensItsCafes() throws Exception {
		scrollToRecommended(home());
		tap("뷰 맛집, 루프탑과 전망 카페");
		// The collection's grid must list exactly these five cafe ids in this order.
		assertEquals(Arrays.asList("103", "107", "209", "404", "407"), cafes(screen(ActivityCafeRecommendedDetail.class)));
		tap("하늘정원 루프탑");
		Activity detail = driver.runUntil(ActivityCafeDetail.class);
		assertEquals("103", ((CafeFindMapItemDto) detail.getIntent().getSerializableExtra(ActivityCafeDetail.EXTRA_KEY_DATA)).info_story_id);
	}

	@Test
	public void themeScreenOpensNearbyListForTheme() throws Exception {
		home();
		// screen() then waits past the theme screen's gate so the tap on a theme is taken.
		assertTrue(driver.click(R.id.cafe_list_theme, () -> driver.current() instanceof ActivityCafeByTheme));
		screen(ActivityCafeByTheme.class);
		tap("디저트카페");
		assertNearby("디저트카페", "연남달빛제과");
	}

	@Test
	public void homeThemeRowOpensNearbyList() throws Exception {
		home();
		tap("루프탑");
		assertNearby("루프탑", "하늘정원 루프탑");
	}

	/**
	 * Both theme paths end here: the nearby list must be opened with the tapped theme as its
	 * keyword extra and must show the given cafe once its data arrives.
	 */
	private void assertNearby(String keyword, String cafe) {
		Activity nearby = driver.runUntil(ActivityCafeRecommand.class);
		assertEquals(keyword, nearby.getIntent().getStringExtra(ActivityCafeRecommand.EXTRA_KEY_WORD));
		assertTrue(driver.run(15000, () -> AppDriver.texts(nearby.getWindow().getDecorView()).contains(cafe)));
	}

	@Test
	public void regionScreenListsRegionCafes() throws Exception {
		home();
		assertTrue(driver.click(R.id.cafe_list_available, () -> driver.current() instanceof ActivityCafeByRegion));
		screen(ActivityCafeByRegion.class);
		tap("서울 · 강남");
		assertRegion("110", "111", "112");
	}

	@Test
	public void homeRegionRowListsRegionCafes() throws Exception {
		home();
		tap("동성로");
		assertRegion("401", "402", "403");
	}

	/** The region's cafes, newest first, and the "report" card the app adds after a short page. */
	private void assertRegion(String... ids) {
		Activity detail = driver.runUntil(ActivityCafeByRegionDetail.class);
		// Copied into an ArrayList because Arrays.asList is fixed-size and cannot take the extra
		// entry.
		List<String> expected = new ArrayList<>(Arrays.asList(ids));
		expected.add("report");
		// E.g. for ids 110, 111 and 112 the grid must read 110, 111, 112, report, within 15
		// seconds.
		assertTrue(driver.run(15000, () -> cafes(detail).equals(expected)));
	}

	@Test
	public void topButtonsOpenSettingsAndNotifications() throws Exception {
		home();
		assertTrue(driver.click(R.id.top_btn_setting, () -> driver.current() instanceof SettingActivity));
		// Back from settings must return to home and pass its gate before the bell is tapped.
		screen(SettingActivity.class).onBackPressed();
		screen(ActivityHomeNoSwipe.class);
		assertTrue(driver.click(R.id.top_btn_alarm, () -> driver.current() instanceof NotiActivity));
	}

	@Test
	public void guideShowsOnceOnFirstHome() throws Exception {
		// Builds the driver directly rather than through home(), because this test closes the
		// guide itself and then starts the app again.
		driver = new AppDriver();
		driver.home(EMAIL);
		screen(ActivityGuide.class);
		assertTrue(driver.click(R.id.guide_btn_close, () -> driver.current() instanceof ActivityHomeNoSwipe));
		// Starts again from the splash screen in the same driver; within three seconds of reaching
		// home the guide must not appear.
		driver.start(ActivitySplash.class);
		driver.runUntil(ActivityHomeNoSwipe.class);
		assertFalse(driver.run(3000, () -> driver.current() instanceof ActivityGuide));
	}

	@Test
	public void tabsSwitchAndDoubleBackLeaves() throws Exception {
		ActivityHomeNoSwipe home = home();
		assertTrue(driver.click(R.id.menu2, () -> tab(home) instanceof FragmentCafe));
		assertTrue(driver.click(R.id.menu3, () -> tab(home) instanceof FragmentMy));
		// Back from a tab other than home returns to the home tab and checks its radio button
		// instead of leaving.
		home.onBackPressed();
		assertTrue(driver.run(1000, () -> tab(home) instanceof FragmentHomeListView));
		assertTrue(((RadioButton) home.findViewById(R.id.menu1)).isChecked());
		// The first back on the home tab only shows the finish toast.
		home.onBackPressed();
		assertEquals(home.getString(R.string.message_finish), ShadowToast.getTextOfLatestToast());
		// The second back, half a second later, must close home so that no activity is current.
		driver.run(500, null);
		home.onBackPressed();
		assertTrue(driver.run(1000, () -> driver.current() == null));
	}

	private static Fragment tab(ActivityHomeNoSwipe home) {
		// The fragment now in the tab canvas, or null if none has been added.
		return home.getSupportFragmentManager().findFragmentById(R.id.fragment_canvas);
	}

	/** Signs in to home and closes the first-run guide, which opens over the first home screen. */
	private ActivityHomeNoSwipe home() throws Exception {
		driver = new AppDriver();
		// The driver's home() returns the home activity, which the guide opens over.
		ActivityHomeNoSwipe home = driver.home(EMAIL);
		screen(ActivityGuide.class);
		// Closing the guide must return to this very home instance, not a new one.
		assertTrue(driver.click(R.id.guide_btn_close, () -> driver.current() == home));
		// Past the gate, so the caller's first tap is taken.
		driver.run(600, null);
		return home;
	}

	/** Runs until this screen is on top and past BaseActivity's first 500 ms, which drop taps that open screens. */
	private <T extends Activity> T screen(Class<T> activity) {
		T top = driver.runUntil(activity);
		// 600 ms leaves a margin over the 500 ms gate.
		driver.run(600, null);
		return top;
	}

	/** Swipes the banner slider to this page and returns the picture shown there. */
	private ImageView swipeTo(ActivityHomeNoSwipe home, int page) {
		ViewPager slider = home.findViewById(R.id.image_slider);
		// Waits until the adapter has this page, as the banners arrive after home opens.
		assertTrue(driver.run(15000, () -> slider.getAdapter().getCount() > page));
		slider.setCurrentItem(page);
		// The slide objects are compared by identity below, so the returned view belongs to this
		// very slide.
		List<SlidingImageItemDto> slides = ((SlidingImageAdapter) slider.getAdapter()).getItems();
		// A one-element array lets the lambda hand out the view it found, as a lambda cannot
		// assign a local variable.
		ImageView[] shown = new ImageView[1];
		assertTrue(driver.run(15000, () -> (shown[0] = shownBanner(home)) != null && shown[0].getTag() == slides.get(page)));
		return shown[0];
	}

	/**
	 * The picture of the page the slider shows: the pager marks that page's fragment visible to the
	 * user. Pages of a slider that an earlier home view built stay in the fragment manager.
	 */
	private static ImageView shownBanner(ActivityHomeNoSwipe home) {
		for (Fragment f : home.getSupportFragmentManager().getFragments()) {
			// Keeps only a page marked visible whose view sits in the current slider; without the
			// parent check a page left over from an earlier home view could match.
			if (f instanceof FragmentSlidinImageItem && f.getUserVisibleHint() && f.getView() != null && f.getView().getParent() == home.findViewById(R.id.image_slider)) {
				return f.getView().findViewById(R.id.banner);
			}
		}
		return null;
	}

	/** Waits for the three recommended collections and scrolls the home list down to them. */
	private void scrollToRecommended(ActivityHomeNoSwipe home) {
		ListView list = home.findViewById(R.id.listView);
		// The list must hold its header views plus exactly three collection rows; e.g. with one
		// header the count must be 4.
		assertTrue(driver.run(15000, () -> list.getCount() == list.getHeaderViewsCount() + 3));
		// Selecting the first row past the headers scrolls the collections into view.
		list.setSelection(list.getHeaderViewsCount());
		// Gives layout time to settle before callers read the rows.
		driver.run(200, null);
	}

	private static String loadedUrl(Activity webScreen) {
		// Reads, from the Robolectric shadow, the URL the web view was last asked to load, not
		// what a page showed.
		return shadowOf((WebView) webScreen.findViewById(R.id.web_view)).getLastLoadedUrl();
	}

	/** The ids of the cafes in a screen's grid. */
	private static List<String> cafes(Activity screen) {
		AdapterView<?> grid = screen.findViewById(R.id.grid_view);
		List<String> ids = new ArrayList<>();
		// Reads the adapter rather than the child views, so rows off screen are counted too.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			ids.add(((CafeFindMapItemDto) grid.getAdapter().getItem(i)).info_story_id);
		}
		return ids;
	}

	/** Taps the view showing this text, or the row holding it, on the top screen. */
	private void tap(String text) {
		View v = shown(text);
		// Climbs from the text view to the nearest ancestor with a click listener, e.g. a row
		// layout around the label, and stops at the root if none has one.
		while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
			v = (View) v.getParent();
		}
		// performClick is false when no listener ran, so the test fails naming the text.
		assertTrue(text + " takes no tap", v.performClick());
	}

	/** The view of the top screen that shows this text. */
	private View shown(String text) {
		// Searches only the current activity's own window, so text in a dialog's window is not
		// found.
		View v = find(driver.current().getWindow().getDecorView(), text);
		assertNotNull("no view shows " + text, v);
		return v;
	}

	private static View find(View view, String text) {
		// A view that is INVISIBLE or GONE is skipped along with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		// Only whole, exact text matches.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		// Depth-first with children in order, so the first match in layout order wins.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
