/*
 * Lets the user pick a point on a map and hands its coordinates back to the caller. onCreate reads
 * starting latitude and longitude strings from the intent and asks the map fragment for its map
 * asynchronously. onMapReady draws a pin at the start point when location permission is held, and
 * every tap replaces the pin and stores the tapped coordinates. The OK button returns the current
 * values with RESULT_OK under the same extra keys used for input.
 */
package com.dralera.cupfly.activities.cafe;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;

import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.BaseActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class CafeSelectLocationActivity extends BaseActivity implements View.OnClickListener, OnMapReadyCallback {

    /**
     * The same keys carry the starting coordinates in and the chosen coordinates back out.
     */
    public static final String EXTRA_KEY_LAT = "extraKyeLat";
    public static final String EXTRA_KEY_LNG = "extraKyeLng";

    /**
     * Decimal strings that are updated on each map tap and returned as they stand when OK is
     * pressed.
     */
    private String lat, lng;
    private ImageView top_btn_back, okBtn;
    private GoogleMap mGoogleMap;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_select_location);
        overridePendingTransition(R.anim.push_left_in_fast, R.anim.push_left_out_half);
        lat = getIntent().getStringExtra(EXTRA_KEY_LAT);
        lng = getIntent().getStringExtra(EXTRA_KEY_LNG);
        setLayout();
        initData();
    }

    private void setLayout() {
        top_btn_back = (ImageView) findViewById(R.id.top_btn_back);
        okBtn = (ImageView) findViewById(R.id.top_btn_ok);
        top_btn_back.setOnClickListener(this);
        okBtn.setOnClickListener(this);
    }

    private void initData() {
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        // The map arrives later through onMapReady, so mGoogleMap stays null until then.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;

        //맵 클릭 리스너
        mGoogleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                // Double.toString keeps full precision, so a tap at 37.5665 is stored as
                // "37.5665".
                lat = Double.toString(point.latitude);
                lng = Double.toString(point.longitude);
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.finder_map_pin));
                markerOptions.position(point);
                // Clearing before adding keeps only one pin on the map at a time, and it also
                // removes the start pin.
                mGoogleMap.clear();
                mGoogleMap.animateCamera(CameraUpdateFactory.newLatLng(point));
                mGoogleMap.addMarker(markerOptions);
            }
        });

        //권한 허용 되었을시에만 사용 가능
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
            LatLng tPositionInfo = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
            googleMap.addMarker(new MarkerOptions().position(tPositionInfo).title("").icon(BitmapDescriptorFactory.fromResource(R.mipmap.finder_map_pin)));
            // Jumps to zoom level 15 on the start point and then runs a 2000 ms zoom animation to
            // the same level.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(tPositionInfo, 15));
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(15), 2000, null);
        }
    }

    @Override
    public void onClick(View src) {
        switch (src.getId()) {
            case R.id.top_btn_back:
                onBackPressed();
                break;
            case R.id.top_btn_ok:
                // Reports the latest lat and lng, either the intent's values or the last tap's.
                Intent resultData = new Intent();
                resultData.putExtra(EXTRA_KEY_LAT, lat);
                resultData.putExtra(EXTRA_KEY_LNG, lng);
                setResult(RESULT_OK, resultData);
                finish();
                onBackPressed();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.push_right_in_half, R.anim.slide_right_out_no_fade);
    }
}
