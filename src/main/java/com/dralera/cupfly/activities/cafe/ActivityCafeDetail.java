/*
 * Shows one cafe from a serialized CafeFindMapItemDto passed in the intent, with an image slider,
 * menu prices, tag icons and buttons for like, call, map, VR view, album, reviews and reports.
 * onCreate reads DATA and POSITION, setLayout binds the views, and initData writes DATA into them.
 * onResume rebuilds the slider from DATA's image entries. The like button calls StoryAPI, and on
 * success it edits DATA in place, sets isModified and reruns initData. On back, the edited DATA
 * and its POSITION are returned with RESULT_OK only when something changed.
 */
package com.dralera.cupfly.activities.cafe;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.callback.AjaxStatus;
import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.ActivityControl;
import com.dralera.cupfly.activities.BaseActivity;
import com.dralera.cupfly.adapter.SlidingImageAdapter;
import com.dralera.cupfly.dto.APIResultDto;
import com.dralera.cupfly.dto.CafeFindMapItemDto;
import com.dralera.cupfly.dto.SlidingImageItemDto;
import com.dralera.cupfly.http.BaseAPI;
import com.dralera.cupfly.http.StoryAPI;
import com.dralera.cupfly.utils.DialogUtils;
import com.dralera.cupfly.utils.StringUtils;
import com.squareup.picasso.Picasso;
import com.ylland.dcamera.DCamera;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ActivityCafeDetail extends BaseActivity implements View.OnClickListener {
    public static final String EXTRA_KEY_DATA = "extraKeyData";
    public static final String EXTRA_KEY_POSITION = "extraKeyPosition";
    private DCamera dCamera;

    public static final int IMAGE_SCROLL_TERM = 5000;

    private TextView cafe_detail_cafe_name, cafe_detail_cafe_description, cafe_detail_membership;
    private TextView menuAmericano, menuLatte;
    private TextView cafe_detail_like_count, cafe_detail_phone_no, cafe_detail_open, cafe_detail_address;
    private TextView pageTextView;
    private LinearLayout finder_view_tags2_container;
    private ImageView viewTagFrontImageView;

    private Picasso dPicasso;

    private ViewPager mViewPager;
    private SlidingImageAdapter mViewPageAdapter;
    private Timer imageSliderTimer;
    private TimerTask imageSliderTimeTask;
    /**
     * The index of the slider page last reported while scrolling; the banner click uses it as the
     * gallery's starting index.
     */
    private int topImageIndex = 0;

    private ImageView view_btn_more, view_btn_vr, view_btn_like;
    private ImageView view_btn_event, view_btn_reserve;
    private ImageView top_btn_back, reportBtn;
    private View cafe_detail_btn_call, cafe_detail_btn_show_map, cafe_detail_btn_show_map2;

    /**
     * Edited in place by the like handlers and sent back to the caller in onBackPressed.
     */
    private CafeFindMapItemDto DATA;
    /**
     * It is -1 when the extra is absent; it is echoed back in the result so the caller can find
     * the item.
     */
    private int POSITION;

    private boolean reverse = false;
    private boolean isModified = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cafe_detail);
        overridePendingTransition(R.anim.push_left_in_fast, R.anim.push_left_out_half);

        dPicasso = mApp.getPicasso();
        dCamera = new DCamera(mActivity, mApp.getPicasso());
        dCamera.setLogging(false);

        DATA = (CafeFindMapItemDto) getIntent().getSerializableExtra(EXTRA_KEY_DATA);
        POSITION = getIntent().getIntExtra(EXTRA_KEY_POSITION, -1);

        setLayout();
        initData();
    }

    private void setLayout() {
        top_btn_back = (ImageView) findViewById(R.id.top_btn_back);
        top_btn_back.setOnClickListener(this);

        reportBtn = (ImageView) findViewById(R.id.view_top_report);
        reportBtn.setOnClickListener(this);

        mViewPager = (ViewPager) findViewById(R.id.image_slider);
        mViewPageAdapter = new SlidingImageAdapter(getSupportFragmentManager(), new ArrayList<>(), this);
        /* 어댑터 설정 */
        mViewPager.setAdapter(mViewPageAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled reports the leftmost visible page, so during a swipe from page 0
                // to page 1 this stays 0 until page 1 fills the view.
                topImageIndex = position;

                // The counter is one-based: page 0 of 5 shows "1/5".
                updatePageTextView(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        view_btn_more = (ImageView) findViewById(R.id.view_btn_more);
        view_btn_more.setOnClickListener(this);
        view_btn_vr = (ImageView) findViewById(R.id.view_btn_vr);
        view_btn_vr.setOnClickListener(this);

        cafe_detail_cafe_name = (TextView) findViewById(R.id.cafe_detail_cafe_name);
        cafe_detail_cafe_description = (TextView) findViewById(R.id.cafe_detail_cafe_description);
        cafe_detail_membership = (TextView) findViewById(R.id.cafe_detail_membership);
        cafe_detail_like_count = (TextView) findViewById(R.id.cafe_detail_like_count);
        cafe_detail_phone_no = (TextView) findViewById(R.id.cafe_detail_phone_no);
        cafe_detail_open = (TextView) findViewById(R.id.cafe_detail_open);
        cafe_detail_address = (TextView) findViewById(R.id.cafe_detail_address);
        pageTextView = (TextView) findViewById(R.id.cafeDetailPageTextView);

        menuAmericano = findViewById(R.id.cafe_detail_view_menu_americano);
        menuLatte = findViewById(R.id.cafe_detail_view_menu_latte);

        cafe_detail_btn_show_map = findViewById(R.id.cafe_detail_btn_show_map);
        cafe_detail_btn_show_map.setOnClickListener(this);
        cafe_detail_btn_show_map2 = findViewById(R.id.cafe_detail_btn_show_map2);
        cafe_detail_btn_show_map2.setOnClickListener(this);

        view_btn_like = (ImageView) findViewById(R.id.view_btn_like);
        view_btn_like.setOnClickListener(this);

        finder_view_tags2_container = (LinearLayout) findViewById(R.id.finder_view_tags2_container);

        view_btn_event = (ImageView) findViewById(R.id.view_btn_event);
        view_btn_event.setOnClickListener(this);

        view_btn_reserve = (ImageView) findViewById(R.id.view_btn_reserve);
        view_btn_reserve.setOnClickListener(this);

        // tag more button image view
        viewTagFrontImageView = findViewById(R.id.viewTagFrontImageView);
    }

    /**
     * Also called again after each like change, so every step here must be safe to repeat, which
     * is why the tag container is emptied first.
     */
    private void initData() {
        Locale locale = Locale.KOREA;
        // The Korean currency format adds the won sign and digit grouping, so a menu value "4500"
        // shows as ₩4,500.
        NumberFormat fmt = NumberFormat.getCurrencyInstance(locale);

        cafe_detail_cafe_name.setText(DATA.store_name);
        cafe_detail_cafe_description.setText(DATA.cafe_summary);
        if (!StringUtils.isEmpty(DATA.cafe_menu1)) {
            // A non-empty price that is not an integer makes parseInt throw NumberFormatException.
            String currencyText = fmt.format(Integer.parseInt(DATA.cafe_menu1));
            menuAmericano.setText(currencyText);
        }
        if (!StringUtils.isEmpty(DATA.cafe_menu2)) {
            String currencyText = fmt.format(Integer.parseInt(DATA.cafe_menu2));
            menuLatte.setText(currencyText);
        }
        // An empty event text falls back to the no_membership string.
        if (StringUtils.isEmpty(DATA.cafe_event_text)) {
            cafe_detail_membership.setText(R.string.no_membership);
        } else {
            cafe_detail_membership.setText(DATA.cafe_event_text);
        }

        cafe_detail_btn_call = findViewById(R.id.cafe_detail_btn_call);
        cafe_detail_btn_call.setOnClickListener(this);

        // The call button stays clickable even with no number; callStore returns early in that
        // case.
        if (StringUtils.isEmpty(DATA.call_number)) {
            cafe_detail_phone_no.setText(R.string.cafe_no_info);
        } else {
            cafe_detail_phone_no.setText(DATA.call_number);
        }

        cafe_detail_open.setText(DATA.store_hours);
        cafe_detail_address.setText(DATA.address_map);

        // The count is a string that the like handlers rewrite, shown with the "명" suffix.
        cafe_detail_like_count.setText(DATA.like_count + "명");
        // init_is_like picks the icon and is also what onClick reads to choose between liking and
        // unliking.
        if (DATA.init_is_like) {
            view_btn_like.setImageResource(R.mipmap.view_btn_like_r);
        } else {
            view_btn_like.setImageResource(R.drawable.view_btn_like);
        }

        // The VR button shows only when there is an around_image; its click joins image_location
        // and around_image into one URL.
        if (StringUtils.isEmpty(DATA.around_image)) {
            view_btn_vr.setVisibility(View.GONE);
        } else {
            view_btn_vr.setVisibility(View.VISIBLE);
        }

        // Tags2
        finder_view_tags2_container.removeAllViews();
        // The split runs before the empty check: "".split("/") gives one empty element, so
        // tags2.length is 1 for an empty value, and a null tags2 throws here.
        String[] tags2 = DATA.tags2.split("/");
        // One LayoutParams object is shared by every view added below, so a width set for one icon
        // holds for all of them.
        LinearLayout.LayoutParams tmpLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (StringUtils.isEmpty(DATA.tags2)) {
            // With no tags a blank TextView with a 55-pixel left margin (3 * 18 + 1) goes into the
            // container.
            tmpLP.leftMargin = 3 * 18 + 1;
            tmpLP.gravity = Gravity.CENTER_VERTICAL;

            TextView tmpView = new TextView(mActivity);
            tmpView.setLayoutParams(tmpLP);
            tmpView.setTextSize(12);

            finder_view_tags2_container.addView(tmpView);
        } else {
            for (int i = 0; i < tags2.length; i++) {
                int icon = getTag2Icon(tags2[i]);
                // Unknown tags get icon 0 and are skipped, adding no view.
                if (icon > 0) {
                    ImageView tmpView = new ImageView(mActivity);
                    // Each icon is one third of the screen width.
                    tmpLP.width = mDisplayMetrics.widthPixels / 3;
                    tmpView.setLayoutParams(tmpLP);
                    tmpView.setAdjustViewBounds(true);
                    tmpView.setImageResource(icon);

                    finder_view_tags2_container.addView(tmpView);
                }
            }
        }

        // This counts the raw split entries, including unknown tags that added no icon. For
        // example, "24시/루프탑/테라스/힐링" gives 4, so the indicator shows.
        if (tags2.length > 3) {
            viewTagFrontImageView.setVisibility(View.VISIBLE);
        } else {
            viewTagFrontImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Maps an exact tag string to its icon, or returns 0 for an unknown or null tag; calling
     * equals on the literal keeps null from throwing. "모던한" and "심플한" both map to view_tag_modern.
     */
    private int getTag2Icon(String tag) {
        int result = 0;
        if ("24시".equals(tag)) {
            result = R.mipmap.view_tag_24;
        } else if ("예약가능".equals(tag)) {
            result = R.mipmap.view_tag_reserve;
        } else if ("멤버십".equals(tag)) {
            result = R.mipmap.view_tag_membership;
        } else if ("미팅룸".equals(tag)) {
            result = R.mipmap.view_tag_meeting;
        } else if ("루프탑".equals(tag)) {
            result = R.mipmap.view_tag_rooftop;
        } else if ("주차가능".equals(tag)) {
            result = R.mipmap.view_tag_parking;
        } else if ("테라스".equals(tag)) {
            result = R.mipmap.view_tag_terrace;
        } else if ("복층".equals(tag)) {
            result = R.mipmap.view_tag_duplex;
        } else if ("흡연실".equals(tag)) {
            result = R.mipmap.view_tag_smoking;
        } else if ("와이파이".equals(tag)) {
            result = R.mipmap.view_tag_wifi;
        } else if ("애완동물가능".equals(tag)) {
            result = R.mipmap.view_tag_pet;
        } else if ("경치좋음".equals(tag)) {
            result = R.mipmap.view_tag_view;
        } else if ("힐링".equals(tag)) {
            result = R.mipmap.view_tag_healing;
        } else if ("분위기있는".equals(tag)) {
            result = R.mipmap.view_tag_mood;
        } else if ("아늑한".equals(tag)) {
            result = R.mipmap.view_tag_cozy;
        } else if ("착한가격".equals(tag)) {
            result = R.mipmap.view_tag_price;
        } else if ("모던한".equals(tag)) {
            result = R.mipmap.view_tag_modern;
        } else if ("빈티지".equals(tag)) {
            result = R.mipmap.view_tag_vintage;
        } else if ("아기자기한".equals(tag)) {
            result = R.mipmap.view_tag_cute;
        } else if ("고급스러운".equals(tag)) {
            result = R.mipmap.view_tag_luxury;
        } else if ("인스타감성".equals(tag)) {
            result = R.mipmap.view_tag_insta;
        } else if ("외부음식반입".equals(tag)) {
            result = R.mipmap.view_tag_brunch;
        } else if ("심플한".equals(tag)) {
            result = R.mipmap.view_tag_modern;
        }

        return result;
    }

    /**
     * Clears the adapter first so that repeated onResume calls do not add the images twice. Each
     * item's id is its index in the full message list, text entries included, so [text, image,
     * image] gives ids 1 and 2. Each URL is image_location followed by the entry's imageurl.
     */
    private void setDetailData() {
        mViewPageAdapter.clear();

        for (int i = 0; i < DATA.init_message_detail.size(); i++) {
            // only image entries go to the slider
            if ("text".equals(DATA.init_message_detail.get(i).type)) {

            } else if ("image".equals(DATA.init_message_detail.get(i).type)) {
                mViewPageAdapter.addItem(new SlidingImageItemDto(i, DATA.image_location + DATA.init_message_detail.get(i).imageurl));
            }
        }
    }

    private void updatePageTextView(int position) {
        // The total comes from the adapter, so it reflects the slider as last rebuilt in onResume.
        String curPageString = position + "/" + (mViewPageAdapter.getCount());
        pageTextView.setText(curPageString);
    }

    private void callStore() {
        // With no number the screen shows no info, and there is nothing to call.
        if (StringUtils.isEmpty(DATA.call_number)) return;
        // ACTION_CALL dials directly and needs the CALL_PHONE permission; without it startActivity
        // throws a SecurityException.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + DATA.call_number));
        startActivity(intent);
    }

    /**
     * Copies the slider's image URLs, in slider order, into the list the album screen is opened
     * with.
     */
    private void showPhotoGallery() {
        ArrayList<String> tItems = new ArrayList<>();

        for (int i = 0; i < mViewPageAdapter.getCount(); i++) {
            tItems.add(mViewPageAdapter.getItems().get(i).img_url);
        }

        ActivityControl.openCafeAlbumActivity(getIntent(), mActivity, tItems);
    }

    private void showReply() {
        ActivityControl.openCafeReplyActivity(getIntent(), mActivity, DATA.info_story_id, DATA.store_name);
    }

    /**
     * A choose value of 1 sends a like, and any other value removes one. The code sent is "0"
     * followed by choose, so "01" or "02".
     */
    private void recommendThis(int choose) {
        if (choose == 1) {
            StoryAPI.sendBlogLike(mActivity, false, USIF.accesskey, DATA.info_story_id, "0" + choose, new BaseAPI.ApiMapListenerWithFailed() {
                @Override
                public void onComplete(Map<String, Object> map) {
                    // The response map holds the parsed body under "result"; error_code is then
                    // mapped to a CF_ code, and codes not listed in the switch do nothing.
                    APIResultDto resultBody = (APIResultDto) map.get("result");

                    int error_code = BaseAPI.getCFErrorCode(resultBody.error_code);
                    switch (error_code) {
                        case BaseAPI.CF_SUCCESS:
                            Toast.makeText(mActivity, R.string.toast_like, Toast.LENGTH_SHORT).show();

                            // like_count is stored as a string, so it is parsed, incremented and
                            // written back, turning "12" into "13"; a non-numeric count throws
                            // here.
                            DATA.like_count = String.valueOf(Integer.valueOf(DATA.like_count).intValue() + 1);
                            DATA.is_like = "true";
                            DATA.init_is_like = true;
                            isModified = true;

                            // Rerunning initData refreshes the count text and like icon, and it
                            // also rebuilds the tag icons.
                            initData();

                            break;
                        case BaseAPI.CF_KEY_ERROR:
                            forcedLogOut(true);
                            break;
                        case BaseAPI.CF_ALREADY_LIKE:
                            Toast.makeText(mActivity, R.string.toast_already_like, Toast.LENGTH_SHORT).show();
                            break;
                        case BaseAPI.CF_DB_ERROR:
                        case BaseAPI.ERROR_FAILED:
                            DialogUtils.alert(mActivity, R.string.error_network);
                            break;
                    }
                }

                @Override
                public void onFailed(AjaxStatus status) {
                    DialogUtils.alert(mActivity, R.string.error_network);
                }
            });
        } else {
            StoryAPI.sendBlogDelete(mActivity, false, USIF.accesskey, DATA.info_story_id, "0" + choose, new BaseAPI.ApiMapListenerWithFailed() {
                @Override
                public void onComplete(Map<String, Object> map) {
                    APIResultDto resultBody = (APIResultDto) map.get("result");

                    int error_code = BaseAPI.getCFErrorCode(resultBody.error_code);
                    switch (error_code) {
                        case BaseAPI.CF_SUCCESS:
                            // The decrement is floored at zero, so "0" stays "0" and "5" becomes
                            // "4".
                            DATA.like_count = String.valueOf(Integer.valueOf(DATA.like_count).intValue() - 1 < 0 ? 0 : Integer.valueOf(DATA.like_count).intValue() - 1);
                            DATA.is_like = "false";
                            DATA.init_is_like = false;
                            isModified = true;

                            initData();

                            break;
                        case BaseAPI.CF_KEY_ERROR:
                            forcedLogOut(true);
                            break;
                        // The unlike branch shows the same already-like toast for this code.
                        case BaseAPI.CF_ALREADY_LIKE:
                            Toast.makeText(mActivity, R.string.toast_already_like, Toast.LENGTH_SHORT).show();
                            break;

                        case BaseAPI.CF_DB_ERROR:
                        case BaseAPI.ERROR_FAILED:
                            DialogUtils.alert(mActivity, R.string.error_network);
                            break;
                    }
                }

                @Override
                public void onFailed(AjaxStatus status) {
                    DialogUtils.alert(mActivity, R.string.error_network);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // @formatter:off
            case R.id.top_btn_back:
                onBackPressed();
                break;
            case R.id.view_btn_more:
                showPhotoGallery();
                break;
            case R.id.view_btn_vr:
                ActivityControl.openCafeVRActivity(getIntent(), mActivity, DATA.image_location + DATA.around_image);
                break;
            case R.id.view_btn_like:
                // The current like state decides the request: a liked cafe sends an unlike (2),
                // and otherwise a like (1) is sent.
                if (DATA.init_is_like) {
                    recommendThis(2);
                } else {
                    recommendThis(1);
                }
                break;
            case R.id.cafe_detail_btn_call:
                callStore();
                break;
            case R.id.cafe_detail_btn_show_map:
            case R.id.cafe_detail_btn_show_map2:
                // Both map buttons open the same map view with the cafe's coordinates and name.
                ActivityControl.openGoogleMapView(getIntent(), mActivity, DATA.lat, DATA.lng, DATA.store_name);
                break;
            case R.id.view_btn_event:
                showReply();
                break;
            case R.id.view_btn_reserve: {
                // The encoded store name fills the query parameter of the review search page opened
                // in the in-app web view.
                String webUrl = String.format("https://search.naver.com/search.naver?ie=utf8&where=review&sm=tab_nmr&query=%s", Uri.encode(DATA.store_name));
                ActivityControl.openWebView(mActivity, webUrl);
                break;
            }
            case R.id.banner:
                // The gallery opens only when the slider holds at least one image, starting at
                // topImageIndex.
                ArrayList<SlidingImageItemDto> imageArrayList = mViewPageAdapter.getItems();
                if (imageArrayList.size() > 0) {
                    ArrayList<String> imageList = new ArrayList<>();
                    for (SlidingImageItemDto slidingImageItemDto : imageArrayList) {
                        imageList.add(slidingImageItemDto.img_url);
                    }

                    dCamera.startImageGallery(imageList, topImageIndex);
                }
                break;
            case R.id.view_top_report:
                ActivityControl.openFinderReportActivity(getIntent(), mActivity, DATA.info_story_id);
                break;
            default:
                break;
            // @formatter:on
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the slider each time the screen returns to the foreground, not only on the
        // first start.
        setDetailData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Only a successful like or unlike sets isModified. Without it the caller gets
        // RESULT_CANCELED and no data.
        if (isModified) {
            Intent resultData = new Intent();
            resultData.putExtra(EXTRA_KEY_POSITION, POSITION);
            resultData.putExtra(EXTRA_KEY_DATA, DATA);
            setResult(RESULT_OK, resultData);
            finish();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }

        // Set after finish so the slide-right exit animation applies to this screen closing.
        overridePendingTransition(R.anim.push_right_in_half, R.anim.slide_right_out_no_fade);
    }
}
