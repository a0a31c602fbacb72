// Stand-in for Google VR's VrPanoramaEventListener
// (com.google.vr.sdk.widgets.pano.VrPanoramaEventListener): told whether a panorama loaded.
package com.google.vr.sdk.widgets.pano;

public abstract class VrPanoramaEventListener {

	public void onLoadSuccess() {
	}

	public void onLoadError(String errorMessage) {
	}
}
