// Stand-in for Google Maps' MarkerOptions (com.google.android.gms.maps.model.MarkerOptions): a
// marker's point and icon (no info windows are shown, so the title is not kept).
package com.google.android.gms.maps.model;

public class MarkerOptions {

	private LatLng mPosition;
	private BitmapDescriptor mIcon;

	public MarkerOptions position(LatLng position) {
		mPosition = position;
		return this;
	}

	public MarkerOptions title(String title) {
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		mIcon = icon;
		return this;
	}

	public LatLng getPosition() {
		return mPosition;
	}

	public BitmapDescriptor getIcon() {
		return mIcon;
	}
}
