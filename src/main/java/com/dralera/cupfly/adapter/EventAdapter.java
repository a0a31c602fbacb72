/*
 * Shows event banners as image-only cells. Each row caches a ViewHolder in its tag, and every bind
 * resets the click tag and the pending Picasso load. A weak list of bound rows lets recycle
 * release them before the items are cleared. The banner is the first detail entry of type "image",
 * prefixed with image_location and loaded at half the screen width. Each cell's container carries
 * its position as an Integer tag for the shared click listener.
 */
package com.dralera.cupfly.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.BaseActivity;
import com.dralera.cupfly.dto.AdItemDto;
import com.dralera.cupfly.utils.RecycleUtils;
import com.dralera.cupfly.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EventAdapter extends ArrayAdapter<AdItemDto> {

    private Context mContext;
    private BaseActivity mActivity;
    private List<AdItemDto> mItems;
    private LayoutInflater mInflater;
    private List<WeakReference<View>> mRecycleList = new ArrayList<>();

    private View.OnClickListener itemClickListener;

    private Picasso dPicasso;

    /**
     * The context is cast to BaseActivity for the Picasso instance and the display metrics, so
     * only a BaseActivity may create this adapter.
     */
    public EventAdapter(Context context, ArrayList<AdItemDto> items, View.OnClickListener clickListener) {
        super(context, 0, items);
        mContext = context;
        mActivity = (BaseActivity)mContext;
        mItems = items;
        mInflater = LayoutInflater.from(mContext);

        itemClickListener = clickListener;
        dPicasso = mActivity.mApp.getPicasso();
    }

    /**
     * After recycle, mItems is null and the caller's list is empty, so getCount must not run
     * again.
     */
    public void recycle() {
        for (WeakReference<View> weakReference : mRecycleList) {
            RecycleUtils.recursiveRecycle(weakReference.get());
        }

        if(mItems != null){
            mItems.clear();
            mItems = null;
        }
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public AdItemDto getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public ArrayList<AdItemDto> getItems() {
        return (ArrayList<AdItemDto>)mItems;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.cell_list_event, null);

            holder = new ViewHolder();
            holder.itemContainer = (LinearLayout)convertView.findViewById(R.id.item_container);
            holder.eventImageView = (ImageView)convertView.findViewById(R.id.eventImageView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        AdItemDto aItem = getItem(position);

        // The reused cell drops its previous position and listener before the new ones are set
        // below.
        holder.itemContainer.setTag(null);
        holder.itemContainer.setOnClickListener(null);

        dPicasso.cancelRequest(holder.eventImageView);

        if (aItem.init_message_detail != null && aItem.init_message_detail.size() > 0) {
            String imgURL = "";
            for (int i = 0; i < aItem.init_message_detail.size(); ++i) {
                if ("image".equals(aItem.init_message_detail.get(i).type)) {
                    imgURL = aItem.image_location + aItem.init_message_detail.get(i).imageurl;
                    break;
                }
            }

            if (StringUtils.isEmpty(imgURL)) {
                holder.eventImageView.setImageResource(R.mipmap.empty);
            } else {
                // The width is half the screen, for example 540 pixels on a 1080-pixel display,
                // and height 0 keeps the aspect ratio. Load errors, and items without an image
                // entry, show the empty drawable.
                dPicasso.with(mContext).load(imgURL).resize(mActivity.mDisplayMetrics.widthPixels / 2, 0).error(R.mipmap.empty).into(holder.eventImageView);
            }
        } else {
            holder.eventImageView.setImageResource(R.mipmap.empty);
        }

        holder.itemContainer.setTag(Integer.valueOf(position));
        holder.itemContainer.setOnClickListener(itemClickListener);

        // Adds an entry on every call, including reuse, for recycle to walk later.
        mRecycleList.add(new WeakReference<View>(convertView));

        return convertView;
    }

    public class ViewHolder {
        LinearLayout itemContainer;
        public ImageView eventImageView;
    }
}
