/*
 * Feeds a RecyclerView with an optional header of recommended accounts, a list of FocusObject rows
 * and a blank footer, using HeaderFooterAdapter's create and bind hooks. The follow flag, the
 * cancel flag and the column count are fixed at construction. The listener set through
 * setFocusListener is passed to the holders on every bind, so it should be set before any rows are
 * bound.
 */
package com.dordelio.teaworm.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.FocusObject;
import com.dordelio.teaworm.entity.FocusRecommendObject;
import com.dordelio.teaworm.listener.ValueChangeListener;
import com.dordelio.teaworm.ui.holder.BlankViewHolder;
import com.dordelio.teaworm.ui.holder.FocusViewHolder;
import com.dordelio.teaworm.ui.holder.FocusViewHolder2;

import java.util.ArrayList;

public class FocusAdapter extends HeaderFooterAdapter<RecyclerView.ViewHolder, ArrayList<FocusRecommendObject>, FocusObject, FocusObject> {
    private ValueChangeListener focusListener;
    /**
     * Used only by the header holder, which receives it together with the recommendation list.
     */
    private int columnCount;
    private boolean showCancel;
    private boolean showFollow;

    public FocusAdapter(boolean showFollow, boolean showCancel, int columnCount) {
        this.showFollow = showFollow;
        this.showCancel = showCancel;
        this.columnCount = columnCount;
    }

    public void setFocusListener(ValueChangeListener focusListener) {
        this.focusListener = focusListener;
    }

    public void setFocusItems(ArrayList<FocusObject> focusItems) {
        // A null list is replaced by an empty one, so the base class always holds a list.
        setItems(focusItems == null ? new ArrayList<FocusObject>() : focusItems);
    }

    // 头部的推荐关注,null 时不显示头部
    public void setRecommendItems(ArrayList<FocusRecommendObject> recommendItems) {
        setHeader(recommendItems);
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return new FocusViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_focus_top_view, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new FocusViewHolder2(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personal_focus, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return new BlankViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty, parent, false));
    }

    @Override
    protected void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        FocusViewHolder focusViewHolder = (FocusViewHolder) holder;
        // Raw cast from the header's type. A null header leaves the header view unbound.
        ArrayList<FocusRecommendObject> recommendList = (ArrayList) getHeader();
        if (recommendList != null) {
            focusViewHolder.bindFocus(recommendList, this.focusListener, this.columnCount);
        }
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        FocusViewHolder2 focusViewHolder2 = (FocusViewHolder2) holder;
        FocusObject focusObject = getItem(position);
        // A null item leaves the row unbound, so a reused holder keeps the content it showed
        // before.
        if (focusViewHolder2 != null && focusObject != null) {
            focusViewHolder2.bind(focusObject, this.showFollow, this.showCancel, this.focusListener, position);
        }
    }

    @Override
    protected void bindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
