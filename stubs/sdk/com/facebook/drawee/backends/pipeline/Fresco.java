// Stand-in for Fresco's entry point (com.facebook.drawee.backends.pipeline.Fresco): the served
// Fresco cannot initialise on the JVM host, so images are set straight from resources by
// SimpleDraweeView.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {

	/** There is no image pipeline to set up: SimpleDraweeView decodes what its controller names. */
	public static void initialize(Context context) {
	}

	public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
		return new PipelineDraweeControllerBuilder();
	}
}
