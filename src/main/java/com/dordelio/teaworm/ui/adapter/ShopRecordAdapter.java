/*
 * Shows shop records as the item rows of a HeaderFooterAdapter, each inflated from
 * item_shop_record and bound to a ShopRecordHolder together with one shared ValueChangeListener.
 */
package com.dordelio.teaworm.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.ShopRecordObject;
import com.dordelio.teaworm.listener.ValueChangeListener;
import com.dordelio.teaworm.ui.holder.ShopRecordHolder;

import java.util.ArrayList;

public class ShopRecordAdapter extends HeaderFooterAdapter {

    /**
     * Handed to each holder when it is bound, so set it before data is shown; holders bound
     * earlier keep the listener they were given.
     */
    ValueChangeListener listener;

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public void setListener(ValueChangeListener listener) {
        this.listener = listener;
    }

    public void setData(ArrayList<ShopRecordObject> records) {
        // Records go into the base adapter's item list, and bindItemViewHolder reads them back
        // through getItem.
        setItems(records);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_shop_record, parent, false);
        viewHolder = new ShopRecordHolder(itemView);
        return viewHolder;
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ShopRecordHolder) holder).bind((ShopRecordObject) getItem(position), listener);
    }

    @Override
    protected void bindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
