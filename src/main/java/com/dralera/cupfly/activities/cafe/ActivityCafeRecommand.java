/*
 * Shows a paged grid of cafes near the user's position, fetched from the server by distance.
 * Location updates are registered in onResume and removed in onStop. The listener records GPS or
 * network coordinates, and initData and submitLocalSearch pick the best coordinates, show the
 * reverse-geocoded address in the grid header and send a request with a skip offset. apiListener
 * appends each reply, advances skipCnt and decides through bNextData and bRequesting whether
 * scrolling may fetch the next page. Tab changes, the retry button and results from the filter and
 * location screens start a clearing reload.
 */
package com.dralera.cupfly.activities.cafe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.callback.AjaxStatus;
import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.ActivityControl;
import com.dralera.cupfly.activities.BaseActivity;
import com.dralera.cupfly.adapter.CafeFindMapGridAdapter;
import com.dralera.cupfly.dto.APIResultDto;
import com.dralera.cupfly.dto.CafeFindMapItemDto;
import com.dralera.cupfly.http.BaseAPI;
import com.dralera.cupfly.http.FinderAPI;
import com.dralera.cupfly.utils.DialogUtils;
import com.dralera.cupfly.utils.HttpUtils;
import com.dralera.cupfly.utils.LogUtil;
import com.dralera.cupfly.utils.StringUtils;
import com.dralera.cupfly.view.HeaderGridView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The activity is its own click and tab listener, so every button, the header buttons and each
 * grid item are dispatched by view id in onClick.
 */
public class ActivityCafeRecommand extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener{
	public static final int RETRY_MAX = 4;
	public static final int PICASSO_RETRY_MAX = 3;
	/**
	 * Page size sent with each nearby request; a reply shorter than this ends paging and appends
	 * the trailing "report" item.
	 */
	public static final int LIST_COUNT = 40;
	private boolean doNotScrollK = false;
	private boolean listEnd = false;
	/**
	 * Creation value of the last item in the latest non-empty page, parsed with Long.valueOf.
	 */
	private long last_time = 0L;
	
	private ImageView cafe_top_filter;
	private HorizontalScrollView top_container_tab_cafe;
	private Animation showMenuAni;
	private Animation hideMenuAni;

	
	/**
	 * Extra keys read in onCreate; the area extra is read as an int and kept as text in AREA.
	 */
	public final static String EXTRA_KEY_CATEGORY = "extraKeyCategory";
	public final static String EXTRA_KEY_WORD = "extraKeyWord";
	public final static String EXTRA_KEY_TAG1 = "extraKeyTag1";
	public final static String EXTRA_KEY_TAG2 = "extraKeyTag2";
	public final static String EXTRA_KEY_AREA = "extraKeyArea";
	public final static String EXTRA_KEY_COMMAND = "extraKeyCommand";

	/**
	 * Forced to 5 in setLayout whenever a keyword extra is present.
	 */
	private int CATEGORY = 0;
	private String KEY_WORD= "";
	private String TAG1= "";
	private String TAG2 = "";
	
	private View recom_no_result_container;
	
	private int CAFECHARACTER = 0; // 0:전체, 1:카페, 2:디저트, 3:로스팅, 4:브런치 5:북 6:테마별 7:테이크아웃
	/**
	 * Area number as text; before each local search the value "3" is rewritten to "2".
	 */
	private String AREA = "0";
	private String AREA_DETAIL = "0";
	private String AREA_NAME = "전국보기";
	private String AREA_DETAIL_NAME = "";
	

	private HttpUtils httpUtils;
	private ImageView top_btn_back;
	private RadioGroup mTabMenu;

	// 인포그래픽 (조건에 따른 스토리 리스트)	
	private HeaderGridView mGridView;
	private CafeFindMapGridAdapter mGridAdapter;
	private ImageView ad_container;

	


	private Picasso dPicasso;
	private int retry_count = 0;
	private int picassoRetryCount = 0;
	private View mHeaderView;

	private View header_container;
	private float position_1;
	
	
	private View locationFailedHeader;
	private ImageView locateBtn;
	private ImageView locateRefreshBtn;
	private View addressBgView;
	private TextView addressTextView;
	
	/**
	 * Coordinates used by the current search, kept as strings and parsed with Double.parseDouble
	 * only for the address lookup.
	 */
	private String lat = "";
	private String lng = "";
	/**
	 * Last fix stored from each provider; submitLocalSearch uses one only while its matching
	 * *_enabled flag is also true.
	 */
	private String gps_lat = "";
	private String gps_lng = "";

	private String network_lat = "";
	private String network_lng = "";
	
	private String save_lat = "";
	private String save_lng = "";
	private String address = "";
	private LocationManager lm;
	/**
	 * Set by any update or enable callback from a provider and cleared when that provider is
	 * disabled.
	 */
	private boolean gps_enabled = false;
	private boolean network_enabled = false;

	private boolean areaSelectMenuVisible = false;
	
	/**
	 * Offset sent to the server, reset to 0 by a clearing search and grown by each page's size, so
	 * after two full pages it is 80.
	 */
	private int skipCnt = 0; // 거리순 정렬시 스킵시킬 카운트
	/**
	 * Armed by the refresh button; the next fix is stored and triggers one clearing reload, after
	 * which later fixes change nothing.
	 */
	private boolean bFirstRequest = false;
	/**
	 * True from sending a nearby request until a current reply or failure arrives; it blocks
	 * scroll paging meanwhile.
	 */
	private boolean bRequesting = false;
	/**
	 * Incremented for each request sent; each reply wrapper compares its captured number against
	 * it.
	 */
	private int requestCount = 0;
	private boolean bReloadState = false; // 단순히 view의 화면을 다시 로드  했을 경우
	/**
	 * True only when the last page was full, which is the sole condition under which scrolling
	 * asks for more.
	 */
	private boolean bNextData = false;
	private int tPosition = 0;
	private int tIdx = 0;
	
	private SimpleDraweeView finder_around_searching;//검색중 에니메이션
	
	private SimpleDraweeView finder_around_no_result;//검색결과 없을 경우
	private ImageView finder_around_try;//다시 시도하기 버튼
	
	
	/**
	 * Every update marks its provider usable, but coordinates are stored only while bFirstRequest
	 * is set; any provider other than GPS counts as network.
	 */
	LocationListener locationListener = new LocationListener() {
	    public void onLocationChanged(Location location) {
	    	if(location.getProvider().equals(LocationManager.GPS_PROVIDER)) {
	    		gps_enabled = true;
	    	} else {
	    		network_enabled = true;
	    	}
	    	
	    	if (bFirstRequest) {
	    		if(location.getProvider().equals(LocationManager.GPS_PROVIDER)) {
	        		 gps_lat = String.valueOf(location.getLatitude());
	        		 gps_lng = String.valueOf(location.getLongitude());
	        		 gps_enabled = true;
	    			
	    		} else {
	    			network_lat = String.valueOf(location.getLatitude());
	    			network_lng = String.valueOf(location.getLongitude());
	    			network_enabled = true;
				}
	    		bFirstRequest = false;
	    		initData (true);
	    	}
	    }

	    // Clearing the flag makes submitLocalSearch skip this provider's stored coordinates even
	    // though they stay in the fields.
	    public void onProviderDisabled(String provider) {
	    	if(provider.equals(LocationManager.GPS_PROVIDER)) {
	    		gps_enabled = false;
	        } else {
	        	network_enabled = false;
			}
	    }

	    public void onProviderEnabled(String provider) {
	    	if(provider.equals(LocationManager.GPS_PROVIDER)) {
	    		gps_enabled = true;
	        } else {
	        	network_enabled = true;
			}
	    }

	    public void onStatusChanged(String provider, int status, Bundle extras) {
	    	LogUtil.I("아나 원.. 씨발..  onStatusChanged");
	    }
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cafe_recommand);
		overridePendingTransition(R.anim.push_left_in_fast, R.anim.push_left_out_half);
		
		// Imageloader.
		dPicasso = mApp.getPicasso();

		// getStringExtra gives null for absent keyword or tag extras, so KEY_WORD and the tags may
		// be null here.
		AREA = String.valueOf(this.getIntent().getIntExtra(EXTRA_KEY_AREA, 0));
		CATEGORY = this.getIntent().getIntExtra(EXTRA_KEY_CATEGORY, 0);
		KEY_WORD = this.getIntent().getStringExtra(EXTRA_KEY_WORD);
		TAG1 = this.getIntent().getStringExtra(EXTRA_KEY_TAG1);
		TAG2 = this.getIntent().getStringExtra(EXTRA_KEY_TAG2);
		
		// Must precede initData, because the search clears the adapter and writes to the header
		// views created here; setLayout can also override CATEGORY, TAG2 and CAFECHARACTER from
		// the keyword.
		setLayout();
		// Listeners are only registered in onResume, so no coordinates exist yet and this call
		// takes initData's delayed path.
		initData (true);
		// Negative screen height in pixels, for example -1920 on a 1920-pixel-tall display.
		position_1 = -mActivity.mDisplayMetrics.heightPixels;
		
		LogUtil.I("히밤 뭐야~!!~~!~ --> position_1" + position_1);
	}
	
	private void setLayout() {
		
		mTabMenu = (RadioGroup) findViewById(R.id.finder_map_category_tab);
		
		recom_no_result_container = findViewById(R.id.finder_name_no_result_container);
		recom_no_result_container.setOnClickListener(this);
		recom_no_result_container.setVisibility(View.GONE);
		findViewById(R.id.fucking_fuck).setOnClickListener(this);
		findViewById(R.id.finder_name_no_result).setOnClickListener(this);
		findViewById(R.id.finder_around_try).setOnClickListener(this);
		
		top_btn_back = (ImageView) findViewById(R.id.top_btn_back);
		top_btn_back.setOnClickListener(this);
		
		cafe_top_filter = (ImageView) findViewById(R.id.cafe_top_filter);
		cafe_top_filter.setOnClickListener(this);
		
		mGridView = (HeaderGridView) findViewById(R.id.grid_view);
		// Inflated header carrying the address line and the relocate and refresh buttons, added to
		// the grid before the adapter is attached.
		locationFailedHeader = this.mInflater.inflate(R.layout.layout_header_loation_default, null);
		locationFailedHeader.setVisibility(View.VISIBLE);
		
		header_container = locationFailedHeader.findViewById(R.id.header_container);
		locateBtn = (ImageView) header_container.findViewById(R.id.listRelocateId);
		locateBtn.setOnClickListener(this);
		locateRefreshBtn = (ImageView) header_container.findViewById(R.id.listRefreshId);
		locateRefreshBtn.setOnClickListener(this);
		
		addressBgView = locationFailedHeader.findViewById(R.id.addressBgView);
		addressBgView.setVisibility(View.VISIBLE);
		addressTextView = (TextView) locationFailedHeader.findViewById(R.id.addressTextView);
		addressTextView.setVisibility(View.VISIBLE);
		
		mGridView.addHeaderView(locationFailedHeader);
		
		mGridAdapter = new CafeFindMapGridAdapter(mActivity, new ArrayList<CafeFindMapItemDto>(), this);
		mGridView.setAdapter(mGridAdapter);
		mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Paging fires once the last visible position reaches the total, e.g. first 30
				// plus 12 visible against 41 items gives 42 >= 41.
				boolean loadMore = totalItemCount <= (firstVisibleItem + visibleItemCount);
				// The extra checks keep paging from running during a request, after a short page
				// or on an empty list.
				if (loadMore && !bRequesting && bNextData && mGridAdapter != null && mGridAdapter.getCount() > 0) {
					initData (false);
				}
			}

		});

		mTabMenu.setOnCheckedChangeListener(this);

		// Any non-empty keyword forces category 5; certain keywords become TAG2, "24시간" maps to
		// the shorter tag "24시", and two keywords pick a cafe type instead of a tag.
		if (!StringUtils.isEmpty(KEY_WORD)) {
			
			CATEGORY = 5;

			if (KEY_WORD.equals("대관") || KEY_WORD.equals("멤버십") || KEY_WORD.equals("미팅룸") || KEY_WORD.equals("루프탑") || KEY_WORD.equals("주차가능") || KEY_WORD.equals("외부음식") || KEY_WORD.equals("흡연실")) {
				TAG2 = KEY_WORD;
			} else if (KEY_WORD.equals("24시간")){
				TAG2 = "24시";
			} else if (KEY_WORD.equals("디저트카페")){
				CAFECHARACTER = 2;
			} else if (KEY_WORD.equals("브런치카페")){
				CAFECHARACTER = 4;
			}
		}
	}
	
	/**
	 * Asks the Geocoder for one result and returns its first address line with the country name
	 * removed; with no result or an IOException (which also shows a toast) it returns the fallback
	 * message.
	 */
	private String getAddress(Context mContext, double lat, double lng){
		String nowAddress ="현재 위치를 확인 할 수 없습니다.";
		Geocoder geocoder = new Geocoder(mContext, Locale.KOREA);
		if(geocoder != null){
			List<Address> address;
			try {
				address = geocoder.getFromLocation(lat, lng, 1);
				if (address != null && address.size() > 0) {
					String currentLocationAddress = address.get(0).getAddressLine(0).toString().replace("대한민국", "");
					nowAddress  = currentLocationAddress;
				}
			} catch (IOException e) {
				Toast.makeText(getBaseContext(), "주소를 가져 올 수 없습니다.", Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}
		return nowAddress;
	}
	
	
	
	
	
	/**
	 * With no stored coordinates from either provider it waits 500 ms once and then searches
	 * anyway, falling back to last known or default coordinates.
	 */
	private void initData (final boolean isClear) {
		//위도경도 없으면 0.5초 뒤에 다시 시작.
		if (StringUtils.isEmpty(gps_lat)  && StringUtils.isEmpty(network_lat)) {
			mHandler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					submitLocalSearch(isClear, "initData (); --> 잉. 위치정보 없네 ..ㅋㅋㅋ");
					
				}
			}, 500);
		} else {
			submitLocalSearch(isClear, "initData (); --> 잉. 위치정보 있네 ..ㅋㅋㅋ");
		}
	}
	
	//world wide 검색... 무쓸모
	private void submitNameSearch(boolean isClear) {
		long last_time;
		if (isClear) {
			listEnd = false;
		}
		if (isClear) {
			last_time = 0;
		} else {
			last_time = this.last_time;
		}
		
		if (isClear) {
			listEnd = false;
			if (this.mGridAdapter.getCount() > 0) {
				mGridView.setSelection(0);
			}

			this.mGridAdapter.clear();

			locationFailedHeader.setVisibility(View.GONE);
		}
		
		FinderAPI.getInfoStoryByName(mActivity, true, USIF.accesskey, KEY_WORD , TAG1, TAG2, CATEGORY, LIST_COUNT, last_time, isClear ? false : true, this.apiListener);
		
	}
	
	private void submitLocalSearch(boolean isClear, String from) {
		// A paging call made while a request is in flight is dropped. A clearing reload from a
		// tab, filter or location change goes out, and the reply of the request before it is
		// then dropped. bRequesting is cleared by every reply.
		if(!bRequesting || isClear){
			bRequesting = true;
			// Captured per request so the reply wrapper can tell whether a newer request has been
			// sent since.
			final int request = ++requestCount;
			
			long last_time;
			
			if (isClear) {
				listEnd = false;
			}
			if (isClear) {
				last_time = 0;
			} else {
				last_time = this.last_time;
			}
			
			// A clearing search scrolls to the top, empties the grid and restarts the server
			// offset at 0.
			if (isClear) {
				listEnd = false;
				if (this.mGridAdapter.getCount() > 0) {
					mGridView.setSelection(0);
				}
				this.mGridAdapter.clear();
				skipCnt = 0;
			}
			
			//lat은 현재위치!
			boolean bShowAddress = false;
			// Order is live GPS fix, live network fix, last known GPS, last known network, then
			// the default resource coordinates.
			if(gps_enabled && !StringUtils.isEmpty(gps_lat)){//gps를 먼저 체크한다.
				lat = gps_lat;
				lng = gps_lng;
				bShowAddress =true;
				LogUtil.I("TAG_LOCATION_INFO", "GPS로 부터 좌표를 얻어 실행합니다.");
			} else if (network_enabled && !StringUtils.isEmpty(network_lat)) {
				lat = network_lat;
				lng = network_lng;
				bShowAddress = true;
				LogUtil.I("TAG_LOCATION_INFO", "기지국으로 부터 좌표를 얻어 실행합니다.");
			} else {
				LogUtil.I("TAG_LOCATION_INFO", "위치를 얻지 못햇습니다.");
				// When lm is null (before onResume or after onStop) lat and lng keep whatever the
				// previous search used.
				if (lm != null) {
					if (lm.getLastKnownLocation(LocationManager.GPS_PROVIDER) != null) {
						LogUtil.I("TAG_LOCATION_INFO", "GPS에서 마지막으로 성공한 위치가 있네요...");
						lat = String.valueOf(lm.getLastKnownLocation(LocationManager.GPS_PROVIDER).getLatitude());
						lng = String.valueOf(lm.getLastKnownLocation(LocationManager.GPS_PROVIDER).getLongitude());
						bShowAddress = true;
					} else if (lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) != null) {
						LogUtil.I("TAG_LOCATION_INFO", "네트워크에서 마지막으로 성공한 위치가 있네요...");
						lat = String.valueOf(lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER).getLatitude());
						lng = String.valueOf(lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER).getLongitude());
						bShowAddress = true;
					} else {
						LogUtil.I("TAG_LOCATION_INFO", "암것도 없어서 디폴트 홍대입구로 갑니다 -ㅁ-;;");
						// The default is applied only if no coordinate was ever set, so an earlier
						// position is reused in preference to it.
						if (StringUtils.isEmpty(lat)) {
							lat = getResources().getString(R.string.default_lat);
						}

						if (StringUtils.isEmpty(lng)) {							
							lng = getResources().getString(R.string.default_lng);
						}
						bShowAddress = false;
					}
				}
			}
			
			// The header address is shown only for coordinates from a real or last known fix;
			// default coordinates hide it.
			if (bShowAddress) {
				addressBgView.setVisibility(View.VISIBLE);
				addressTextView.setVisibility(View.VISIBLE);
				// The Geocoder lookup runs right here on the calling thread before the request is
				// sent.
				address = "내위치 : "+ getAddress(getBaseContext(), Double.parseDouble(lat), Double.parseDouble(lng));
				if(!StringUtils.isEmpty(address)){
					addressTextView.setText(address);
				}
			} else {
				addressBgView.setVisibility(View.GONE);
				addressTextView.setVisibility(View.GONE);
			}
			
			if (AREA.contentEquals("3")) {
				AREA = "2";
			}
			// Area arguments are sent as "0"; results are ordered by distance from lat/lng and
			// offset by skipCnt.
			FinderAPI.getInfoStoryNearbyArea(mActivity, isClear, USIF.accesskey, lat, lng, LIST_COUNT, "0", "0", TAG1, TAG2, CAFECHARACTER, CATEGORY, skipCnt, new BaseAPI.ApiMapListenerWithFailed() {
				@Override
				public void onComplete(Map<String, Object> map) {
					// If clear request 3 goes out while page request 2 is pending, request 2's
					// reply sees requestCount 3 and is dropped.
					if (request == requestCount) apiListener.onComplete(map);
				}

				@Override
				public void onFailed(AjaxStatus status) {
					if (request == requestCount) apiListener.onFailed(status);
				}
			});
		}
	}

	/**
	 * Registers both providers for updates every 1 s or 10 m of movement; replaces lm, which
	 * onStop and the search fallback rely on.
	 */
	private void requestLocation() {
        lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000L, 10.0F, locationListener);
        lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 10.0F, locationListener);
	}
	
	
	
	
	@Override
	public void onClick(View src) {
		CafeFindMapItemDto item;

		switch (src.getId()) {
		case R.id.top_btn_back:// 왼쪽 맨 위 뒤로가기
			this.onBackPressed();
			break;
		case R.id.fucking_fuck:
		case R.id.finder_name_no_result_container:
		case R.id.finder_name_no_result:
			ActivityControl.openCafeWriteActivity(getIntent(), mActivity);
			break;
		case R.id.cafe_top_filter://설정 버튼
			// Request codes 63002, 63003 and 63004 are routed back through onActivityResult to the
			// matching update method.
			ActivityControl.openCafeFilterActivity(getIntent(), mActivity, 63003, TAG1, TAG2);
			break;
		case R.id.item_container://일반 아이템 클릭시
			// The clicked view's tag holds the item's adapter position as an Integer.
			int tPosition = (Integer) src.getTag();
			item = this.mGridAdapter.getItem(tPosition);
			// The "report" item is the sentinel appended after the last page, so it opens the
			// write screen instead of a detail page.
			if("report".equals(item.info_story_id)){
				ActivityControl.openCafeWriteActivity(getIntent(), mActivity);
			} else {
				ActivityControl.openCafeDetailActivity(getIntent(), mActivity, 63002, item, tPosition);
			}
			
			break;
		case R.id.finder_around_try://다시시도하기
			initData(true);
			break;
		case R.id.listRelocateId:
			//위치를 재설정 해야 할 경우, 내 목록에 없는 새로운 고정적 위치 정보 얻기..
			ActivityControl.openCafeSelectLocationActivity(getIntent(), mActivity, 63004, lat, lng);
			break;
		case R.id.listRefreshId:
			// Arming the flag before re-registering makes the next fix from either provider
			// trigger a clearing reload.
			bFirstRequest = true;
			requestLocation();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int checkedid) {
		switch (radioGroup.getId()) {
		case R.id.finder_map_category_tab://서브탭부터 클릭시
			// RadioGroup reports -1 when its selection is cleared, so only a real tab choice
			// reloads.
			if (checkedid > 0) {
				switch (checkedid) {
				case R.id.cafe_sub_tab_all:
					CAFECHARACTER = 0;
					break;
				case R.id.cafe_sub_tab_cafe:
					CAFECHARACTER = 1;
					break;
				case R.id.cafe_sub_tab_dessert:
					CAFECHARACTER = 2;
					break;
				case R.id.cafe_sub_tab_roasting:
					CAFECHARACTER = 3;
					break;
				case R.id.cafe_sub_tab_brunch:
					CAFECHARACTER = 4;
					break;
				case R.id.cafe_sub_tab_book:
					CAFECHARACTER = 5;
					break;
				case R.id.cafe_sub_tab_theme:
					CAFECHARACTER = 6;
					break;
				case R.id.cafe_sub_tab_takeout:
					CAFECHARACTER = 7;
					break;
				default:
					break;
				}
				initData(true);
			}
			break;
		default:
			break;
		}
	}

	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.push_right_in_half, R.anim.slide_right_out_no_fade);
	}
	@Override
	public void onStop() {
		super.onStop();
        // lm is nulled so submitLocalSearch skips last known locations until onResume registers
        // again.
        lm.removeUpdates(locationListener);
        lm = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		requestLocation();
	}

	/**
	 * Callback
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 63002:
			updateCafeInfoStory(resultCode, data);
			break;
		case 63003:
			updateCafeFilter(resultCode, data);
			break;
		case 63004:
			updateInfoStoryNearbyArea(resultCode, data);
			break;
		default:
			break;
		}
	}
	
	private void updateCafeInfoStory(int resultCode, Intent data) {
		switch (resultCode) {
		case Activity.RESULT_OK:
			// The detail screen returns the item's position and its updated copy; like fields are
			// copied into the grid's own item and the grid is redrawn.
			int tPosition = data.getIntExtra("extraKeyPosition", -1);
			CafeFindMapItemDto tItem = (CafeFindMapItemDto) data.getSerializableExtra("extraKeyData");
			this.mGridAdapter.getItem(tPosition).like_count = tItem.like_count;
			//스토리 상세페이지에서 좋아요를 클릭한것을 좋아요 아닌것으로 눌렀을떄.
			this.mGridAdapter.getItem(tPosition).is_like = tItem.is_like;
			this.mGridAdapter.getItem(tPosition).init_is_like = tItem.init_is_like;
			this.mGridAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	private void updateCafeFilter(int resultCode, Intent data) {
		switch (resultCode) {
		case Activity.RESULT_OK:

			 // Tags from the filter screen replace both current tags, and the list reloads from
			 // offset 0.
			 TAG1 = data.getStringExtra("extraKeyTag1");
			 TAG2 = data.getStringExtra("extraKeyTag2");
			 initData (true);
			break;
		default:
			break;
		}
	}
	
	private void updateInfoStoryNearbyArea(int resultCode, Intent data) {
		switch (resultCode) {
		case Activity.RESULT_OK:
			lat = data.getStringExtra("extraKyeLat");
			lng = data.getStringExtra("extraKyeLng");
			// The chosen point is copied into both the GPS and the network fields, and the GPS
			// field is flagged so that submitLocalSearch picks it even before any fix.
			gps_lat = lat;
			gps_lng = lng;
			network_lat = lat;
			network_lng = lng;
			gps_enabled = true;
			// Because the listener stores coordinates only while bFirstRequest is set, this chosen
			// point stays in use until the refresh button is pressed.
			initData (true);
			break;
		default:
			break;
		}
	}
	
	private BaseAPI.ApiMapListenerWithFailed apiListener = new BaseAPI.ApiMapListenerWithFailed() {
		
		@Override
		@SuppressWarnings("unchecked")
		public void onComplete(Map<String, Object> map) {
			// Replies carry an APIResultDto under "result" and, on success, the page list under
			// "array_list".
			APIResultDto resultBody = (APIResultDto) map.get("result");
			int error_code = BaseAPI.getErrorCode(resultBody.error_code);
			
			switch(error_code) {
			case BaseAPI.SUCCESS:
				ArrayList<CafeFindMapItemDto> itemList = (ArrayList<CafeFindMapItemDto>) map.get("array_list");
				mGridAdapter.addAll(itemList);
				doNotScrollK = false;
				if (itemList.size() > 0) {
					// skipCnt grows by the raw page size, so the appended "report" item never
					// shifts the server offset.
					last_time = Long.valueOf(itemList.get(itemList.size() - 1).creation);
					LogUtil.I("last_time = " + last_time);
					skipCnt += itemList.size(); 
				}
				// A short page ends the list; the sentinel is added only when the grid already has
				// items, so an empty result shows the no-result view instead.
				if (itemList.size() < LIST_COUNT) {
					listEnd = true;
					if (mGridAdapter.getCount() > 0) {
						mGridAdapter.add(new CafeFindMapItemDto("report"));
						mGridAdapter.notifyDataSetChanged();
					}
				}
				
				// 결과가 없고 데이터도 없으면 검색결과를 출력 및 작성하기 메뉴 출력
				if(mGridAdapter.getCount()>0){
					mGridView.setVisibility(View.VISIBLE);
					recom_no_result_container.setVisibility(View.GONE);
				} else {
					mGridView.setVisibility(View.GONE);
					recom_no_result_container.setVisibility(View.VISIBLE);
				}
				
				// For example, 40 items sets bNextData, while 25 or 0 items stops further scroll
				// requests.
				if (itemList.size() > 0) {
					if (itemList.size() >= LIST_COUNT) {
						bNextData = true;
					} else {
						bNextData = false;
					}
				} else {
					bNextData = false;
				}

				// Every branch clears bRequesting, so a reply of any kind unblocks scroll paging.
				bRequesting = false;
				break;
			case BaseAPI.WRONG_ACCESS_KEY:
				bRequesting = false;
				bNextData = false;
				break;
			case BaseAPI.EMPTY_ACCESS_KEY:
				bRequesting = false;
				bNextData = false;
				break;
			case BaseAPI.ERROR_FAILED:
				DialogUtils.alert(mActivity, R.string.error_network);
				bRequesting = false;
				bNextData = false;
				break;

			default:
				bRequesting = false;
				break;
			}
			
			retry_count = 0;
		}
		
		@Override
		public void onFailed(AjaxStatus status) {
			// bNextData is left as it was, so after a network failure the next scroll to the end
			// retries the same page.
			bRequesting = false;
			DialogUtils.alert(mActivity, R.string.error_network);
			retry_count = 0;
		}
	};
}
