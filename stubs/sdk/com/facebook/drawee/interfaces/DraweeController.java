// Stand-in for Fresco's DraweeController (com.facebook.drawee.interfaces.DraweeController): names
// the image a SimpleDraweeView shows and whether an animated image starts by itself.
package com.facebook.drawee.interfaces;

import android.net.Uri;

public class DraweeController {

	private final Uri mUri;
	private final boolean mAutoPlay;

	public DraweeController(Uri uri, boolean autoPlay) {
		mUri = uri;
		mAutoPlay = autoPlay;
	}

	public Uri getUri() {
		return mUri;
	}

	public boolean isAutoPlay() {
		return mAutoPlay;
	}
}
