/*
 * Picasso transformation that rounds a bitmap's corners by the amount in round, using BitmapUtils,
 * and recycles the input bitmap when a new one is returned.
 */
package com.dralera.cupfly.utils;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class PicassoRoundCornerTransform implements Transformation {

	private int round = 0;

	public PicassoRoundCornerTransform(int round) {
		this.round = round;
	}

	@Override
	public Bitmap transform(Bitmap source) {

		Bitmap output = BitmapUtils.getRoundedCornerBitmap(source, round);

		if (output != source) {
			source.recycle();
		} else {
			output.recycle();
			output = source;
		}

		return output;

	}

	@Override
	public String key() {
		// Picasso uses this key in its cache key, so each round value is cached separately; for
		// example, 8 gives "round(8)".
		return "round(" + round + ")";
	}

}
