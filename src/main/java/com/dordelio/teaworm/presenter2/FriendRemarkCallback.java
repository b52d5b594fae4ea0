/*
 * Handles the remark-list reply for FriendRemarkPresenter: on code 1 it rebuilds the presenter's
 * remarkList from the JSON body, keeps followed friends with their cached conversation and
 * refreshed user info, and drops the private conversations of the rest. Any other code, or a
 * request error, reports failure; with no fragment attached nothing is touched.
 */
package com.dordelio.teaworm.presenter2;

import android.net.Uri;

import com.dordelio.teaworm.RongUserInfo;
import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.UserRemarkObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.utils.ApiClient;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;

import org.json.JSONObject;

class FriendRemarkCallback implements RequestCallback {
	final FriendRemarkPresenter presenter;

	 FriendRemarkCallback(FriendRemarkPresenter friendRemarkPresenter) {
		 this.presenter = friendRemarkPresenter;
	}

	@Override
	public void onResult(int code, String msg, String body, JSONObject json) {
		if (this.presenter.fragment != null) {
			if (code == 1) {
				// The list is cleared before parsing, so it holds only this reply's followed
				// friends.
				this.presenter.remarkList.clear();
				ArrayList<UserRemarkObject> talkList = (ArrayList<UserRemarkObject>) GsonTools.changeGsonToList(body, UserRemarkObject.class);
				for (int i = 0; i < talkList.size(); i++) {
					UserRemarkObject t = talkList.get(i);
					// An isFocusOn of "1" keeps the friend; its remark name and head image become
					// the user info shown for that id.
					if (t.getIsFocusOn().equals("1")) {
						t.setConversation(this.presenter.conversations.get(t.getFriendUserId()));
						RongUserInfo.getInstance().refreshUserInfo(new UserInfo(t.getFriendUserId(), t.getFriendRemarkName(), Uri.parse(t.getFriendHeadImg())));
						this.presenter.remarkList.add(t);
					} else {
						// Friends not followed lose their unread marks and their private
						// conversation.
						RongIM.getInstance().getRongIMClient()
								.clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, t.getFriendUserId());
						RongIM.getInstance().getRongIMClient()
								.removeConversation(Conversation.ConversationType.PRIVATE, t.getFriendUserId());
					}
				}
				this.presenter.fragment.onRemarkListLoaded(this.presenter.remarkList);
			} else {
				this.presenter.fragment.onRemarkLoadFailed();
			}
		}
	}

	@Override
	public void onError(ApiClient.ErrorType errorType, String errorMsg) {
		if (this.presenter.fragment != null) {
			this.presenter.fragment.onRemarkLoadFailed();
		}
	}
}
