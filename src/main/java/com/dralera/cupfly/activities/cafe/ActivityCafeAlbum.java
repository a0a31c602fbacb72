/*
 * Shows a grid of photo URLs passed in the launching intent and opens a full-screen gallery when
 * one is tapped. onCreate reads the list, setLayout builds the grid with an empty adapter, and
 * initData then fills it, so setLayout must run before initData. The adapter gets this activity as
 * its click listener, and a tapped photo's tag gives the gallery its starting index.
 */
package com.dralera.cupfly.activities.cafe;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.BaseActivity;
import com.dralera.cupfly.adapter.AlbumGridViewPhotoAdapter;
import com.ylland.dcamera.DCamera;

import java.util.ArrayList;

public class ActivityCafeAlbum extends BaseActivity implements View.OnClickListener {
    public static final String EXTRA_KEY_DATAS = "extraKeyDatas";

    public static final int LIST_COUNT = 40;

    private GridView mGridView;
    private AlbumGridViewPhotoAdapter mGridAdapter;
    private DCamera dCamera;

    private boolean listEnd = false;

    private boolean doNotScrollK = false;
    private long lastCreation = 0;
    private ImageView top_btn_back;

    private ArrayList<String> mAlbumList;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_cafe_album);
        overridePendingTransition(R.anim.slide_up_in_fast, R.anim.empty);

        dCamera = new DCamera(mActivity, mApp.getPicasso());
        dCamera.setLogging(false);

        // The list comes from the string-list extra under EXTRA_KEY_DATAS; if the extra is absent
        // this is null.
        mAlbumList = getIntent().getStringArrayListExtra(EXTRA_KEY_DATAS);

        setLayout();
        initData();
    }

    private void setLayout() {
        top_btn_back = (ImageView) findViewById(R.id.top_btn_back);
        top_btn_back.setOnClickListener(this);

        mGridView = (GridView) findViewById(R.id.grid_view);
        mGridAdapter = new AlbumGridViewPhotoAdapter(mActivity, new ArrayList<>(), this);
        mGridView.setAdapter(mGridAdapter);
    }

    private void initData() {
        mGridAdapter.addAll(mAlbumList);
    }

    @Override
    public void onClick(View src) {
        switch (src.getId()) {
            case R.id.top_btn_back: {
                onBackPressed();
                break;
            }
            case R.id.item_photo: {
                // The cast needs an Integer tag on the view; a missing tag throws on unboxing.
                int tPosition = (int) src.getTag();
                dCamera.startImageGallery(mGridAdapter.getItems(), tPosition);
                break;
            }

            default: break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the slide-down exit animation applies to the finishing screen.
        overridePendingTransition(R.anim.empty, R.anim.slide_down_out_fast);
    }
}
