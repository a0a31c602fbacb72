// Stand-in for Google Maps' MapFragment (com.google.android.gms.maps.MapFragment): a framework
// fragment whose view is a plain light surface drawn and tapped through its GoogleMap.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends Fragment {

	private GoogleMap mMap;

	public MapFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = new View(getActivity()) {
			@Override
			protected void onDraw(Canvas canvas) {
				mMap.draw(canvas);
			}

			@Override
			public boolean onTouchEvent(MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					mMap.tap(event.getX(), event.getY());
				}
				return true;
			}
		};
		view.setBackgroundColor(0xFFE8EFE0);
		mMap = new GoogleMap(view);
		return view;
	}

	/** Hands over the map on the main looper, once the view exists. */
	public void getMapAsync(final OnMapReadyCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onMapReady(mMap);
			}
		});
	}
}
