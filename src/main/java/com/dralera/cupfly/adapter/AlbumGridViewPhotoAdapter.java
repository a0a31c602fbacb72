package com.dralera.cupfly.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.BaseActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Grid of photo thumbnails from image URLs. Each cell's item_photo view carries its Integer
 * position as tag for the shared click listener. The context must be a BaseActivity.
 */
public class AlbumGridViewPhotoAdapter extends ArrayAdapter<String> {

	private BaseActivity mActivity;
	private ArrayList<String> mItems;
	private LayoutInflater mInflater;
	private View.OnClickListener itemClickListener;
	private Picasso dPicasso;

	public AlbumGridViewPhotoAdapter(Context context, ArrayList<String> items, View.OnClickListener clickListener) {
		super(context, 0, items);
		mActivity = (BaseActivity) context;
		mItems = items;
		mInflater = LayoutInflater.from(context);
		itemClickListener = clickListener;
		dPicasso = mActivity.mApp.getPicasso();
	}

	/**
	 * The list the adapter shows, the one passed to the constructor.
	 */
	public ArrayList<String> getItems() {
		return mItems;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_album_photo, parent, false);
		}
		// The view's own tag carries the position, so no holder is kept in a tag.
		ImageView item_photo = (ImageView) convertView.findViewById(R.id.item_photo);

		// Cancels the reused cell's earlier load so that it cannot land over this photo.
		dPicasso.cancelRequest(item_photo);
		// A third of the screen width, height by the aspect ratio.
		dPicasso.load(getItem(position)).resize(mActivity.mDisplayMetrics.widthPixels / 3, 0).error(R.mipmap.empty).into(item_photo);

		item_photo.setTag(Integer.valueOf(position));
		item_photo.setOnClickListener(itemClickListener);

		return convertView;
	}
}
