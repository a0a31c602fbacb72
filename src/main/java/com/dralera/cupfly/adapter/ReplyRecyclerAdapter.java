/*
 * RecyclerView adapter that shows ItemReply entries using a single cell layout, created through
 * ReplyHolder.newInstance. Binding is handed to ReplyHolder.setData along with the position, the
 * current user's id string and an OnReplyCallback. A null list counts as zero items.
 * setListOfItems swaps the list without notifying, so the caller must call a notify method before
 * the view reflects the new data.
 */
package com.dralera.cupfly.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralera.cupfly.R;
import com.dralera.cupfly.adapter.ViewHolder.ReplyHolder;
import com.dralera.cupfly.callback.OnReplyCallback;
import com.dralera.cupfly.dto.ItemReply;

import java.util.ArrayList;

public class ReplyRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every position reports this type, so onCreateViewHolder always takes this case, and the
     * throwing default is reached only with other type values.
     */
    private final int TYPE_DEFAULT = 0;
    private ArrayList<ItemReply> listOfItems = new ArrayList();
    private Context mContext = null;
    private String myIdString = null;
    private OnReplyCallback onReplyCallback = null;
    /**
     * The reference is replaced without copying the list or notifying the RecyclerView.
     */
    public void setListOfItems(ArrayList<ItemReply> data){
        listOfItems = data;
    }
    public ReplyRecyclerAdapter(Context context, ArrayList<ItemReply> items, String myIdString, OnReplyCallback onReplyCallback) {
        mContext = context;
        listOfItems = items;
        this.myIdString = myIdString;
        this.onReplyCallback = onReplyCallback;
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Only one row type exists
        return isEmptyView(position) ? TYPE_DEFAULT : TYPE_DEFAULT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        View itemView;
        switch (viewType) {
            case TYPE_DEFAULT:
                itemView = LayoutInflater.from(context).inflate(R.layout.cell_list_reply, parent, false);
                return ReplyHolder.newInstance(itemView);
            default:
                throw new RuntimeException("There is no type that matches the type "
                        + viewType
                        + " + make sure your using types correctly");
        }

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        switch (getItemViewType(position)) {
            case TYPE_DEFAULT:
                ReplyHolder holder = (ReplyHolder) vh;
                // If the list is null or shorter than the position, the holder is left showing its
                // previous contents instead of throwing.
                if(listOfItems != null && listOfItems.size() > position) {
                    ItemReply dataItem = listOfItems.get(position);
                    holder.setData(mContext, position, dataItem, myIdString, onReplyCallback);

                }
                break;
        }
    }

    /**
     * True only for position 0 when the list is null or empty; it feeds getItemViewType, where
     * both outcomes give TYPE_DEFAULT.
     */
    private boolean isEmptyView(int position) {
        return position == 0 && visibleEmptyView();
    }

    private boolean visibleEmptyView() {
        return (listOfItems == null ||listOfItems.size() == 0);
    }
    /**
     * A null list yields 0, so the RecyclerView shows nothing and never binds.
     */
    private int getCount() {
        return listOfItems == null ? 0 : listOfItems.size() ;
    }
}
