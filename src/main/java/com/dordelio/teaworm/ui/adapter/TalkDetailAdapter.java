/*
 * Shows a talk with its comments on one RecyclerView: the TalkDetailObject is the header of a
 * HeaderFooterAdapter, each TalkComObject is an item row, and an optional TalkComObject acts as
 * the footer that shows the empty-comments hint. The two listeners passed to the constructor go to
 * the header and to the comment rows.
 */
package com.dordelio.teaworm.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.TalkComObject;
import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.listener.ImageListener;
import com.dordelio.teaworm.listener.TalkCommentListener;
import com.dordelio.teaworm.ui.holder.TalkComViewHolder;
import com.dordelio.teaworm.ui.holder.TalkDetailHolder2;
import com.dordelio.teaworm.ui.holder.VisibilityViewHolder;

import java.util.ArrayList;

public class TalkDetailAdapter extends HeaderFooterAdapter {

    private ImageListener listener;

    private TalkCommentListener commentListener;

    public TalkDetailAdapter(ImageListener listener, TalkCommentListener commentListener) {
        this.listener = listener;
        this.commentListener = commentListener;
    }

    public void setTalkDetail(TalkDetailObject talkDetail) {
        setHeader(talkDetail);
    }

    public void setComments(ArrayList<TalkComObject> comments) {
        // Comments are stored as the base adapter's items and come back through getItem in
        // bindItemViewHolder.
        setItems(comments);
    }

    // 没有评论时的底部空提示,null 时不显示
    public void setEmptyComment(TalkComObject emptyComment) {
        setFooter(emptyComment);
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_talk_detail_layout, parent, false);
        TalkDetailHolder2 holder = new TalkDetailHolder2(view);
        // The header holder is kept out of RecyclerView's recycling pool, so it is not reused for
        // another position.
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_layout, parent, false);
        return new TalkComViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_empty, parent, false);
        return new VisibilityViewHolder(view);
    }

    @Override
    protected void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds from the stored header, not from the position.
        TalkDetailObject detailObject = (TalkDetailObject) getHeader();
        ((TalkDetailHolder2) holder).bind(detailObject, listener);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        TalkComObject comObject = (TalkComObject) getItem(position);
        ((TalkComViewHolder) holder).bind(comObject, commentListener);
    }

    @Override
    protected void bindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer row binds no data; only its inflated item_comment_empty layout is shown.
        Logger.i("fotter");
    }
}
