/*
 * Feeds cafe entries to a grid, drawing each one as a full-width card whose height is 70% of the
 * screen width. getView reuses rows through a ViewHolder kept in the view tag. It resets every
 * visibility, tag and pending image load, then fills either a fixed report card or a cafe card
 * with a cover image, event badge, name, hashtags, distance and like count. All cards share the
 * caller's click listener, which finds the row from the Integer position set as the container tag.
 * Each bound view is remembered weakly so that recycle can release the views and drop the item
 * list.
 */
package com.dralera.cupfly.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralera.cupfly.R;
import com.dralera.cupfly.activities.BaseActivity;
import com.dralera.cupfly.dto.CafeFindMapItemDto;
import com.dralera.cupfly.utils.RecycleUtils;
import com.dralera.cupfly.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CafeFindMapGridAdapter extends ArrayAdapter<CafeFindMapItemDto> {



    private Context mContext;
    private BaseActivity mActivity;
    /**
     * The same list object given to the ArrayAdapter constructor. getCount and getItem read it
     * directly, and recycle sets it to null, so the adapter must not be queried after recycle.
     */
    private List<CafeFindMapItemDto> mItems;
    private LayoutInflater mInflater;
    private boolean isFollowing;
    /**
     * Gets one weak entry per getView call, including calls that reuse an old row, so the same
     * view can appear several times. The weak references let the list hold rows without keeping
     * them alive.
     */
    private List<WeakReference<View>> mRecycleList = new ArrayList<>();

    private Calendar date;
    private Calendar today;


    private View.OnClickListener itemClickListener;

    /**
     * Shared Picasso instance taken from the application object. It loads cover images and cancels
     * loads on reused rows.
     */
    private Picasso dPicasso;

    /**
     * The context must be a BaseActivity, because it is cast to read the application's Picasso and
     * the display metrics used for sizing.
     */
    public CafeFindMapGridAdapter(Context context, ArrayList<CafeFindMapItemDto> items, View.OnClickListener clickListener) {
        super(context, 0, items);
        mContext = context;
        mItems = items;
        mActivity = (BaseActivity)mContext;
        mInflater = LayoutInflater.from(mContext);

        itemClickListener = clickListener;
        dPicasso = mActivity.mApp.getPicasso();
    }

    /**
     * Passes each recorded row, or null once it has been collected, to RecycleUtils, then empties
     * and detaches the item list. Because mItems is the caller's list, clearing it also empties
     * the list the caller passed in.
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
    public CafeFindMapItemDto getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the backing list itself, cast back to the ArrayList type the constructor received.
     */
    public ArrayList<CafeFindMapItemDto> getItems() {
        return (ArrayList<CafeFindMapItemDto>)mItems;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_finder_find_map_grid, null);

            // Rows are as wide as the screen and 70% as tall. On a 1080-pixel-wide display, 1080 ×
            // 0.7 gives a height of 756 pixels.
            int size = Math.round(mActivity.mDisplayMetrics.widthPixels);
            convertView.setLayoutParams(new AbsListView.LayoutParams(size, Math.round(size * 0.7f)));

            holder = new ViewHolder();

            holder.item_container = convertView.findViewById(R.id.item_container);
            holder.item_description_container = (LinearLayout)convertView.findViewById(R.id.item_description_container);
            holder.item_tag_icon_container = (LinearLayout)convertView.findViewById(R.id.item_tag_icon_container);
            holder.item_store_image = (ImageView)convertView.findViewById(R.id.item_store_image);
            holder.itemMembershipImageView = (ImageView)convertView.findViewById(R.id.item_tag_membership);
            holder.item_store_name = (TextView)convertView.findViewById(R.id.item_store_name);
            holder.item_store_tag = (TextView)convertView.findViewById(R.id.item_store_tag);
            holder.finder_grid_btn_report = (ImageView)convertView.findViewById(R.id.finder_grid_btn_report);

            holder.nearTextView = (TextView)convertView.findViewById(R.id.nearTextView);
            holder.distanceBgImageView = (ImageView)convertView.findViewById(R.id.distancebg);

            holder.likeCntTextView = (TextView)convertView.findViewById(R.id.likeCntTextView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        CafeFindMapItemDto aItem = getItem(position);

        // A recycled row still holds the previous item's state, so the tag icons, click target,
        // badge, report button and distance are cleared or hidden before binding.
        holder.item_tag_icon_container.removeAllViews();
        holder.item_container.setTag(null);
        holder.item_container.setOnClickListener(null);
        holder.item_container.setVisibility(View.GONE);
        holder.itemMembershipImageView.setVisibility(View.GONE);
        holder.finder_grid_btn_report.setVisibility(View.GONE);

        holder.nearTextView.setVisibility(View.GONE);
        holder.distanceBgImageView.setVisibility(View.GONE);

        // Cancelling the pending load keeps an image requested for an earlier position from
        // arriving in this reused view.
        dPicasso.cancelRequest(holder.item_store_image);

        // Items whose info_story_id is "report" are drawn as the report card. The name and tags
        // are blank, the report button is shown, and the report image serves as both placeholder
        // and error, so the card shows that image whatever the load returns.
        if ("report".equals(aItem.info_story_id)) {
            holder.item_container.setVisibility(View.VISIBLE);
            holder.finder_grid_btn_report.setVisibility(View.VISIBLE);
            holder.item_store_name.setText("");
            holder.item_store_tag.setText("");

            dPicasso.cancelRequest(holder.item_store_image);
            holder.item_store_image.setImageResource(R.mipmap.finder_grid_list_report_img);
            dPicasso.with(mContext).load("none").placeholder(R.mipmap.finder_grid_list_report_img).error(R.mipmap.finder_grid_list_report_img).resize(mActivity.mDisplayMetrics.widthPixels, 0).into(holder.item_store_image);
        } else {
            holder.item_container.setVisibility(View.VISIBLE);

            // The cover is the first detail entry of type "image", joined to image_location as a
            // plain string prefix. With no details, or no image entry, the empty drawable is
            // shown. A resize with height 0 scales the image to the screen width and keeps its
            // aspect ratio.
            if (aItem.init_message_detail != null && aItem.init_message_detail.size() > 0) {
                String imgURL = "";
                for (int i = 0; i < aItem.init_message_detail.size(); ++i) {
                    if ("image".equals(aItem.init_message_detail.get(i).type)) {
                        imgURL = aItem.image_location + aItem.init_message_detail.get(i).imageurl;
                        break;
                    }
                }

                if (StringUtils.isEmpty(imgURL)) {
                    holder.item_store_image.setImageResource(R.mipmap.empty);
                } else {
                    dPicasso.with(mContext).load(imgURL).resize(mActivity.mDisplayMetrics.widthPixels, 0).error(R.mipmap.empty).into(holder.item_store_image);
                }
            } else {
                holder.item_store_image.setImageResource(R.mipmap.empty);
            }

            // The membership badge appears only when cafe_event_text is non-empty.
            if (!StringUtils.isEmpty(aItem.cafe_event_text)) {
                holder.itemMembershipImageView.setVisibility(View.VISIBLE);
            } else {
                holder.itemMembershipImageView.setVisibility(View.GONE);
            }

            holder.item_store_name.setText(aItem.store_name);

            // tags2 is split on '/', and at most five tags are shown as one string: "a/b/c/d/e/f"
            // gives "#a#b#c#d#e". An empty tags2 splits into one empty element and shows "#".
            String[] tagArrays = aItem.tags2.split("/");

            String tagString = "";
            int tagMaxSize = tagArrays.length;

            if (tagMaxSize > 5) tagMaxSize = 5;

            for (int i = 0; i < tagMaxSize; ++i) {
                tagString += "#"+tagArrays[i];
            }

            holder.item_store_tag.setText(tagString);
        }

        // Set after both branches, so the report card is clickable too. The listener reads this
        // Integer to find the row.
        holder.item_container.setTag(Integer.valueOf(position));
        holder.item_container.setOnClickListener(itemClickListener);

        // 거리
        if (!StringUtils.isEmpty(aItem.near)) {
            // The distance text and its background were hidden by the reset and are shown again
            // only when near is non-empty.
            holder.nearTextView.setVisibility(View.VISIBLE);
            holder.distanceBgImageView.setVisibility(View.VISIBLE);

            holder.nearTextView.setText(aItem.near);
        }

        holder.likeCntTextView.setText(aItem.like_count);

        mRecycleList.add(new WeakReference<View>(convertView));

        return convertView;
    }

    /**
     * Maps a tag label to its icon drawable by exact string match and returns -1 for any unknown
     * label. Two different labels share the price icon.
     */
    private int getTagIcon(String key) {
        int result = -1;

        if ("주차가능".equals(key)) {
            result = R.mipmap.list_tag_img_parking;
        } else if ("예약가능".equals(key)) {
            result = R.mipmap.list_tag_img_reserve;
        } else if ("경치좋음".equals(key)) {
            result = R.mipmap.list_tag_img_view;
        } else if ("와이파이".equals(key)) {
            result = R.mipmap.list_tag_img_wifi;
        } else if ("애완동물가능".equals(key)) {
            result = R.mipmap.list_tag_img_pet;
        } else if ("힐링".equals(key)) {
            result = R.mipmap.list_tag_img_healing;
        } else if ("분위기있는".equals(key)) {
            result = R.mipmap.list_tag_img_mood;
        } else if ("루프탑".equals(key)) {
            result = R.mipmap.list_tag_img_rooftop;
        } else if ("테라스".equals(key)) {
            result = R.mipmap.list_tag_img_terrace;
        } else if ("24시".equals(key)) {
            result = R.mipmap.list_tag_img_24;
        } else if ("아늑한".equals(key)) {
            result = R.mipmap.list_tag_img_cozy;
        } else if ("착한가격".equals(key)) {
            result = R.mipmap.list_tag_img_price;
        } else if ("모던한".equals(key)) {
            result = R.mipmap.list_tag_img_modern;
        } else if ("빈티지".equals(key)) {
            result = R.mipmap.list_tag_img_vintage;
        } else if ("아기자기한".equals(key)) {
            result = R.mipmap.list_tag_img_cute;
        } else if ("고급스러운".equals(key)) {
            result = R.mipmap.list_tag_img_luxury;
        } else if ("인스타감성".equals(key)) {
            result = R.mipmap.list_tag_img_insta;
        } else if ("할인혜택".equals(key)) {
            result = R.mipmap.list_tag_img_price;
        } else if ("미팅룸".equals(key)) {
            result = R.mipmap.list_tag_img_meeting;
        } else if ("외부음식반입".equals(key)) {
            result = R.mipmap.list_tag_img_food;
        } else if ("흡연실".equals(key)) {
            result = R.mipmap.list_tag_img_smoking;
        } else if ("복층".equals(key)) {
            result = R.mipmap.list_tag_img_duplex;
        }

        return result;
    }



    /**
     * Caches the row's child views so that reused rows skip the findViewById lookups.
     */
    public class ViewHolder {

        View item_container;
        LinearLayout item_description_container;
        LinearLayout item_tag_icon_container;
        ImageView item_store_image;
        ImageView itemMembershipImageView;
        TextView item_store_name;
        TextView item_store_tag;
        ImageView finder_grid_btn_report;

        TextView nearTextView;
        ImageView distanceBgImageView;

        TextView likeCntTextView;
    }
}
