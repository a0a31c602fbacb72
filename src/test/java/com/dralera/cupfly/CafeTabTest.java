package com.dralera.cupfly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dralera.cupfly.activities.BaseActivity;
import com.dralera.cupfly.activities.cafe.ActivityCafeFilter;
import com.dralera.cupfly.activities.cafe.ActivityCafeMap;
import com.dralera.cupfly.activities.cafe.ActivityCafeRecommand;
import com.dralera.cupfly.activities.cafe.ActivityMapNational;
import com.dralera.cupfly.activities.cafe.CafeSelectLocationActivity;
import com.dralera.cupfly.activities.cafe.CafeWriteActivity;
import com.dralera.cupfly.activities.home.ActivityCafeByThemeDetail;
import com.dralera.cupfly.activities.home.ActivityHomeNoSwipe;
import com.dralera.cupfly.activities.home.fragments.FragmentCafe;
import com.dralera.cupfly.data.AppSharedData;
import com.dralera.cupfly.dto.CafeFindMapItemDto;
import com.dralera.cupfly.utils.GeneralUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** J14-J19: the cafe tab's region map, region lists, keyword search, nearby search, my location and the tag filter. */
@RunWith(RobolectricTestRunner.class)
public class CafeTabTest {
	private static final String[] ALL_NIGHT_FROM_HONGDAE = { "온기커피 홍대점", "노량진 스터디커피", "역삼 워크앤커피", "안양1번가 24", "수원역 모닝브루", "동성로 올나잇" };
	private static final String[] ROOFTOPS_FROM_HONGDAE = { "하늘정원 루프탑", "이태원 선셋테라스", "구리 한강전망대", "동성로 스카이테라스" };

	private AppDriver driver;
	private ActivityHomeNoSwipe home;

	/** J14: the region picker's answer redraws the map from the region's class and dimens; a smaller region hides the areas of a larger one. */
	@Test
	public void pickedRegionRedrawsTheMapWithOnlyItsAreas() throws Exception {
		cafeTab();
		assertEquals("서울", text(home, R.id.finder_area_info_text));
		pickRegion(R.id.finder_region_kyungki_south, ActivityHomeNoSwipe.class);
		assertEquals("경기남부", text(home, R.id.finder_area_info_text));
		assertEquals(13, areasShown());
		float prop = home.mDisplayMetrics.widthPixels / GeneralUtils.DptoPixel(BaseActivity.DENSITY, 385.0F);
		FrameLayout.LayoutParams area13 = (FrameLayout.LayoutParams) home.findViewById(R.id.finder_map_click_13).getLayoutParams();
		assertEquals(Math.round(home.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_13_left) * prop), area13.leftMargin);
		assertEquals(Math.round(home.getResources().getDimension(R.dimen.finder_map_gyungi_south_click_13_top) * prop), area13.topMargin);
		assertEquals(2, AppSharedData.getInt(driver.app, "preference", "KEY_FINDER_AREA"));

		pickRegion(R.id.finder_region_seoul, ActivityHomeNoSwipe.class);
		assertEquals("서울", text(home, R.id.finder_area_info_text));
		assertEquals(8, areasShown());
		assertEquals(0, AppSharedData.getInt(driver.app, "preference", "KEY_FINDER_AREA"));
	}

	/** J14: "카페데코믹스" opens its keyword list and leaves the region shown, so a map tap still opens that region. */
	@Test
	public void cafeDecomicsOpensItsListAndKeepsTheRegion() throws Exception {
		cafeTab();
		pickRegion(R.id.finder_region_cafedecomics, ActivityCafeByThemeDetail.class);
		back(awaitCafes(driver.current(), "카페데코믹스 홍대점"));
		assertEquals("서울", text(home, R.id.finder_area_info_text));
		awaitCafes(open(R.id.finder_map_click_7, ActivityCafeMap.class), "온기커피 홍대점", "카페데코믹스 홍대점", "하늘정원 루프탑", "연남달빛제과");
	}

	/** J15: a map area lists its cafes by sub-area tab and type tab; an empty one offers the new-cafe screen. */
	@Test
	public void areaListsItsCafesBySubAreaAndType() throws Exception {
		cafeTab();
		Activity list = awaitCafes(open(R.id.finder_map_click_2, ActivityCafeMap.class), "건대 라운지", "건대 크림하우스");
		RadioGroup subAreas = list.findViewById(R.id.finder_map_sub_tab_container);
		assertEquals(Arrays.asList("건대", "왕십리/성동", "회기/청량리"), Arrays.asList(label(subAreas, 0), label(subAreas, 1), label(subAreas, 2)));
		subAreas.getChildAt(1).performClick();
		awaitCafes(list, "성수 창고로스터스");
		subAreas.getChildAt(0).performClick();
		awaitCafes(list, "건대 라운지", "건대 크림하우스");
		list.findViewById(R.id.cafe_sub_tab_dessert).performClick();
		awaitCafes(list, "건대 크림하우스");

		subAreas.getChildAt(2).performClick();
		awaitNoResult(list);
		open(R.id.fucking_fuck, CafeWriteActivity.class);
	}

	/** J15: at the end of a list longer than the screen, the report card reuses a cafe's row and shows no cafe's name or tags. */
	@Test
	public void reportCardOnAReusedRowShowsNoCafe() throws Exception {
		cafeTab();
		pickRegion(R.id.finder_region_daegu, ActivityHomeNoSwipe.class);
		View report = reusedReportRow(awaitCafes(open(R.id.finder_map_click_1, ActivityCafeMap.class), "동성로 올나잇", "반월당 케이크하우스", "동성로 스카이테라스"));
		assertEquals(View.VISIBLE, report.findViewById(R.id.finder_grid_btn_report).getVisibility());
		assertEquals("", ((TextView) report.findViewById(R.id.item_store_name)).getText().toString());
		assertEquals("", ((TextView) report.findViewById(R.id.item_store_tag)).getText().toString());
	}

	/** J17: the report card that reuses a nearby cafe's row shows no distance. */
	@Test
	public void reportCardOnANearbyCafesRowShowsNoDistance() throws Exception {
		cafeTab();
		View report = reusedReportRow(awaitCafes(shortcut(R.id.cafe_btn_24), ALL_NIGHT_FROM_HONGDAE));
		assertEquals(View.GONE, report.findViewById(R.id.distancebg).getVisibility());
	}

	/** Scrolls a list the way a finger does until its last row, the report card, shows in a row that showed a cafe. */
	private View reusedReportRow(Activity list) {
		GridView grid = list.findViewById(R.id.grid_view);
		int last = grid.getCount() - 1;
		Set<View> cafeRows = new HashSet<>();
		assertTrue(driver.run(15000, () -> {
			for (int i = 0; i < grid.getChildCount() && grid.getFirstVisiblePosition() + i < last; i++) {
				cafeRows.add(grid.getChildAt(i));
			}
			grid.scrollListBy(grid.getHeight() / 4);
			return grid.getLastVisiblePosition() == last;
		}));
		View report = grid.getChildAt(last - grid.getFirstVisiblePosition());
		assertTrue(cafeRows.contains(report));
		return report;
	}

	/** J16: an empty keyword does nothing; GO or the search button lists the cafes whose name holds it. */
	@Test
	public void keywordSearchListsMatchingCafes() throws Exception {
		cafeTab();
		EditText search = home.findViewById(R.id.finder_et_home_search);
		search.setText("  ");
		home.findViewById(R.id.finder_home_btn_search).performClick();
		driver.run(1000, null);
		assertSame(home, driver.current());

		search.setText("건대");
		search.onEditorAction(EditorInfo.IME_ACTION_GO);
		Activity list = awaitCafes(driver.runUntil(ActivityCafeByThemeDetail.class), "건대 라운지", "건대 크림하우스");
		// A tab picked while the last tab's page is on its way lists its own cafes.
		list.findViewById(R.id.cafe_sub_tab_dessert).performClick();
		list.findViewById(R.id.cafe_sub_tab_all).performClick();
		driver.run(1000, null);
		back(awaitCafes(list, "건대 라운지", "건대 크림하우스"));

		search.setText("없는카페");
		awaitNoResult(open(R.id.finder_home_btn_search, ActivityCafeByThemeDetail.class));
	}

	/** J17: with no fix the list starts at default_lat/default_lng; with one, at the fix and its address; nearest first. */
	@Test
	@Config(shadows = KoreanGeocoder.class)
	public void nearbyListStartsAtMyLocationNearestFirst() throws Exception {
		cafeTab();
		Activity near = awaitCafes(shortcut(R.id.cafe_btn_24), ALL_NIGHT_FROM_HONGDAE);
		assertEquals(View.GONE, near.findViewById(R.id.addressTextView).getVisibility());
		back(near);

		near = shortcut(R.id.cafe_btn_24);
		fix(LocationManager.NETWORK_PROVIDER, 37.5006, 127.0364);
		awaitCafes(near, "역삼 워크앤커피", "노량진 스터디커피", "온기커피 홍대점", "안양1번가 24", "수원역 모닝브루", "동성로 올나잇");
		assertEquals("내위치 :  37.5006, 127.0364", text(near, R.id.addressTextView));
	}

	/** J17: an empty nearby list's report and image open the new-cafe screen; retry searches again, now at the fix. */
	@Test
	public void nearbyNoResultViewsReportAndRetry() throws Exception {
		cafeTab();
		Activity near = awaitCafes(shortcut(R.id.cafe_btn_roof), ROOFTOPS_FROM_HONGDAE);
		near.findViewById(R.id.cafe_sub_tab_book).performClick();
		awaitNoResult(near);
		back(open(R.id.fucking_fuck, CafeWriteActivity.class));
		back(open(R.id.finder_name_no_result, CafeWriteActivity.class));

		fix(LocationManager.GPS_PROVIDER, 37.5006, 127.0364);
		near.findViewById(R.id.finder_around_try).performClick();
		assertTrue(driver.run(15000, () -> near.findViewById(R.id.addressTextView).getVisibility() == View.VISIBLE));
		assertEquals("내위치 : 현재 위치를 확인 할 수 없습니다.", text(near, R.id.addressTextView));
	}

	/** J18: refresh takes the next fix; a tap on the map moves the pin and OK reloads the list around it. */
	@Test
	@Config(shadows = KoreanGeocoder.class)
	public void myLocationFollowsTheNextFixAndThePin() throws Exception {
		cafeTab();
		Activity near = shortcut(R.id.cafe_btn_dessert);
		assertTrue(driver.run(15000, () -> !cafes(near).isEmpty()));
		assertEquals("연남달빛제과", cafes(near).get(0));

		near.findViewById(R.id.listRefreshId).performClick();
		fix(LocationManager.GPS_PROVIDER, 37.4386, 127.1378);
		awaitFirst(near, "모란 디저트상회", "산성 다원");
		assertEquals("내위치 :  37.4386, 127.1378", text(near, R.id.addressTextView));

		// A tab picked while the last tab's page is on its way lists its own cafes.
		near.findViewById(R.id.cafe_sub_tab_book).performClick();
		near.findViewById(R.id.cafe_sub_tab_dessert).performClick();
		driver.run(1000, null);
		awaitFirst(near, "모란 디저트상회", "산성 다원");

		Activity pick = open(R.id.listRelocateId, CafeSelectLocationActivity.class);
		driver.run(600, null);
		View map = pick.getFragmentManager().findFragmentById(R.id.map).getView();
		tap(map, map.getWidth() * 0.9f, map.getHeight() * 0.1f);
		assertTrue(driver.click(R.id.top_btn_ok, () -> driver.current() == near));
		awaitFirst(near, "산성 다원", "모란 디저트상회");
	}

	/** J19: the filter shows the list's tags checked; reset clears them (every cafe, paged by skip); a checked tag narrows the list. */
	@Test
	public void filterTagsNarrowTheListAndResetClearsThem() throws Exception {
		cafeTab();
		Activity near = awaitCafes(shortcut(R.id.cafe_btn_24), ALL_NIGHT_FROM_HONGDAE);
		Activity filter = openFilter();
		assertTrue(((Checkable) filter.findViewById(R.id.cafe_filter_24)).isChecked());
		filter.findViewById(R.id.cafe_filter_btn_reset).performClick();
		assertTrue(driver.click(R.id.cafe_filter_btn_apply, () -> driver.current() == near));
		// No tags: every cafe with a place, 40 a page, the next page from the 41st on.
		assertTrue(driver.run(15000, () -> cafes(near).size() == 40));
		GridView grid = near.findViewById(R.id.grid_view);
		grid.setSelection(grid.getCount() - 1);
		assertTrue(driver.run(15000, () -> cafes(near).size() > 40));
		assertEquals(cafes(near).size(), new HashSet<>(cafes(near)).size());

		filter = openFilter();
		assertFalse(((Checkable) filter.findViewById(R.id.cafe_filter_24)).isChecked());
		filter.findViewById(R.id.cafe_filter_rooftop).performClick();
		assertTrue(driver.click(R.id.cafe_filter_btn_apply, () -> driver.current() == near));
		awaitCafes(near, ROOFTOPS_FROM_HONGDAE);

		// 모던/심플한 goes out as two tags and comes back checked.
		openFilter().findViewById(R.id.cafe_filter_modern).performClick();
		assertTrue(driver.click(R.id.cafe_filter_btn_apply, () -> driver.current() == near));
		assertTrue(((Checkable) openFilter().findViewById(R.id.cafe_filter_modern)).isChecked());
	}

	/** The geocoder of a device in Korea: the country, then the point. */
	@Implements(Geocoder.class)
	public static class KoreanGeocoder {
		@Implementation
		protected List<Address> getFromLocation(double lat, double lng, int max) {
			Address address = new Address(Locale.KOREA);
			address.setAddressLine(0, String.format(Locale.ROOT, "대한민국 %.4f, %.4f", lat, lng));
			return Collections.singletonList(address);
		}
	}

	/** Signs in, comes home (closing a first-run guide if one opens over it) and opens the cafe tab. */
	private void cafeTab() throws Exception {
		driver = new AppDriver();
		driver.home("cafetab@cupfly.test");
		if (driver.run(1000, () -> !(driver.current() instanceof ActivityHomeNoSwipe))) {
			back(driver.current());
		}
		home = driver.runUntil(ActivityHomeNoSwipe.class);
		driver.click(R.id.menu2, () -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_canvas) instanceof FragmentCafe);
	}

	/** Clicks a view of the top screen once it may start others, and runs until a screen of this class is on top. */
	private Activity open(int id, Class<? extends Activity> screen) {
		driver.run(600, null);
		assertTrue(driver.click(id, () -> screen.isInstance(driver.current())));
		return driver.current();
	}

	private void pickRegion(int region, Class<? extends Activity> then) {
		open(R.id.finder_recom_area_select, ActivityMapNational.class);
		open(region, then);
	}

	private Activity shortcut(int button) {
		return open(button, ActivityCafeRecommand.class);
	}

	private Activity openFilter() {
		return open(R.id.cafe_top_filter, ActivityCafeFilter.class);
	}

	/** The host's location service gets a fix from this provider. */
	private void fix(String provider, double lat, double lng) {
		Location location = new Location(provider);
		location.setLatitude(lat);
		location.setLongitude(lng);
		location.setTime(System.currentTimeMillis());
		location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf((LocationManager) driver.app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
	}

	/** A finger put down and lifted at (x, y) of the view. */
	private static void tap(View view, float x, float y) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Closes the screen with the back key once it takes it, and runs until the one under it is on top. */
	private void back(Activity screen) {
		driver.run(600, null);
		screen.onBackPressed();
		assertTrue(driver.run(15000, () -> driver.current() != screen));
	}

	private int areasShown() {
		int shown = 0;
		for (int i = 1; i <= 21; i++) {
			int id = home.getResources().getIdentifier("finder_map_locale_" + i, "id", home.getPackageName());
			if (home.findViewById(id).getVisibility() == View.VISIBLE) {
				shown++;
			}
		}
		return shown;
	}

	private Activity awaitCafes(Activity list, String... names) {
		driver.run(15000, () -> cafes(list).equals(Arrays.asList(names)));
		assertEquals(Arrays.asList(names), cafes(list));
		return list;
	}

	private void awaitFirst(Activity list, String first, String second) {
		driver.run(15000, () -> cafes(list).size() > 1 && cafes(list).get(0).equals(first));
		assertEquals(Arrays.asList(first, second), cafes(list).subList(0, 2));
	}

	private void awaitNoResult(Activity list) {
		assertTrue(driver.run(15000, () -> list.findViewById(R.id.finder_name_no_result_container).getVisibility() == View.VISIBLE));
		assertEquals(Collections.emptyList(), cafes(list));
	}

	/** The names of the cafes the screen's grid lists, without the trailing report card. */
	private static List<String> cafes(Activity list) {
		ListAdapter adapter = ((GridView) list.findViewById(R.id.grid_view)).getAdapter();
		List<String> names = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			CafeFindMapItemDto item = (CafeFindMapItemDto) adapter.getItem(i);
			if (item != null && !"report".equals(item.info_story_id)) {
				names.add(item.store_name);
			}
		}
		return names;
	}

	private static String label(RadioGroup tabs, int i) {
		return ((TextView) tabs.getChildAt(i)).getText().toString();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
