/*
 * Shows a growing list of chat message strings in a RecyclerView, with one EmojiTextView row per
 * message. The messages live only in this adapter's list. addMessage appends to it and forces a
 * full rebind, and each bind reads the string at the row's position.
 */
package com.dordelio.teaworm.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.emoji.EmojiTextView;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter  extends RecyclerView.Adapter {

    private final List<String> messages = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only ChatViewHolder, whatever the view
        // type.
        bindMessage((ChatViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChatViewHolder(parent, viewType);
    }

    public ChatViewHolder createChatViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false so that RecyclerView, not the inflater, adds the row to the
        // parent.
        return new ChatViewHolder(inflater.inflate(
                R.layout.adapter_chat, parent, false));
    }

    public void bindMessage(ChatViewHolder holder, int position) {
        String message = messages.get(position);
        holder.messageTextView.setText(message);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void addMessage(String message) {
        messages.add(message);
        // Redraws every row, not only the new last one.
        notifyDataSetChanged();
    }

    static class ChatViewHolder extends RecyclerView.ViewHolder {
        private final EmojiTextView messageTextView;

        ChatViewHolder(View itemView) {
            super(itemView);
            // The cast assumes adapter_chat_text_view in the layout is an EmojiTextView.
            messageTextView = (EmojiTextView) itemView.findViewById(R.id.adapter_chat_text_view);
        }
    }
}
