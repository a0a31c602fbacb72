/*
 * Binds ItemNoti entries to rows that show the text and a formatted creation time. Each row
 * container carries its position as a tag and passes clicks to one listener from the caller, which
 * uses the tag to find the item. Row views are tracked weakly so that recycle() can release them
 * through RecycleUtils and then clear and null the item list; after that, the count and item
 * accessors must not be called.
 */
package com.dralera.cupfly.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.BaseActivity;
import com.dralera.cupfly.dto.ItemNoti;
import com.dralera.cupfly.utils.GeneralUtils;
import com.dralera.cupfly.utils.RecycleUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NotiAdapter extends ArrayAdapter<ItemNoti> {

    public class ViewHolder {
        LinearLayout itemContainer;
        public TextView textTextView;
        public TextView creationTextView;
        public ImageView iconImageView;
    }

    /**
     * A reused view is appended again on each bind, so the same view can appear more than once.
     */
    private List<WeakReference<View>> mRecycleList = new ArrayList<WeakReference<View>>();
    private Context mContext;
    private BaseActivity mActivity;
    private List<ItemNoti> mItems;
    private LayoutInflater mInflater;
    private View.OnClickListener itemClickListener;

    /**
     * The cast requires the context to be a BaseActivity; the list is kept by reference, not
     * copied.
     */
    public NotiAdapter(Context context, ArrayList<ItemNoti> items, View.OnClickListener aLister) {
        super(context, 0, items);
        mContext = context;
        this.mActivity = (BaseActivity) context;
        mItems = items;
        mInflater = LayoutInflater.from(mContext);
        itemClickListener = aLister;
    }

    /**
     * ref.get() is null for views already collected; clear() empties the caller's own list as
     * well.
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
    public ItemNoti getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The cast holds because the constructor only accepts an ArrayList; callers get the live list,
     * and get null after recycle().
     */
    public ArrayList<ItemNoti> getItems() {
        return (ArrayList<ItemNoti>) this.mItems;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            view = mInflater.inflate(R.layout.cell_list_noti, null);
            holder = new ViewHolder();
            holder.itemContainer = (LinearLayout) view.findViewById(R.id.item_container);
            holder.iconImageView = (ImageView) view.findViewById(R.id.notiImgIcon);
            holder.textTextView = (TextView) view.findViewById(R.id.notiTextView);
            holder.creationTextView = (TextView) view.findViewById(R.id.notiCreateTextView);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final ItemNoti ti = getItem(position);
        // The tag and listener are cleared first, so until the new position is set below, a reused
        // row carries no stale position.
        holder.itemContainer.setTag(null);
        holder.itemContainer.setOnClickListener(null);
        holder.textTextView.setText(ti.text);
        // creation must be a decimal integer string; null, empty or non-numeric text makes
        // Long.parseLong throw NumberFormatException and fail the whole bind.
        long creationLong = Long.parseLong(ti.creation);
        String regDate = GeneralUtils.getStringTimeFromTimestamp(creationLong);
        holder.creationTextView.setText(regDate);
        holder.itemContainer.setTag(position);
        holder.itemContainer.setOnClickListener(itemClickListener);
        mRecycleList.add(new WeakReference<View>(view));
        return view;

    }
}
