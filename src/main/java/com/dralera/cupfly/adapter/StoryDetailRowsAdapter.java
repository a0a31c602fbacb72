/*
 * Declares fields for rendering a story's detail rows: the row items, the parent story, Picasso,
 * an inflater, click and long-click listeners and size values. It also declares public string
 * constants that name each row type. No methods are declared, so the class holds only state and
 * constants.
 */
package com.dralera.cupfly.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dralera.cupfly.activities.BaseActivity;
import com.dralera.cupfly.dto.ItemStoryRowDto;
import com.dralera.cupfly.dto.StoryItemDto;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class StoryDetailRowsAdapter {
    private static final int MAP_ZOOM = 17;
    /**
     * Weak references leave views collectable while still keeping them reachable for cleanup.
     */
    private List<WeakReference<View>> mRecycleList = new ArrayList<WeakReference<View>>();
    private Context mContext;
    private BaseActivity mActivity;
    private List<ItemStoryRowDto> mItems;
    private Picasso dPicasso;
    private LayoutInflater mInflater;
    private View.OnClickListener itemClickListener;
    private View.OnLongClickListener itemLongClickListener;
    private int widthPixels;
    private int other_width = 0;
    private int other_height = 0;

    private StoryItemDto parentItem;

    /**
     * These are public so other code can compare a row's type against them as plain strings.
     */
    public static final String TYPE_MERGED_PHOTO = "goup";
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_MAP = "map";
    public static final String TYPE_REPLY = "reply";
    public static final String TYPE_DAY = "day";
    public static final String TYPE_LIKE_HEAD = "like_header";
    public static final String TYPE_OTHER_STORY_HEADER = "other_story_header";
}
