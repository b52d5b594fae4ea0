/*
 * A GridLayoutManager that, when it has a PhotoGridAdapter2 reporting a positive item height,
 * measures itself as exactly tall enough for every row. Otherwise, or if that calculation throws,
 * it falls back to the normal grid measurement.
 */
package com.dordelio.teaworm.ui.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dordelio.teaworm.ui.adapter.PhotoGridAdapter2;

public class DragGridLayoutmanager extends GridLayoutManager {
    private PhotoGridAdapter2 adapter;

    public void setAdapter(PhotoGridAdapter2 adapter) {
        this.adapter = adapter;
    }

    public DragGridLayoutmanager(Context context, int spanCount)
    {
        super(context, spanCount);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        try {
            if (adapter != null && adapter.getItemHeight() > 0) {
                // Width is taken from the spec size alone, whatever the spec mode.
                int width = View.MeasureSpec.getSize(widthSpec);
                int itemHeight = adapter.getItemHeight();
                int height = (adapter.getItemCount() / getSpanCount());
                if ((adapter.getItemCount() % getSpanCount()) > 0) {
                    height += 1;
                }
                height *= itemHeight;
                setMeasuredDimension(width, height);
            } else
                super.onMeasure(recycler, state, widthSpec, heightSpec);
        } catch (Exception e) {
            // Any exception, including a zero span count, falls back to the superclass
            // measurement.
            super.onMeasure(recycler, state, widthSpec, heightSpec);

        }

    }

}
