/*
 * Shows tea cards through HeaderFooterAdapter's create and bind hooks, and supplies no header
 * holder. Each item row is an item_teacard view bound by TeaCardHolder with the type fixed at
 * construction. The footer is an activity_teacard_empty view whose empty and past-card sections
 * are shown or hidden by the current state. setState requests no redraw, so a new state only shows
 * once the footer is created or bound again.
 */
package com.dordelio.teaworm.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.TeaCardObject;
import com.dordelio.teaworm.listener.PositionClickListener;
import com.dordelio.teaworm.ui.holder.PastCardHolder;
import com.dordelio.teaworm.ui.holder.TeaCardHolder;

import java.util.ArrayList;

public class TeaCardAdapter extends HeaderFooterAdapter {

    private Context context;

    /**
     * Passed unchanged to every TeaCardHolder.bind call.
     */
    private int type;

    /**
     * Defaults to 0, which shows both footer sections.
     */
    private int state;

    private PositionClickListener listener;

    public TeaCardAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setListener(PositionClickListener listener) {
        this.listener = listener;
    }

    public void setLoadState(int state) {
        setState(state);
    }

    // 列表底部(空提示/过期茶卡入口)
    public void addItem(TeaCardObject footer) {
        setFooter(footer);
    }

    /**
     * Same as addItem: both only hand the object to setFooter.
     */
    public void add(TeaCardObject footer) {
        setFooter(footer);
    }

    public void addItems(ArrayList<TeaCardObject> cards) {
        setItems(cards);
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_teacard, parent, false);
        return new TeaCardHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_teacard_empty, parent, false);
        // Applied at creation as well as in bindFooterViewHolder, so a new footer starts in the
        // current state.
        applyState(view);
        return new PastCardHolder(view);
    }

    /**
     * Mapping: 1 shows only the past-card section, 2 only the empty notice, 3 neither, and any
     * other value, including the default 0, shows both.
     */
    private void applyState(View view) {
        LinearLayout emptyLayout = (LinearLayout) view.findViewById(R.id.layout_empty);
        LinearLayout pastCardLayout = (LinearLayout) view.findViewById(R.id.layout_pastcard);

        // state decides which of the empty and past-card sections are shown
        if (state == 1) {
            emptyLayout.setVisibility(View.GONE);
            pastCardLayout.setVisibility(View.VISIBLE);
        } else if (state == 2) {
            emptyLayout.setVisibility(View.VISIBLE);
            pastCardLayout.setVisibility(View.GONE);
        } else if (state == 3) {
            emptyLayout.setVisibility(View.GONE);
            pastCardLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            pastCardLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Items must be TeaCardObject instances, or this cast throws ClassCastException.
        TeaCardObject teaCardObject = (TeaCardObject) getItem(position);
        ((TeaCardHolder) holder).bind(teaCardObject, type);
    }

    @Override
    protected void bindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reapplied on every bind because a reused footer view keeps the visibility set by the
        // state it last saw. Calling setState and then rebinding the footer is how a new state
        // becomes visible.
        applyState(holder.itemView);
        ((PastCardHolder) holder).bind(listener);
    }
}
