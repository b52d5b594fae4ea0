/*
 * Lists UserRemarkObject entries as conversation rows, giving each row's holder the remark, its
 * position and the registered click listener. setRemarks replaces the list without sending a
 * change notification, and a null list counts as zero rows.
 */
package com.dordelio.teaworm.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.UserRemarkObject;
import com.dordelio.teaworm.ui.holder.ConversationViewHolder;

import java.util.ArrayList;

public class UserRemarkAdapter extends RecyclerView.Adapter {

    /**
     * Public and held by reference, so outside changes show up on the next bind.
     */
    public ArrayList<UserRemarkObject> remarks;
    private OnItemClickListener itemClickListener;

    public UserRemarkAdapter() {

    }

   public void setOnItemClickListener(OnItemClickListener listener){
        itemClickListener = listener;
    }

    public void setRemarks(ArrayList<UserRemarkObject> remarks) {
        this.remarks = remarks;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chat_list, parent, false);
        ConversationViewHolder holder = new ConversationViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConversationViewHolder conversationViewHolder = (ConversationViewHolder) holder;
        // Reached only for positions below getItemCount, so remarks is non-null here.
        UserRemarkObject conversation = remarks.get(position);
        if (conversationViewHolder != null) {
            // The click listener is passed as is, even when none has been set.
            conversationViewHolder.bind(conversation, position, itemClickListener);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing, so the adapter can be attached before
        // setRemarks.
        return remarks == null ? 0 : remarks.size();
    }

    public interface  OnItemClickListener{
         /**
          * Called with the tapped remark and its position.
          */
         void onItemClick(UserRemarkObject object ,int position);
    }
}
