// Stand-in for Google Maps' CameraUpdate (com.google.android.gms.maps.CameraUpdate): a new camera
// target and/or zoom; a null target or a NaN zoom leaves that part as it is.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdate {

	final LatLng target;
	final float zoom;

	CameraUpdate(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
