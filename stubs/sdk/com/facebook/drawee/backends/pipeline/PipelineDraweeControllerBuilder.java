// Stand-in for Fresco's controller builder (com.facebook.drawee.backends.pipeline
// .PipelineDraweeControllerBuilder): collects the URI and the autoplay flag for a DraweeController.
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.interfaces.DraweeController;

public class PipelineDraweeControllerBuilder {

	private Uri mUri;
	private boolean mAutoPlay;

	public PipelineDraweeControllerBuilder setUri(Uri uri) {
		mUri = uri;
		return this;
	}

	public PipelineDraweeControllerBuilder setAutoPlayAnimations(boolean autoPlay) {
		mAutoPlay = autoPlay;
		return this;
	}

	public DraweeController build() {
		return new DraweeController(mUri, mAutoPlay);
	}
}
