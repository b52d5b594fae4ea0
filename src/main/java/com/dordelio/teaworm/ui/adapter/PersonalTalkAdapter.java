/*
 * Drives a RecyclerView for a personal page made of a UserInfoObject header, TalkDetailObject rows
 * and an empty footer. It uses HeaderFooterAdapter's hooks with raw types, so the header and the
 * items are cast when read. isSelf and itemMode are fixed at construction and shape every row, and
 * the two listeners set later are passed into each bind.
 */
package com.dordelio.teaworm.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.entity.UserInfoObject;
import com.dordelio.teaworm.listener.TalkActionListener;
import com.dordelio.teaworm.listener.UserActionListener;
import com.dordelio.teaworm.ui.holder.EmptyHolder;
import com.dordelio.teaworm.ui.holder.TalkDetailHolder;
import com.dordelio.teaworm.ui.holder.UserInfoHolder;

public class PersonalTalkAdapter extends HeaderFooterAdapter {
    /**
     * Passed to every TalkDetailHolder when it is created, so it applies to all rows.
     */
    private int itemMode;
    private TalkActionListener talkListener;
    private UserActionListener topListener;
    private boolean isSelf = false;

    public PersonalTalkAdapter(boolean isSelf, int itemMode) {
        this.isSelf = isSelf;
        this.itemMode = itemMode;
    }

    public void setTopListener(UserActionListener topListener) {
        this.topListener = topListener;
    }

    public void setTalkListener(TalkActionListener listener) {
        this.talkListener = listener;
    }

    // 头部的用户信息
    public UserInfoObject getUserInfo() {
        return (UserInfoObject) getHeader();
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return new UserInfoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personal_top, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new TalkDetailHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycle_speak, parent, false), this.itemMode);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return new EmptyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty, parent, false));
    }

    @Override
    protected void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserInfoObject user = (UserInfoObject) getHeader();
        UserInfoHolder infoHolder = (UserInfoHolder) holder;
        if (infoHolder != null) {
            // isSelf ^ true is the negation of isSelf, so the header receives true when the page
            // is not the user's own.
            infoHolder.bind(user, this.topListener, this.isSelf ^ true);
        }
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        TalkDetailObject object = (TalkDetailObject) getItem(position);
        TalkDetailHolder talkHolder = (TalkDetailHolder) holder;
        // Keeps this holder out of RecyclerView's recycle pool, so rows bound here get newly
        // created holders instead of reused ones.
        holder.setIsRecyclable(false);
        if (talkHolder != null) {
            // Unlike the header, the row receives isSelf unchanged.
            talkHolder.bindDetail(object, position, this.talkListener, this.isSelf);
        }
    }

    @Override
    protected void bindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
