/*
 * Binds MsgReferObject entries to MsgReferViewHolder rows in a RecyclerView, and all rows share
 * one TextActionListener.
 */
package com.dordelio.teaworm.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.MsgReferObject;
import com.dordelio.teaworm.listener.TextActionListener;
import com.dordelio.teaworm.ui.holder.MsgReferViewHolder;

import java.util.ArrayList;

public class MsgReferAdapter extends RecyclerView.Adapter {
    private ArrayList<MsgReferObject> refers;
    private TextActionListener listener;

    public void setRefers(ArrayList<MsgReferObject> refers) {
        // Stores the list as given without notifying the RecyclerView, so a refresh call must
        // follow.
        this.refers = refers;
    }

    public void setListener(TextActionListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MsgReferViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_refer_recycler, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerView, int position) {
        MsgReferViewHolder holder = (MsgReferViewHolder) recyclerView;
        // A null list or a position past the end of the list leaves the holder unbound rather than
        // throwing.
        if (holder != null && this.refers != null && position < this.refers.size()) {
            holder.bind(this.refers.get(position), this.listener);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.refers == null ? 0 : this.refers.size();
    }
}
