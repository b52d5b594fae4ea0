/*
 * Lists teahouses as item rows of a HeaderFooterAdapter and can add a footer row that calls back
 * through a PositionClickListener. A typed copy of the list reference is kept so rows can be read
 * without casting.
 */
package com.dordelio.teaworm.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.TeahouseItemObject;
import com.dordelio.teaworm.listener.PositionClickListener;
import com.dordelio.teaworm.listener.PositionListener;
import com.dordelio.teaworm.ui.holder.SkipHolder;

import java.util.ArrayList;
import java.util.List;

public class TeahouseAdapter extends HeaderFooterAdapter {
    private PositionListener itemListener;
    private PositionClickListener footerListener;
    /**
     * The same list that is passed to the base setItems, kept under its own type for
     * bindItemViewHolder.
     */
    private ArrayList<TeahouseItemObject> items2;

    public void setItems(ArrayList<TeahouseItemObject> items) {
        this.items2 = items;
        // The raw List cast picks the base class's setItems; without it the call would resolve to
        // this overload again and recurse until the stack overflows.
        setItems((List) items);
    }

    public void setItemListener(PositionListener listener) {
        this.itemListener = listener;
    }

    public void setFooterListener(PositionClickListener listener) {
        this.footerListener = listener;
    }

    // 列表底部"我要入驻"
    public void addItem(TeahouseItemObject footer) {
        // Despite its name this sets the footer rather than adding a row; the footer object itself
        // is not passed to SkipHolder, which only gets footerListener.
        setFooter(footer);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setItems has been called with a non-null list, so a footer set
        // earlier stays hidden until then.
        return (items2 == null) ? 0 : super.getItemCount();
    }


    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nearby_layout, parent, false);
        return new TeahouseItemViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teahouse_footer, parent, false);
        return new SkipHolder(view);
    }

    @Override
    protected void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        TeahouseItemObject item = items2.get(position);
        TeahouseItemViewHolder itemHolder = (TeahouseItemViewHolder) holder;
        // Null entries are not bound, so that row's holder is left as it was.
        if (item != null) {
            itemHolder.bind(item, position, itemListener);
        }
    }

    @Override
    protected void bindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SkipHolder) holder).bind(footerListener);
    }

}
