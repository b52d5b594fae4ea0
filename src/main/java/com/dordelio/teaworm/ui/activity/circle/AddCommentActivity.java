/*
 * Screen for writing a comment on a talk or a reply to another comment. initViewsAndEvents relies
 * on getBundleExtras having already set commentId and replyName: with no cid it stays in plain
 * comment mode. Submitting checks the text, then posts it with the session token to the
 * publish-comment API through an ApiClient tagged with the class's simple name. onDestroy cancels
 * requests under that same tag.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.widgets.emoji.EmojiEditText;
import com.dordelio.teaworm.library.widgets.emoji.EmojiPopup;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ApiConfig;
import com.dordelio.teaworm.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCommentActivity extends BaseActivity {

    @Bind(R.id.text_title)
    protected TextView titleTxt;
    @Bind(R.id.btn_submit)
    protected TextView submitBtn;
    @Bind(R.id.txt_add_comment)
    protected EmojiEditText addEdit;
    @Bind(R.id.txt_info)
    protected TextView infoTxt;
    @Bind(R.id.main_activity_emoji)
    protected ImageButton emojiButton;
    @Bind(R.id.main_activity_root_view)
    protected ViewGroup rootView;
    @Bind(R.id.emoji_comment_layout)
    protected RelativeLayout emojiLayout;

    /**
     * Created on each submit and kept in a field so onDestroy can cancel the pending request by
     * tag.
     */
    private ApiClient httpRequestHelper;

    /**
     * Empty defaults mean a missing extra is sent as "" rather than null; an empty commentId
     * selects comment mode.
     */
    String talkId = "";
    String commentId = "";
    String replyName = "";
    /**
     * Compared against getEmojiTextLength, not String.length, so the limit uses the emoji edit's
     * own count.
     */
    public static final int MAX_COMMENT_LENGTH = 140;

    EmojiPopup emojiPopup;

    @Override
    protected void initViewsAndEvents() {
        // Focus comes before showKeyboard so the keyboard opens on the comment field as the screen
        // appears.
        addEdit.setFocusable(true);
        addEdit.requestFocus();
        ToastUtils.showKeyboard(this,addEdit);
        String titleContent = null;
        // A non-empty commentId means a reply: cname X gives the hint "回复 X :" and the reply
        // title.
        if (!CommonUtils.isEmpty(commentId)) {
            addEdit.setHint("回复 " + replyName + " :");
            titleContent = this.getString(R.string.txt_reply_comment);
        } else {
            titleContent = this.getString(R.string.btn_comment);
        }
        titleTxt.setText(titleContent);
        emojiButton.setOnClickListener(new AddCommentEmojiToggleListener(this));
        // Must run after binding, since the popup is built from rootView and addEdit.
        setupEmojiPopup();
        addEdit.addTextChangedListener(new CommentTextWatcher(this));
        addEdit.setOnEditorActionListener(new CommentEditorActionListener(this));
    }

    @OnClick(R.id.keyboard_text)
    protected void onKeyboardClick() {
        ToastUtils.hideKeyboard(this,addEdit.getWindowToken());
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open emoji popup; only the next one leaves the screen.
        if (emojiPopup != null && emojiPopup.isShowing()) {
            emojiPopup.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    private void setupEmojiPopup() {
        emojiPopup = EmojiPopup.Builder.fromRootView(rootView)
                .setOnEmojiPopupShownListener(new EmojiShownIconListener(this))
                .setOnSoftKeyboardOpenListener(new KeyboardOpenListener2(this))
                .setOnEmojiPopupDismissListener(new EmojiDismissIconListener(this))
                .setOnSoftKeyboardCloseListener(new CommentKeyboardCloseListener(this))
                .build(addEdit);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_comment;
    }

    @OnClick(R.id.imgbtn_back)
    protected void onFinishClick() {
        finish();
    }

    @OnClick(R.id.btn_submit)
    protected void onSubmitClick() {
        String comment = addEdit.getText().toString();
        // Empty text is rejected first and focus returns to the field for typing.
        if (CommonUtils.isEmpty(comment)) {
            ToastUtils.showToast("评论内容不能为空!");
            addEdit.requestFocus();
            return;
        }
        // For example, 141 counted characters are rejected with a toast and nothing is sent.
        if (addEdit.getEmojiTextLength() > MAX_COMMENT_LENGTH) {
            ToastUtils.showToast("文字长度超过140个字");
            return;
        }
        // Placed after validation so double taps are filtered only when a request would actually
        // be sent.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }

        // The loading dialog and the disabled submit button block a second submission while this
        // request runs.
        showDialogLoading("Loading...", true);
        submitBtn.setEnabled(false);
        httpRequestHelper = new ApiClient();
        JSONObject json = new JSONObject();
        // A JSONException is only logged; the request is still sent with whatever keys were added.
        try {
            json.put("token", TeawormApplication.getInstance().getToken());
            json.put("talkId", talkId);
            json.put("content", comment);
            // commId is sent even when empty, so comments and replies use the same request shape.
            json.put("commId", commentId);// 评论Id
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The tag is the class's simple name, the same value onDestroy cancels; the comment text
        // goes to the callback too.
        httpRequestHelper.sendJsonRequest(ApiConfig.talkPublishCommentPath, json, new AddCommentCallback(this, comment), getClass().getSimpleName());
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each key is read only if present, so absent keys keep their "" defaults.
        if (extras.containsKey("talkId")) {
            talkId = extras.getString("talkId");
        }
        if (extras.containsKey("cid")) {
            commentId = extras.getString("cid");
        }
        if (extras.containsKey("cname")) {
            replyName = extras.getString("cname");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when nothing was submitted, so there is nothing to cancel.
        if (httpRequestHelper != null) {
            httpRequestHelper.cancelByTag(getClass().getSimpleName());
        }
    }

}
