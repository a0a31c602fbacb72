package com.dralera.cupfly.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class RecycleUtils {

	/**
	 * Detaches the drawables of a view tree so that they no longer hold the views. The views stay
	 * in their groups, so that no listener of a closing screen finds its views gone. The bitmaps
	 * themselves are not recycled, since Picasso's cache may still share them. A null root does
	 * nothing.
	 */
	public static void recursiveRecycle(View root) {
		if (root == null) {
			return;
		}
		if (root.getBackground() != null) {
			root.getBackground().setCallback(null);
		}
		if (root instanceof ImageView) {
			ImageView imageView = (ImageView) root;
			if (imageView.getDrawable() != null) {
				imageView.getDrawable().setCallback(null);
			}
			imageView.setImageDrawable(null);
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				recursiveRecycle(group.getChildAt(i));
			}
		}
	}
}
