/*
 * Builds a cafe report from a store name, an optional address, a description, a 1 to 5 star
 * rating, up to five photos and a set of feature checkboxes, then sends it. A submit checks the
 * fields on the UI thread. A background thread then shrinks and rotates each local photo into a
 * temporary JPEG. Back on the UI thread, uploadAndNext uploads the photos one at a time, each
 * upload's callback starting the next, and adds an image entry to message_detail for each. After
 * the last photo, completeInfoStorySend adds the description and the slash-joined tags and sends
 * the report. The bSending flag is set by a submit; it blocks a second submit and any photo
 * removal until a failure path clears it.
 */
package com.dralera.cupfly.activities.cafe;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.androidquery.callback.AjaxStatus;
import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.BaseActivity;
import com.dralera.cupfly.adapter.FinderWritePhotoListAdapter;
import com.dralera.cupfly.dto.APIResultDto;
import com.dralera.cupfly.dto.StoryPhaseItemDto;
import com.dralera.cupfly.http.BaseAPI;
import com.dralera.cupfly.http.FinderAPI;
import com.dralera.cupfly.http.GalleryAPI;
import com.dralera.cupfly.utils.BitmapUtils;
import com.dralera.cupfly.utils.DialogUtils;
import com.dralera.cupfly.utils.StringUtils;
import com.squareup.picasso.Picasso;
import com.ylland.dcamera.DCamera;
import com.ylland.dcamera.dto.DCameraResultDto;
import com.ylland.dcamera.gallery.customcomponents.HorizontalListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CafeWriteActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Stored on every feature checkbox under TAG_KEY_UI_GROUP as its group value.
     */
    private static final int CHECK_UI_GRUOP_3 = 3;
    /**
     * Upper limit on the photos the adapter holds; it is passed to the camera and enforced again
     * in onArrayResult.
     */
    public static final int MAX_ATTACH_IMAGE_COUNT = 5;
    /**
     * String resource ids used as keys for View.setTag(int, Object), which accepts only
     * application resource ids as keys.
     */
    private static final int TAG_KEY_UI_GROUP = R.string.finder_filter_check_tag_key_ui_group;
    private static final int TAG_KEY_VALUE = R.string.finder_filter_check_tag_key_value;
    private Picasso dPicasso;

    private ImageView backbutton;
    private ImageView finder_write_btn_done;
    private ImageView finder_write_btn_attach;
    private HorizontalListView finder_write_photo_container;
    private FinderWritePhotoListAdapter photoAdapter;

    private EditText finder_write_store_name;
    private EditText finder_write_store_address;
    private EditText finder_write_store_description;

    private DCamera dCamera;
    /**
     * Index i of this array is tagged on its star as i, so tapping the i-th star gives a rating of
     * i + 1.
     */
    private int[] finder_write_btn_star_ids = new int[]{R.id.finder_write_btn_star_1,
            R.id.finder_write_btn_star_2,
            R.id.finder_write_btn_star_3,
            R.id.finder_write_btn_star_4,
            R.id.finder_write_btn_star_5};
    /**
     * 0 means no star chosen yet, and submit refuses it; after any tap it is 1 to 5.
     */
    private int storeStarPoint = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cafe_write);
        overridePendingTransition(R.anim.push_left_in_fast, R.anim.push_left_out_half);
        dPicasso = mApp.getPicasso();
        // The camera helper is built once per activity and serves every attach request.
        dCamera = new DCamera(mActivity, mApp.getPicasso());
        dCamera.setLogging(false);

        // Must run after setContentView, because it looks up views in that layout.
        setLayout();
        initData();
    }

    private void setLayout() {
        backbutton = (ImageView) findViewById(R.id.backbutton);
        backbutton.setOnClickListener(this);

        finder_write_btn_done = (ImageView) findViewById(R.id.finder_write_btn_done);
        finder_write_btn_done.setOnClickListener(this);

        finder_write_store_name = (EditText) findViewById(R.id.finder_write_store_name);
        finder_write_store_address = (EditText) findViewById(R.id.finder_write_store_address);
        finder_write_store_description = (EditText) findViewById(R.id.finder_write_store_description);

        finder_write_btn_attach = (ImageView) findViewById(R.id.finder_write_btn_attach);
        finder_write_btn_attach.setOnClickListener(this);

        finder_write_photo_container = (HorizontalListView) findViewById(R.id.finder_write_photo_container);
        // The adapter starts empty and receives this activity as a listener; onClick treats
        // list_item_container taps as removals by the position in their tag.
        photoAdapter = new FinderWritePhotoListAdapter(mActivity, new ArrayList<StoryPhaseItemDto>(), this);
        finder_write_photo_container.setAdapter(photoAdapter);

        // Each star carries its zero-based index as its tag, which btnStarPointListener reads
        // back.
        int i = 0;
        for (i = 0; i < finder_write_btn_star_ids.length; i++) {
            ImageView btnStar = (ImageView) findViewById(finder_write_btn_star_ids[i]);
            btnStar.setTag(i);
            btnStar.setOnClickListener(btnStarPointListener);
        }

        // Field initializers run before onCreate, so sector_3_check and sector_3_value declared
        // below are already filled. Entry i of one array pairs with entry i of the other, and both
        // hold 22 entries. Each checkbox gets its label under TAG_KEY_VALUE, which
        // completeInfoStorySend reads when building tags.
        for (i = 0; i < sector_3_check.length; i++) {
            CheckBox tBox = (CheckBox) findViewById(sector_3_check[i]);
            tBox.setTag(TAG_KEY_UI_GROUP, CHECK_UI_GRUOP_3);
            tBox.setTag(TAG_KEY_VALUE, sector_3_value[i]);
        }

    }

    /**
     * Feature checkbox ids, in the same order as their labels in sector_3_value.
     */
    private int[] sector_3_check = new int[]{R.id.report_filter_parking,
            R.id.report_filter_reserve,
            R.id.report_filter_view,
            R.id.report_filter_wifi,
            R.id.report_filter_pet,
            R.id.report_filter_healing,
            R.id.report_filter_mood,
            R.id.report_filter_rooftop,
            R.id.report_filter_terrace,
            R.id.report_filter_24,
            R.id.report_filter_cozy,
            R.id.report_filter_price,
            R.id.report_filter_modern,
            R.id.report_filter_vintage,
            R.id.report_filter_cute,
            R.id.report_filter_luxury,
            R.id.report_filter_insta,
            R.id.report_filter_membership,
            R.id.report_filter_meeting,
            R.id.report_filter_food,
            R.id.report_filter_smoking,
            R.id.report_filter_duplex};
    /**
     * Labels sent to the server for checked boxes, joined with "/".
     */
    private String[] sector_3_value = new String[]{"주차가능",
            "예약가능",
            "경치좋음",
            "와이파이",
            "애완동물가능",
            "힐링",
            "분위기있는",
            "루프탑",
            "테라스",
            "24시",
            "아늑한",
            "착한가격",
            "모던한",
            "빈티지",
            "아기자기한",
            "고급스러운",
            "인스타감성",
            "할인혜택",
            "미팅룸",
            "외부음식반입",
            "흡연실",
            "복층"};
    /**
     * Content entries of the report, {type:image} and {type:text} objects in display order; a
     * fresh array is made at each submit.
     */
    private JSONArray message_detail;

    private void initData() {
    }

    private void attachStorePhotos() {
        try {
            // Only onArrayResult acts; exceptions, single results and cancellation are ignored.
            dCamera.startImageCapture(MAX_ATTACH_IMAGE_COUNT, "info_story_", USIF.id, "k_", new DCamera.DCameraListener() {
                @Override
                public void onException(Exception ex) {
                }

                @Override
                public void onResult(File file) {
                }

                @Override
                public void onCancelled(String message) {
                }

                @Override
                public void onArrayResult(ArrayList<DCameraResultDto> items) {
                    // Adds only as many picks as still fit. For example, with 3 photos held and 4
                    // picked, 3 + 4 > 5, so addCount = 5 - 3 = 2 and the first two picks are
                    // added.
                    int addCount = items.size();
                    if (photoAdapter.getCount() + items.size() > MAX_ATTACH_IMAGE_COUNT) {
                        addCount = MAX_ATTACH_IMAGE_COUNT - photoAdapter.getCount();
                    }
                    for (int i = 0; i < addCount; i++) {
                        String img = items.get(i).resultFile.getPath();
                        photoAdapter.add(new StoryPhaseItemDto(img, 0, 0, img, ""));
                    }

                    photoAdapter.notifyDataSetChanged();

                    // Tells the user when some picks were dropped to stay under the limit.
                    if (addCount < items.size()) {
                        String maxImageAttachGuide = String.format(getResources().getString(R.string.toast_image_attach_max_count_guide),
                                MAX_ATTACH_IMAGE_COUNT);
                        Toast.makeText(mActivity, maxImageAttachGuide, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            // Failures in starting the capture are only printed.
            e.printStackTrace();
        }
    }

    /**
     * tPosition is the adapter position taken from the tapped view's tag.
     */
    private void removeStorePhoto(int tPosition) {
        // The photos stay as they are while a submit reads them.
        if (bSending) return;
        photoAdapter.remove(photoAdapter.getItem(tPosition));
        photoAdapter.notifyDataSetChanged();
    }

    private void submitFinderWrite() {

        // Hides the keyboard before any validation toast appears.
        hideKeyboard(finder_write_store_name, 0);

        // An empty name stops the submit, and the field's hint is shown as the prompt. The
        // description below is handled the same way.
        String storeName = String.valueOf(finder_write_store_name.getText()).trim();
        if (StringUtils.isEmpty(storeName)) {
            Toast.makeText(mActivity, String.valueOf(finder_write_store_name.getHint()).trim(), Toast.LENGTH_SHORT).show();
            return;
        }
        // The address is optional and not checked.
        String storeAddress = String.valueOf(finder_write_store_address.getText()).trim();
        String storeDescription = String.valueOf(finder_write_store_description.getText()).trim();
        if (StringUtils.isEmpty(storeDescription)) {
            Toast.makeText(mActivity, String.valueOf(finder_write_store_description.getHint()).trim(), Toast.LENGTH_SHORT).show();
            return;
        }
        // A report needs at least one photo and a chosen rating.
        if (photoAdapter.getImageCount() == 0) {
            Toast.makeText(mActivity, R.string.toast_finder_write_store_photo_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        if (storeStarPoint == 0) {
            Toast.makeText(mActivity, R.string.toast_finder_write_store_point_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        // A submit under way is not started again; it is cleared when the submit stops short.
        if (bSending) return;
        // Set on the UI thread before the worker starts, so a second tap on done returns early.
        bSending = true;

        // Clears the state the previous submit built up.
        message_detail = new JSONArray();
        uploadTotal = 0;
        uploadCurrent = 0;
        uploadCurrentTotal = 0;

        // Bitmap decoding and encoding run off the UI thread. When the loop ends, the upload chain
        // starts at index 0 on the UI thread.
        new Thread(new Runnable() {

            @Override
            public void run() {

                for (int i = 0; i < photoAdapter.getCount(); i++) {
                    StoryPhaseItemDto kItem = photoAdapter.getItem(i);
                    if (!kItem.image_url.startsWith("http://")) {
                        File file = new File(kItem.image_url);
                        File sendfile = file;
                        try {
                            // The file name carries the loop index, so within one submit no two
                            // photos share a temporary file; the next submit overwrites them.
                            File tempfile = new File(
                                    Environment
                                            .getExternalStorageDirectory()
                                            .getAbsoluteFile(),
                                    "uploadimage" + i + ".jpg");
                            // A bounds-only decode fills outWidth and outHeight without loading
                            // any pixels.
                            BitmapFactory.Options size_option = new BitmapFactory.Options();
                            size_option.inJustDecodeBounds = true;
                            BitmapFactory
                                    .decodeFile(file.getAbsolutePath(),
                                            size_option);

                            Bitmap bmp;
                            // Scale factor based on the longer side. For 4000x3000, 4000/1024 = 3,
                            // plus 1 gives 4, so the image decodes at about 1000x750. For 800x600
                            // the factor is 1, which keeps the full size.
                            int big_scale = Math.max(size_option.outWidth,
                                    size_option.outHeight) / 1024 + 1;
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inSampleSize = big_scale;
                            bmp = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

                            // The EXIF orientation tag defaults to normal when it is missing and
                            // is turned into degrees for the rotation.
                            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
                            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                            int exifDegree = BitmapUtils.exifOrientationToDegrees(orientation);

                            Matrix m = new Matrix();
                            m.setRotate(exifDegree, (float) bmp.getWidth(), (float) bmp.getHeight());
                            // The rotation is written into the pixels, because the JPEG written
                            // below keeps none of the source EXIF data.
                            bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, false);

                            // Each local photo writes its own uploadimage<i>.jpg, the file its
                            // upload sends.
                            FileOutputStream out = new FileOutputStream(tempfile);
                            // Re-encodes as JPEG at quality 90.
                            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
                            out.flush();
                            out.close();
                            bmp.recycle();
                            sendfile = tempfile;
                        } catch (Throwable e) {
                            // Any Throwable, including running out of memory or a null decode
                            // result, falls back to uploading the original file unchanged.
                            sendfile = file;
                        }

                        // image_path is the file uploadAndNext sends for this item.
                        kItem.image_path = sendfile.getAbsolutePath();
                        int size = (int) sendfile.length();
                        // Adds this file's byte length to the running total for the whole submit.
                        uploadTotal += size;

                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadAndNext(0);
                    }
                });
            }
        }).start();

    }

    /**
     * Total bytes of all files to upload in the current submit.
     */
    private int uploadTotal = 0;
    /**
     * Last progress value reported for the file being uploaded; it is reset to 0 before each file.
     */
    private int uploadCurrent = 0;
    /**
     * Sum of the progress increases across all files of the current submit.
     */
    private int uploadCurrentTotal = 0;
    /**
     * True from the start of a submit until a failure path clears it.
     */
    private boolean bSending = false;
    private boolean photoAlertShown = false;
    private String image_urls = "";
    private String image_sizes = "";

    /**
     * 사용자로부터 이미지와 텍스트를 입력받아서 웹서버에 전송한다.
     *
     * @param idx = 전송할 컨텐츠 목록 인덱스 번호
     */
    synchronized private void uploadAndNext(final int idx) {

        boolean isLastItem = false;

        // After the last item the report is completed. For example, with 3 photos, calls for
        // indexes 0, 1 and 2 upload, and the call with 3 sends the report.
        if (idx >= photoAdapter.getCount()) isLastItem = true;

        if (isLastItem) {
            completeInfoStorySend();
            return;
        }

        StoryPhaseItemDto tItem = photoAdapter.getItem(idx);
        // Remote items reuse their stored path and size without uploading, add their own text if
        // they have any, and move on at once by a direct recursive call.
        if (tItem.image_url.startsWith("http://")) {

            JSONObject currentItemImage = new JSONObject();
            try {
                currentItemImage.put("type", "image");
                currentItemImage.put("imageurl", tItem.image_path);
                currentItemImage.put("imagesize", tItem.width + "x" + tItem.height);
                message_detail.put(currentItemImage);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (!StringUtils.isEmpty(tItem.description)) {
                JSONObject currentItemText = new JSONObject();
                try {
                    currentItemText.put("type", "text");
                    currentItemText.put("text", tItem.description);
                    message_detail.put(currentItemText);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            uploadAndNext(idx + 1);
        } else {
            // Resets the progress baseline so that deltas count from the start of this file.
            uploadCurrent = 0;
            // Uploads the resized temporary file, or the original if resizing failed.
            GalleryAPI.fileupload(mActivity, false, USIF.accesskey, USIF.id, new File(tItem.image_path), new BaseAPI.ApiMapListenerWithFailedForFiles() {

                @Override
                public void onProgress(int progress, int max) {

                    // Only increases are added. Progress reports of 100 and then 250 add 100 and
                    // then 150; a drop is skipped but becomes the new baseline.
                    int tmp = progress - uploadCurrent;
                    uploadCurrent = progress;
                    if (tmp >= 0) uploadCurrentTotal += tmp;
                }

                @Override
                public void onComplete(Map<String, Object> map) {

                    APIResultDto resultBody = (APIResultDto) map.get("result");
                    int error_code = BaseAPI.getErrorCode(resultBody.error_code);
                    switch (error_code) {
                        case BaseAPI.SUCCESS: {

                            String uploadedFilePath = (String) map.get("file_path");
                            // The width and height arrive as strings and are combined into a size
                            // such as "1024x768".
                            int imgWidth = Integer.valueOf((String) map.get("width"));
                            int imgHeight = Integer.valueOf((String) map.get("height"));
                            JSONObject currentItemImage = new JSONObject();
                            try {
                                currentItemImage.put("type", "image");
                                currentItemImage.put("imageurl", uploadedFilePath);
                                currentItemImage.put("imagesize", imgWidth + "x" + imgHeight);
                                message_detail.put(currentItemImage);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The next upload starts only from this success callback, so uploads
                            // run one after another and message_detail keeps the adapter's order.
                            uploadAndNext(idx + 1);
                            break;
                        }
                        case BaseAPI.WRONG_ACCESS_KEY:
                        case BaseAPI.EMPTY_ACCESS_KEY: {
                            // Either access key error logs the user out.
                            forcedLogOut();
                            break;
                        }
                        case BaseAPI.ERROR_FAILED: {
                            // Clears the flag so the user can submit again; the next submit
                            // rebuilds message_detail from scratch.
                            bSending = false;
                            DialogUtils.alert(mActivity, R.string.error_network);
                            break;
                        }
                        default:
                            bSending = false;
                            break;
                    }
                }

                @Override
                public void onFailed(int statusCode) {
                    // A transport failure ends the chain; photos not yet uploaded are not sent.
                    bSending = false;
                    DialogUtils.alert(mActivity, R.string.error_network);
                }
            });
        }
    }

    /**
     * Reads the fields again at send time, and adds the description as the last content entry,
     * after all images.
     */
    private void completeInfoStorySend() {

        String storeName = String.valueOf(finder_write_store_name.getText()).trim();
        String address = String.valueOf(finder_write_store_address.getText()).trim();
        String storeDescription = String.valueOf(finder_write_store_description.getText()).trim();
        if (!StringUtils.isEmpty(storeDescription)) {
            JSONObject currentItemText = new JSONObject();
            try {
                currentItemText.put("type", "text");
                currentItemText.put("text", storeDescription);
                message_detail.put(currentItemText);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Joins the labels of checked boxes with "/". For example, checking the first and fourth
        // boxes gives their two labels joined as "first/fourth". With no box checked the result is
        // "".
        String tags2 = "";
        int i = 0;
        for (i = 0; i < sector_3_check.length; i++) {
            CheckBox tBox = (CheckBox) findViewById(sector_3_check[i]);
            String tag = (String) tBox.getTag(TAG_KEY_VALUE);
            if (tBox.isChecked()) {
                String tags2_delimiter = "";
                if (tags2.length() > 0) {
                    tags2_delimiter = "/";
                }
                tags2 += tags2_delimiter + tag;
            }
        }

        FinderAPI.sendInfoStoryData(mActivity, true, USIF.accesskey, message_detail, storeName, storeStarPoint, address, tags2, new BaseAPI.ApiMapListenerWithFailed() {

            @Override
            public void onFailed(AjaxStatus status) {
                bSending = false;
                DialogUtils.alert(mActivity, R.string.error_network);
            }

            @Override
            public void onComplete(Map<String, Object> map) {
                APIResultDto resultBody = (APIResultDto) map.get("result");
                int error_code = BaseAPI.getErrorCode(resultBody.error_code);
                switch (error_code) {
                    // On success the activity closes, and bSending stays set until then.
                    case BaseAPI.SUCCESS: {
                        Toast.makeText(mActivity, R.string.toast_finder_write_complete, Toast.LENGTH_SHORT).show();
                        onBackPressed();
                        break;
                    }
                    // Each access key error calls a different forcedLogOut variant.
                    case BaseAPI.WRONG_ACCESS_KEY: {
                        forcedLogOut(true);
                        break;
                    }
                    case BaseAPI.EMPTY_ACCESS_KEY: {
                        forcedLogOut(false);
                        break;
                    }
                    case BaseAPI.ERROR_FAILED: {
                        // Clears the flag so the report can be sent again.
                        bSending = false;
                        DialogUtils.alert(mActivity, R.string.error_network);
                        break;
                    }
                    default:
                        bSending = false;
                        break;
                }
            }
        });
    }

    /**
     * Sets the rating from the tapped star's tag and redraws all five stars.
     */
    private View.OnClickListener btnStarPointListener = new View.OnClickListener() {

        @Override
        public void onClick(View src) {
            // For example, tapping the third star (tag 2) gives storeStarPoint = 3, fills stars 0
            // to 2 and empties stars 3 and 4.
            int point = (Integer) src.getTag();
            storeStarPoint = point + 1;

            for (int i = 0; i < finder_write_btn_star_ids.length; i++) {
                ImageView btnStar = (ImageView) findViewById(finder_write_btn_star_ids[i]);
                if (i <= point) {
                    btnStar.setImageResource(R.mipmap.finder_write_btn_star_r);
                } else {
                    btnStar.setImageResource(R.mipmap.finder_write_btn_star);
                }
            }
        }
    };

    @Override
    public void onClick(View src) {
        switch (src.getId()) {
            case R.id.backbutton: {
                onBackPressed();
                break;
            }
            case R.id.finder_write_btn_done: {
                submitFinderWrite();
                break;
            }
            case R.id.finder_write_btn_attach: {
                attachStorePhotos();
                break;
            }
            // Taps on photo list items remove the photo at the position stored in the item's tag.
            case R.id.list_item_container: {
                int tPosition = (Integer) src.getTag();
                removeStorePhoto(tPosition);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-out animation that matches the one used on entry.
        overridePendingTransition(R.anim.push_right_in_half, R.anim.slide_right_out_no_fade);
    }

}
