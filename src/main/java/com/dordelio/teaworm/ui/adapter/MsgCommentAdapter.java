/*
 * Shows MsgCommentObject entries in a RecyclerView, one MsgCommentViewHolder per entry. Each
 * holder receives its entry and the shared TextActionListener.
 */
package com.dordelio.teaworm.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.MsgCommentObject;
import com.dordelio.teaworm.listener.TextActionListener;
import com.dordelio.teaworm.ui.holder.MsgCommentViewHolder;

import java.util.ArrayList;

public class MsgCommentAdapter extends RecyclerView.Adapter {
    private ArrayList<MsgCommentObject> comments;
    private TextActionListener listener;

    public void setComments(ArrayList<MsgCommentObject> comments) {
        // Stores the given list reference and does not notify, so the caller must call
        // notifyDataSetChanged afterwards.
        this.comments = comments;
    }

    public void setListener(TextActionListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MsgCommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_comment_recycleview, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerView, int position) {
        MsgCommentViewHolder holder = (MsgCommentViewHolder) recyclerView;
        // A null list or a position past the end of the list leaves the holder unbound, so it
        // keeps its earlier content instead of throwing.
        if (holder != null && this.comments != null && position < this.comments.size()) {
            holder.bind(this.comments.get(position), this.listener);
        }
    }

    @Override
    public int getItemCount() {
        return this.comments == null ? 0 : this.comments.size();
    }
}
