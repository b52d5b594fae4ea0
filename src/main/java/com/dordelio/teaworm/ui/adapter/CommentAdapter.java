/*
 * Shows a list of comments in a RecyclerView, inflating item_comment_detail for each row and
 * handing the row's CommentObject and the shared ActionListener to a CommentHolder; the list and
 * listener are plain references that the caller replaces through the setters.
 */
package com.dordelio.teaworm.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.CommentObject;
import com.dordelio.teaworm.listener.ActionListener;
import com.dordelio.teaworm.ui.holder.CommentHolder;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter {

    private List<CommentObject> comments;
    private ActionListener listener;

    /**
     * Only swaps the reference and does not notify, so rows already on screen keep their old data
     * until the caller notifies the adapter.
     */
    public void setComments(List<CommentObject> comments) {
        this.comments = comments;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_detail, parent, false);
        return new CommentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentHolder commentHolder = (CommentHolder) holder;
        // Skips binding when no list is set or the position is past its end, so a list swapped
        // without notifying cannot cause an index error here.
        if (commentHolder != null && comments != null && position < comments.size()) {
            CommentObject comment = comments.get(position);
            commentHolder.bind(comment, listener);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView asks for no rows before setComments is
        // called.
        return comments == null ? 0 : comments.size();
    }
}
