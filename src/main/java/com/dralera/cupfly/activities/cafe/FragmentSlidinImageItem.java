/*
 * Fragment that shows one image from a SlidingImageItemDto, loaded with Picasso, and forwards taps
 * to a listener supplied by its creator, tagging the view with the item.
 */
package com.dralera.cupfly.activities.cafe;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dralera.cupfly.BaseApplication;
import com.dralera.cupfly.R;
import com.dralera.cupfly.dto.SlidingImageItemDto;
import com.squareup.picasso.Picasso;

public final class FragmentSlidinImageItem extends Fragment {
	private View 						mRootView 	= null;
	private SlidingImageItemDto 		mData 		= null;
	private Picasso dPicasso;

	private View.OnClickListener itemClickListener;

	/**
	 * Leaves mData and the listener null, while onCreateView reads mData.img_url.
	 */
	public FragmentSlidinImageItem(){
		dPicasso = BaseApplication.getInstance().getPicasso();
	}

	public FragmentSlidinImageItem(SlidingImageItemDto data, View.OnClickListener itemListener){
		this.mData = data;
		dPicasso = BaseApplication.getInstance().getPicasso();
		this.itemClickListener = itemListener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		mRootView = inflater.inflate(R.layout.fragment_sliding_image_item, container, false);

		ImageView banner = (ImageView) mRootView.findViewById(R.id.banner);
		// Shows R.mipmap.empty when loading fails.
		dPicasso.with(getActivity()).load(mData.img_url).error(R.mipmap.empty).into(banner);
		// The DTO is the view's tag, so the shared listener can tell which item was tapped.
		banner.setTag(mData);
		banner.setOnClickListener(itemClickListener);
		return mRootView;
	}
}
