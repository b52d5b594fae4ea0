/*
 * Handles the server reply to posting a comment from AddCommentActivity. Both paths re-enable the
 * submit button and close the progress dialog. On success it builds a TalkComObject locally from
 * the current user's profile, the returned data string as its id, and the activity's talk and
 * reply target. It then posts that object on the EventBus with event code 11 and finishes the
 * activity; any other response code just shows the server message. Both callbacks return early
 * when the activity is already finishing, so a late reply never touches a closing screen.
 */
package com.dordelio.teaworm.ui.activity.circle;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.TalkComObject;
import com.dordelio.teaworm.entity.UserInfoObject;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;

import org.json.JSONObject;

class AddCommentCallback implements RequestCallback {
    final AddCommentActivity activity;
    /**
     * The submitted text, kept so the locally built comment can show it without fetching it again.
     */
    final String content;

    AddCommentCallback(AddCommentActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onResult(int responseCode, String msg, String data, JSONObject json) {
        if (activity.isFinishing()) {
            return;
        }
        activity.submitBtn.setEnabled(true);
        activity.showDiadlogDismiss();
        // Only code 1 counts as success; a reply with code 0, for example, falls to the toast
        // branch and shows msg.
        if (responseCode == 1) {
            TalkComObject talkComObject = new TalkComObject();
            UserInfoObject userInfoObject = TeawormApplication.getInstance().getUserInfo();
            talkComObject.setCertification(userInfoObject.getCertification());
            talkComObject.setCid(data);
            // Reply fields are filled only when commentId is non-empty, so a top-level comment
            // carries no replied id or name.
            if (CommonUtils.isEmpty(activity.commentId)) {
                talkComObject.setContent(content);
            } else {
                talkComObject.setContent(content);
                talkComObject.setReplyedId(activity.commentId);
                talkComObject.setReplyedName(activity.replyName);
            }
            talkComObject.setHeadImg(userInfoObject.getHeadImg());
            talkComObject.setLevel(userInfoObject.getLevel());
            talkComObject.setNickName(userInfoObject.getNickName());
            talkComObject.setUid(userInfoObject.getUid());
            talkComObject.setTalkId(activity.talkId);
            // A fixed display text, "刚刚" ("just now"), is used instead of a formatted time.
            talkComObject.setTime("刚刚");
            // Subscribers to code 11 receive the built comment; it is posted before finish()
            // closes this screen.
            de.greenrobot.event.EventBus.getDefault().post(new EventCenter<TalkComObject>(11, talkComObject));
            activity.finish();
        } else {
            ToastUtils.showMessage(msg);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType error, String message) {
        if (activity.isFinishing()) {
            return;
        }
        activity.submitBtn.setEnabled(true);
        activity.showDiadlogDismiss();
        ToastUtils.showMessage(message);
    }
}
