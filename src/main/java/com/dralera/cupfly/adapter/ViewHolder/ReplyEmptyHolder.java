/*
 * Holds an already inflated row view for RecyclerView, with no child lookups and no data binding.
 */
package com.dralera.cupfly.adapter.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ReplyEmptyHolder extends RecyclerView.ViewHolder {
    public ReplyEmptyHolder(View view) {
        super(view);
    }
    public static ReplyEmptyHolder newInstance(View parent) {
        return new ReplyEmptyHolder(parent);
    }
}
