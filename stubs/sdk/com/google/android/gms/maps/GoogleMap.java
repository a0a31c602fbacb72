// Stand-in for Google Maps' GoogleMap (com.google.android.gms.maps.GoogleMap): keeps the markers and
// the camera (target and zoom), draws the markers' icons on the map view, and turns a tap on that
// view into a LatLng around the camera target: the offset from the view centre in pixels times
// 360 / (256 * 2^zoom) degrees, north up. Camera animations finish at once.
package com.google.android.gms.maps;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	public interface CancelableCallback {
		void onFinish();
	}

	private final View mView;
	private final List<MarkerOptions> mMarkers = new ArrayList<MarkerOptions>();
	private LatLng mTarget = new LatLng(0, 0);
	private float mZoom = 2;
	private OnMapClickListener mClickListener;

	GoogleMap(View view) {
		mView = view;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mClickListener = listener;
	}

	/** The stand-in has no location source, so there is no location dot to show. */
	public void setMyLocationEnabled(boolean enabled) {
	}

	public void addMarker(MarkerOptions options) {
		mMarkers.add(options);
		mView.invalidate();
	}

	public void clear() {
		mMarkers.clear();
		mView.invalidate();
	}

	public void moveCamera(CameraUpdate update) {
		if (update.target != null) {
			mTarget = update.target;
		}
		if (!Float.isNaN(update.zoom)) {
			mZoom = update.zoom;
		}
		mView.invalidate();
	}

	public void animateCamera(CameraUpdate update) {
		moveCamera(update);
	}

	public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
		moveCamera(update);
		if (callback != null) {
			callback.onFinish();
		}
	}

	private double degreesPerPixel() {
		return 360 / (256 * Math.pow(2, mZoom));
	}

	void tap(float x, float y) {
		if (mClickListener != null) {
			double scale = degreesPerPixel();
			mClickListener.onMapClick(new LatLng(mTarget.latitude - (y - mView.getHeight() / 2f) * scale,
					mTarget.longitude + (x - mView.getWidth() / 2f) * scale));
		}
	}

	/** Each marker's icon is drawn with its bottom centre on the marker's point. */
	void draw(Canvas canvas) {
		double scale = degreesPerPixel();
		for (MarkerOptions marker : mMarkers) {
			Drawable icon = mView.getContext().getDrawable(marker.getIcon().resourceId);
			int x = (int) (mView.getWidth() / 2f + (marker.getPosition().longitude - mTarget.longitude) / scale);
			int y = (int) (mView.getHeight() / 2f - (marker.getPosition().latitude - mTarget.latitude) / scale);
			icon.setBounds(x - icon.getIntrinsicWidth() / 2, y - icon.getIntrinsicHeight(), x + icon.getIntrinsicWidth() / 2, y);
			icon.draw(canvas);
		}
	}
}
