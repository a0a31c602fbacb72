package com.dralera.cupfly.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.BaseActivity;
import com.dralera.cupfly.dto.RecommendedCafeItemDto;
import com.dralera.cupfly.manage.Constants;
import com.dralera.cupfly.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Rows of recommended cafe collections, an image and a title each. The row's item_container
 * carries its adapter position (not the ListView position, which counts the header) as an Integer
 * tag. The context must be a BaseActivity.
 */
public class RecommendedCafeListAdapter extends ArrayAdapter<RecommendedCafeItemDto> {

	private BaseActivity mActivity;
	private LayoutInflater mInflater;
	private View.OnClickListener itemClickListener;
	private Picasso dPicasso;

	public RecommendedCafeListAdapter(Context context, ArrayList<RecommendedCafeItemDto> items, View.OnClickListener clickListener) {
		super(context, 0, items);
		mActivity = (BaseActivity) context;
		mInflater = LayoutInflater.from(context);
		itemClickListener = clickListener;
		dPicasso = mActivity.mApp.getPicasso();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_recommended_cafe, parent, false);
		}
		// item_container's tag carries the position, so no holder is kept in a tag.
		View item_container = convertView.findViewById(R.id.item_container);
		ImageView item_image = (ImageView) convertView.findViewById(R.id.item_image);
		TextView item_title = (TextView) convertView.findViewById(R.id.item_title);

		RecommendedCafeItemDto aItem = getItem(position);

		dPicasso.cancelRequest(item_image);
		// The list reply's image_location does not reach this adapter, so the image server
		// address from the config lookup is used as the base, as for the cafes of a collection.
		if (StringUtils.isEmpty(aItem.imageurl)) {
			item_image.setImageResource(R.mipmap.empty);
		} else {
			dPicasso.load(Constants.DATA_IP + aItem.imageurl).resize(mActivity.mDisplayMetrics.widthPixels / 3, 0).error(R.mipmap.empty).into(item_image);
		}
		item_title.setText(aItem.title);

		item_container.setTag(Integer.valueOf(position));
		item_container.setOnClickListener(itemClickListener);

		return convertView;
	}
}
