/*
 * Binds one reply row in a RecyclerView list. newInstance looks up the row's child views once by
 * id and keeps them in the holder, so setData can fill them on every bind without searching again.
 * setData writes the writer's name, the message and a formatted creation time. It shows the delete
 * icon only when the reply's writer id equals the given id, and it wires that icon to the
 * callback's delete method with the reply's id.
 */
package com.dralera.cupfly.adapter.ViewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralera.cupfly.R;
import com.dralera.cupfly.callback.OnReplyCallback;
import com.dralera.cupfly.dto.ItemReply;
import com.dralera.cupfly.utils.GeneralUtils;

public class ReplyHolder extends RecyclerView.ViewHolder{
    private ImageView iconImageView = null;
    private ImageView delImageView = null;
    private ImageView bottomLineImageView = null;
    private TextView nameTextView = null;
    private TextView replyTextView = null;
    private TextView dateTextView = null;

    public ReplyHolder(View itemView, ImageView iconImageView, ImageView delImageView, ImageView bottomLineImageView, TextView nameTextView, TextView replyTextView, TextView dateTextView ){
        super(itemView);
        this.iconImageView = iconImageView;
        this.delImageView = delImageView;
        this.bottomLineImageView = bottomLineImageView;
        this.nameTextView = nameTextView;
        this.replyTextView = replyTextView;
        this.dateTextView = dateTextView;
    }
    public static ReplyHolder newInstance(View parent) {
        // findViewById returns null when an id is absent from the inflated layout, and setData
        // would then fail on that view.
        ImageView iconImageView = (ImageView)parent.findViewById(R.id.imgIcon);
        ImageView delImageView = (ImageView) parent.findViewById(R.id.delImageView);
        ImageView bottomLineImageView = (ImageView) parent.findViewById(R.id.bottomLineImageView);
        TextView nameTextView = (TextView) parent.findViewById(R.id.replyNameTextView);
        TextView replyTextView = (TextView) parent.findViewById(R.id.replyTextView);
        TextView dateTextView = (TextView) parent.findViewById(R.id.replyCreateTextView);
        return new ReplyHolder(parent, iconImageView,delImageView,bottomLineImageView,nameTextView,replyTextView,dateTextView);
    }
    public void setData(Context context, int position, final ItemReply item, String myIdString, final OnReplyCallback onReplyCallback) {
        // Delegates with itemViewType 0; the other overload's body never reads the view type.
        setData(context, position,0, item, myIdString, onReplyCallback);
    }
    public void setData(Context context,int position, int itemViewType, final ItemReply item, String myIdString, final OnReplyCallback onReplyCallback) {
        // A null item leaves the views untouched, so a recycled row keeps whatever it showed
        // before.
        if(item != null) {

            nameTextView.setText(item.writer_name);
            replyTextView.setText(item.message);
            // creation must hold a decimal long such as "1500000000000"; any other text, or null,
            // throws NumberFormatException here.
            long creationLong = Long.parseLong(item.creation);
            String regDate = GeneralUtils.getStringTimeFromTimestamp(creationLong);
            dateTextView.setText(regDate);

            // writer_id must not be null or this throws; a null myIdString only hides the icon.
            if(item.writer_id.equals(myIdString)){
                delImageView.setVisibility(View.VISIBLE);
            }else{
                delImageView.setVisibility(View.GONE);
            }

            // The listener captures this bind's item, so a rebound row deletes the reply it now
            // shows; with no callback, no listener is set on this bind.
            if(onReplyCallback != null) {
                delImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        onReplyCallback.onReplyDelete(item.info_reply_id);
                    }
                });
            }


        }
    }
}
