/*
 * Drives the grid where the user picks photos for a topic chat. There is one cell per photo, plus
 * one trailing add cell while fewer than maxCount photos are present. Cell size is worked out from
 * the grid width, the column count and two spacing dimensions, and the same size is applied to
 * every cell. Photo cells are TalkDeleteGridHolder views bound with selectListener; the add cell
 * is a new TalkAddGridHolder built with addClickListener.
 */
package com.dordelio.teaworm.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.PhotoObject;
import com.dordelio.teaworm.listener.PositionListener;
import com.dordelio.teaworm.ui.holder.TalkAddGridHolder;
import com.dordelio.teaworm.ui.holder.TalkDeleteGridHolder;

import java.util.ArrayList;

/**
 * Comments: 主题聊天中添加图片
 */
public class TalkPhotoGridAdapter extends BaseAdapter {
    protected ArrayList<PhotoObject> photos;
    private Context context;
    private PositionListener selectListener;
    private View.OnClickListener addClickListener;
    private AbsListView.LayoutParams layoutParams;
    private int maxCount = 9;
    private int columnCount = 4;

    public TalkPhotoGridAdapter(ArrayList<PhotoObject> photos, Context context, int width, int columnCount,
                                PositionListener listener, View.OnClickListener addClickListener) {
        this.photos = photos;
        this.context = context;
        this.selectListener = listener;
        this.addClickListener = addClickListener;
        // The column count must be set before updateItemSize, which divides by it.
        setColumnCount (columnCount);
        updateItemSize (width);
    }

    public TalkPhotoGridAdapter(ArrayList<PhotoObject> photos, Context context, int width,
                                PositionListener listener, View.OnClickListener addClickListener) {
        this.photos = photos;
        this.context = context;
        this.selectListener = listener;
        this.addClickListener = addClickListener;
        // This constructor keeps the default of four columns.
        updateItemSize (width);
    }

    /**
     * Neither setter recomputes the cell size or notifies the grid; after setColumnCount,
     * updateItemSize must run again for the new count to take effect.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    @Override
    public int getCount() {
        int count = photos == null ? 0 : photos.size ();
        // With the default cap of 9, three photos give four cells (three photos plus the add
        // cell), and nine photos give nine cells with no add cell.
        return count < maxCount ? count + 1 : count;
    }

    @Override
    public Object getItem(int position) {
        // The add cell sits at position photos.size(), where this lookup would throw.
        return photos.get (position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void updateItemSize(int listWidth) {
        int space = context.getResources ().getDimensionPixelSize (R.dimen.dimen_5);
        int gridPadding = context.getResources ().getDimensionPixelSize (R.dimen.dimen_10);
        // Example: width 720, space 10, padding 20 and 4 columns give (720 - (10 * 3 + 20 * 2)) /
        // 4 = 162 px square; integer division drops any remainder.
        int size = (listWidth - (space * (columnCount - 1) + (gridPadding * 2))) / columnCount;
        layoutParams = new AbsListView.LayoutParams (size, size);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A cell is a photo cell unless the list is under the cap and this is the trailing slot at
        // index photos.size(); photos must be non-null here.
        if (photos.size () == maxCount || position != photos.size ()) {
            final TalkDeleteGridHolder holder;
            // The holder is itself the view, so a recycled add cell fails this check and is
            // replaced rather than cast.
            if (view == null || !(view instanceof TalkDeleteGridHolder)) {
                holder = new TalkDeleteGridHolder (parent.getContext ());
                holder.setLayoutParams (layoutParams);
                holder.setTag (holder);
                view = holder;
            } else {
                holder = (TalkDeleteGridHolder) view;
            }
            holder.setItemListener (selectListener);
            holder.bindPhoto (photos.get (position), position);
        } else {
            // The add cell is built anew on every call and is never taken from a recycled view.
            final TalkAddGridHolder holder = new TalkAddGridHolder (parent.getContext (), addClickListener);
            holder.setLayoutParams (layoutParams);
            view = holder;
        }

        return view;
    }
}
