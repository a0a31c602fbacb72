/*
 * Renders one thumbnail row per StoryPhaseItemDto and loads each image_url with Picasso, from the
 * network or from a local file. Each row's container holds its position as a tag and shares one
 * click listener supplied by the caller, so that listener reads the tag to find the tapped item.
 * Every view that getView returns is remembered weakly, so that recycle() can hand the views to
 * RecycleUtils and then empty and drop the item list. After recycle(), mItems is null, so
 * getCount, getItem and getImageCount must not be called again.
 */
package com.dralera.cupfly.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.dralera.cupfly.BaseApplication;
import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.BaseActivity;
import com.dralera.cupfly.dto.StoryPhaseItemDto;
import com.dralera.cupfly.utils.RecycleUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FinderWritePhotoListAdapter extends ArrayAdapter<StoryPhaseItemDto> {

	/**
	 * Weak references let recycle() reach the row views without keeping them alive; a reused view
	 * is added again on each bind, so the same view can appear many times.
	 */
	private List<WeakReference<View>> mRecycleList = new ArrayList<WeakReference<View>>();
	
	/**
	 * Caches the child views of one inflated row and is stored as the row's tag, so a reused row
	 * skips findViewById.
	 */
	public class ViewHolder {
		View list_item_container;
		ImageView imgPhoto;
	}
	
    private Context mContext;
    private BaseActivity mActivity;
    private List<StoryPhaseItemDto> mItems;
    private Picasso dPicasso;
    private LayoutInflater mInflater;
    private View.OnClickListener itemClickListener;
    private int widthPixels;

    /**
     * The context must be a BaseActivity whose application is a BaseApplication, or one of the
     * casts below throws ClassCastException; the items list is kept by reference, so the caller's
     * later edits show up on the next bind.
     */
    public FinderWritePhotoListAdapter(Context context, ArrayList<StoryPhaseItemDto> items, View.OnClickListener aLister) {
        super(context, 0, items);
        mContext = context;
        mItems = items;
        mInflater = LayoutInflater.from(mContext);
        this.itemClickListener = aLister;
        this.dPicasso = ((BaseApplication) mContext.getApplicationContext()).getPicasso();
        this.mActivity = (BaseActivity) context;
    }
    
    /**
     * ref.get() yields null for views already collected; clear() also empties the caller's list,
     * since mItems is that same object.
     */
    public void recycle() {
    	for (WeakReference<View> ref : mRecycleList) {
			RecycleUtils.recursiveRecycle(ref.get());
		}
        if (mItems != null) {
            mItems.clear();
            mItems = null;
        }
    }
    
    @Override
	public int getCount() {
		return mItems.size();
	}
    
    @Override
    public StoryPhaseItemDto getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    public int getImageCount() {
    	return mItems.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_finder_write_photo, null);
            holder = new ViewHolder();
            holder.list_item_container = view.findViewById(R.id.list_item_container);
            holder.imgPhoto = (ImageView) view.findViewById(R.id.imgPhoto);
            view.setTag(holder);
        }
        else {
            holder = (ViewHolder) view.getTag();
        }
        final StoryPhaseItemDto ti = getItem(position);
        
        // The placeholder is set first so that a reused row does not show the previous item's
        // photo while the new load is pending.
        holder.imgPhoto.setImageResource(R.mipmap.empty);
        // Remote URLs are loaded directly, anything else is treated as a local file path
        if (ti.image_url.startsWith("http://") || ti.image_url.startsWith("https://")) {
            // A height of 0 with a width of 100 keeps the aspect ratio, so a 400x300 source
            // becomes 100x75.
            Picasso.with(mContext).load(ti.image_url).resize(100, 0).into(holder.imgPhoto);
        }else{
            // Any string without an http or https scheme, including a relative path, goes through
            // File.
            File tf = new File(ti.image_url);
            Picasso.with(mContext).load(tf).resize(100, 0).into(holder.imgPhoto);
        }
        
        // The tag is re-set on every bind because a view can be reused for a different position.
        holder.list_item_container.setTag(position);
        holder.list_item_container.setOnClickListener(itemClickListener);
        mRecycleList.add(new WeakReference<View>(view));
        return view;
    }
}
