// Stand-in for RongCloud IMKit's ConversationFragment: lists the messages of the conversation named by its
// rong://<package>/conversation/<type>?targetId= URI (setUri, else the activity's intent data) and sends a
// typed text message into the IM store. Opening it marks the conversation read.
package io.rong.imkit.fragment;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.Locale;

/**
 * Each message shows as one line of the sender's cached name, or their id, then the text. Content
 * that is not a TextMessage shows as empty text. Unlike IMKit's conversation screen, there is no
 * voice, image or emoji input. History comes only from the local RongIMClient store.
 */
public class ConversationFragment extends Fragment {

    private Uri uri;
    private ArrayAdapter<String> adapter;
    private EditText input;

    public void setUri(Uri uri) {
        this.uri = uri;
        refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(context);
        input = new EditText(context);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        bar.addView(send);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void send() {
        RongIMClient client = RongIM.getInstance().getRongIMClient();
        String text = input.getText().toString().trim();
        if (client != null && conversationUri() != null && !text.isEmpty()) {
            client.sendMessage(type(), conversationUri().getQueryParameter("targetId"), new TextMessage(text));
            input.setText("");
            refresh();
        }
    }

    private void refresh() {
        RongIMClient client = RongIM.getInstance().getRongIMClient();
        if (adapter == null) {
            return;
        }
        adapter.clear();
        if (client == null || conversationUri() == null) {
            return;
        }
        String targetId = conversationUri().getQueryParameter("targetId");
        client.clearMessagesUnreadStatus(type(), targetId);
        for (Message message : client.getMessages(type(), targetId)) {
            UserInfo sender = RongIM.getInstance().getUserInfo(message.getSenderUserId());
            String name = sender != null ? sender.getName() : message.getSenderUserId();
            String text = message.getContent() instanceof TextMessage ? ((TextMessage) message.getContent()).getContent() : "";
            adapter.add(name + ": " + text);
        }
    }

    private Uri conversationUri() {
        Activity activity = getActivity();
        if (uri == null && activity != null && activity.getIntent() != null) {
            uri = activity.getIntent().getData();
        }
        return uri;
    }

    private ConversationType type() {
        return ConversationType.valueOf(conversationUri().getLastPathSegment().toUpperCase(Locale.US));
    }
}
