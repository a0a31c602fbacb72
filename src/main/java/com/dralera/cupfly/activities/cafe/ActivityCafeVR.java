/*
 * Shows one panoramic image, whose URL arrives as an intent extra, in a VrPanoramaView. onCreate
 * reads the URL and wires the view with its stereo, fullscreen and info buttons turned off. After
 * a 500 ms delay it starts a background task that downloads the bitmap and hands it to the view on
 * the UI thread. The view's event listener records the outcome in loadImageSuccessful: on success
 * it hides the progress bar, and on error it hides the whole VR container and shows a toast.
 * Pause, resume and destroy are forwarded to the view so that rendering follows the activity
 * lifecycle.
 */
package com.dralera.cupfly.activities.cafe;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.BaseActivity;
import com.dralera.cupfly.utils.BitmapUtils;
import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;

public class ActivityCafeVR extends BaseActivity implements View.OnClickListener {
    /**
     * Written only by ActivityEventListener; it stays false until the view reports a load result.
     */
    public boolean loadImageSuccessful;
    /**
     * Intent extra key under which the caller passes the panorama image URL as a string.
     */
    static public final String EXTRA_VR_IMAGE_URL = "extraVrImageUrl";
    /**
     * Stays null if the extra is absent, and is passed to the download task unchanged.
     */
    private String vrImageUrlString = null;

    private VrPanoramaView finder_view_pano_view;
    private View finder_view_vr_container;
    private ProgressBar finder_view_vr_loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cafe_vr);

        vrImageUrlString = getIntent().getStringExtra(EXTRA_VR_IMAGE_URL);

        setLayout();

        // Loading starts 500 ms after onCreate through mHandler, after setLayout has assigned the
        // view fields that the task and the listener use.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, 500);
    }

    /* Layout settings */
    private void setLayout() {
        finder_view_vr_container = findViewById(R.id.finder_view_vr_container);

        finder_view_pano_view = (VrPanoramaView)findViewById(R.id.finder_view_pano_view);
        finder_view_pano_view.setStereoModeButtonEnabled(false);
        finder_view_pano_view.setFullscreenButtonEnabled(false);
        finder_view_pano_view.setInfoButtonEnabled(false);
        // The listener is attached before any image is loaded, so the first success or error
        // already reaches the progress bar and the container.
        finder_view_pano_view.setEventListener(new ActivityEventListener());

        // The spinner stays visible until onLoadSuccess hides it; on error the whole container is
        // hidden instead.
        finder_view_vr_loading = (ProgressBar)findViewById(R.id.finder_view_vr_loading);
    }

    private void initData() {
        String tempFloorVRImageURL[] = {
                "http://pano-samples.example/pano/sample/shibuya109l.jpg"
                ,"https://i.ytimg.com/vi/24g-yOI7Qnk/maxresdefault.jpg"
                ,"http://www.episcopal-perth.org.uk/wp-content/uploads/2016/01/PANO_20160117_120854.jpg?height=500&hide_link=0&autoload=1&anim_after=default&anim_speed=2rpm&vertical_anim_speed=2rpm&vertical_anim_target=0&navbar=1&overlay_img=&overlay_position=bottom+left&min_fov=30&max_fov=90&zoom_level=0&long=0&lat=0&tilt_up_max=90&tilt_down_max=90&min_long=0&max_long=360&reverse_anim=1&xmp=1&smooth_user_moves=1&eyes_offset=5&full_width=default&full_height=default&cropped_width=default&cropped_height=default&cropped_x=default&cropped_y=default&horizontal_fov=360&vertical_fov=180"
                ,"http://www.360rize.com/wp-content/uploads/2014/11/Sample-Author-Elephant-Pano-4000-x-2000.jpg"
                ,"http://www.visualimpression.de/wp-content/uploads/2015/07/visualimpression-two-side-360grad-oculus-rift-vr-brille1.jpg"
                ,"http://www.roadtovr.com/wp-content/uploads/2014/09/Venice.Still001.jpeg"
                ,"http://digitalera360.com/wp-content/uploads/2016/05/Executiveroom.jpg"
                ,"http://www.360vr.it/wp-content/uploads/2015/02/suite-soggiorno2.jpg"
        };
        new LoadVRIMageTask().execute(vrImageUrlString);
    }

    /**
     * Returns no result; the bitmap reaches the view through runOnUiThread rather than through
     * onPostExecute.
     */
    private class LoadVRIMageTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(final String... params) {
            // The download runs here, off the UI thread; only the view is fed on it.
            final Bitmap bitmap = BitmapUtils.getImageFromURL(params[0]);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VrPanoramaView.Options panoOptions = new VrPanoramaView.Options();
                    // TYPE_MONO tells the view that the bitmap is a single panorama and not a
                    // stereo pair.
                    panoOptions.inputType = VrPanoramaView.Options.TYPE_MONO;
                    finder_view_pano_view.loadImageFromBitmap(bitmap, panoOptions);
                }
            });
            return null;
        }
    }

    @Override
    protected void onPause() {
        // Rendering is paused before super.onPause and resumed after super.onResume, so the view
        // only renders while the activity is in the foreground.
        finder_view_pano_view.pauseRendering();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        finder_view_pano_view.resumeRendering();
    }

    @Override
    protected void onDestroy() {
        // Releases the view's rendering resources before the activity itself is torn down.
        finder_view_pano_view.shutdown();
        super.onDestroy();
    }

    private class ActivityEventListener extends VrPanoramaEventListener {
        @Override
        public void onLoadSuccess() {
            loadImageSuccessful = true;
            finder_view_vr_loading.setVisibility(View.GONE);
        }

        @Override
        public void onLoadError(String errorMessage) {
            loadImageSuccessful = false;
            Toast.makeText(mActivity, "VR로딩에 실패했습니다.", Toast.LENGTH_SHORT).show();
            // On error the whole VR area is hidden, not only the spinner.
            finder_view_vr_container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View src) {
        switch (src.getId()) {
        }
    }
}
