// Stand-in for Google VR's VrPanoramaView (com.google.vr.sdk.widgets.pano.VrPanoramaView): shows the
// loaded panorama flat in an ImageView and tells its listener whether the bitmap loaded. The flat
// view has no stereo, fullscreen or info buttons to turn off, and no renderer to pause or resume.
package com.google.vr.sdk.widgets.pano;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class VrPanoramaView extends FrameLayout {

	public static class Options {
		public static final int TYPE_MONO = 1;

		public int inputType = TYPE_MONO;
	}

	private final ImageView mImage;
	private VrPanoramaEventListener mListener;

	public VrPanoramaView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mImage = new ImageView(context);
		mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setStereoModeButtonEnabled(boolean enabled) {
	}

	public void setFullscreenButtonEnabled(boolean enabled) {
	}

	public void setInfoButtonEnabled(boolean enabled) {
	}

	public void setEventListener(VrPanoramaEventListener listener) {
		mListener = listener;
	}

	public void pauseRendering() {
	}

	public void resumeRendering() {
	}

	/** Lets go of the shown bitmap. */
	public void shutdown() {
		mImage.setImageDrawable(null);
	}

	/** Only mono panoramas are asked for, so the whole bitmap is shown. */
	public void loadImageFromBitmap(Bitmap bitmap, Options options) {
		if (bitmap == null) {
			mListener.onLoadError("No panorama bitmap to load");
			return;
		}
		mImage.setImageBitmap(bitmap);
		mListener.onLoadSuccess();
	}
}
