/*
 * Custom RelativeLayout that inflates the magazine thumbnail layout into itself and holds the
 * application's shared Picasso instance. The application context must be a BaseApplication, or the
 * cast throws ClassCastException.
 */
package com.dralera.cupfly.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.dralera.cupfly.BaseApplication;
import com.dralera.cupfly.R;
import com.squareup.picasso.Picasso;

public class MagazineThumbLayout extends RelativeLayout {

	private Context mContext = null;
	private Picasso dPicasso;

	public MagazineThumbLayout(Context context) {
		super(context);

		dPicasso = ((BaseApplication) context.getApplicationContext())
				.getPicasso();
		init(context);
	}

	public MagazineThumbLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		dPicasso = ((BaseApplication) context.getApplicationContext())
				.getPicasso();
		init(context);
	}

	public MagazineThumbLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init(context);
	}

	private void init(Context context) {

		mContext = context;

		LayoutInflater infalInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// attachToRoot true adds the inflated views as direct children of this layout.
		infalInflater.inflate(R.layout.layout_magazine_thumb, this, true);

	}

	public void setData(String image, String text, String img_user) {

	}

}
