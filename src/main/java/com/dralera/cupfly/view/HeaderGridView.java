package com.dralera.cupfly.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * A GridView with header rows above the items, like ListView's. Each header fills a whole row:
 * setAdapter wraps the adapter so that a header takes the first cell of its row and the other
 * cells of that row stay empty. Headers must be added before setAdapter. Item positions seen by
 * the grid (scroll counts, selection) include the header cells.
 */
public class HeaderGridView extends GridView {

	private ArrayList<View> mHeaderViews = new ArrayList<View>();

	public HeaderGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addHeaderView(View v) {
		FrameLayout container = new FullWidthLayout(getContext());
		container.addView(v);
		mHeaderViews.add(container);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (mHeaderViews.size() > 0) {
			super.setAdapter(new HeaderViewGridAdapter(adapter));
		} else {
			super.setAdapter(adapter);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (getAdapter() instanceof HeaderViewGridAdapter) {
			((HeaderViewGridAdapter) getAdapter()).setNumColumns(getNumColumns());
		}
	}

	/**
	 * Measures its child across the whole grid instead of one column.
	 */
	private class FullWidthLayout extends FrameLayout {

		public FullWidthLayout(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			int width = HeaderGridView.this.getMeasuredWidth() - HeaderGridView.this.getPaddingLeft() - HeaderGridView.this.getPaddingRight();
			super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
		}
	}

	/**
	 * Header rows first, numColumns cells each, then the wrapped adapter's items.
	 */
	private class HeaderViewGridAdapter extends BaseAdapter {

		private ListAdapter mAdapter;
		private int mNumColumns = 1;

		public HeaderViewGridAdapter(ListAdapter adapter) {
			mAdapter = adapter;
		}

		public void setNumColumns(int numColumns) {
			if (numColumns > 0 && mNumColumns != numColumns) {
				mNumColumns = numColumns;
				notifyDataSetChanged();
			}
		}

		private int getHeaderCellCount() {
			return mHeaderViews.size() * mNumColumns;
		}

		@Override
		public int getCount() {
			return getHeaderCellCount() + mAdapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			if (position < getHeaderCellCount()) {
				return null;
			}
			return mAdapter.getItem(position - getHeaderCellCount());
		}

		@Override
		public long getItemId(int position) {
			if (position < getHeaderCellCount()) {
				return -1;
			}
			return mAdapter.getItemId(position - getHeaderCellCount());
		}

		@Override
		public boolean hasStableIds() {
			return mAdapter.hasStableIds();
		}

		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}

		@Override
		public boolean isEnabled(int position) {
			if (position < getHeaderCellCount()) {
				return false;
			}
			return mAdapter.isEnabled(position - getHeaderCellCount());
		}

		@Override
		public int getViewTypeCount() {
			return mAdapter.getViewTypeCount();
		}

		@Override
		public int getItemViewType(int position) {
			// Header cells are never recycled.
			if (position < getHeaderCellCount()) {
				return AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
			}
			return mAdapter.getItemViewType(position - getHeaderCellCount());
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (position < getHeaderCellCount()) {
				View header = mHeaderViews.get(position / mNumColumns);
				if (position % mNumColumns == 0) {
					return header;
				}
				// The rest of a header row: an invisible cell as tall as the header.
				View filler = new View(parent.getContext());
				filler.setVisibility(View.INVISIBLE);
				filler.setMinimumHeight(header.getHeight());
				return filler;
			}
			return mAdapter.getView(position - getHeaderCellCount(), convertView, parent);
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			super.registerDataSetObserver(observer);
			mAdapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			super.unregisterDataSetObserver(observer);
			mAdapter.unregisterDataSetObserver(observer);
		}
	}
}
