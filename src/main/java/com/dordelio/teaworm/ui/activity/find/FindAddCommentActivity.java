/*
 * Screen for writing a comment, or a reply when a nickname and a comment id arrive in the extras.
 * initViewsAndEvents sets the title, hint and emoji popup and opens the keyboard, and
 * onTextChangeListener keeps a remaining-character counter and the submit button's activated state
 * in step with the text. onSubmitClick validates the text, shows a loading dialog and sends
 * findId, commId, content and the user token; CommentResultListener takes the reply. The emoji
 * popup's listeners swap the button icon and show or hide emojiLayout with the keyboard.
 */
package com.dordelio.teaworm.ui.activity.find;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.widgets.emoji.EmojiEditText;
import com.dordelio.teaworm.library.widgets.emoji.EmojiPopup;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ApiConfig;
import com.dordelio.teaworm.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class FindAddCommentActivity extends BaseActivity {
    private ApiClient apiRequest;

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

    private String findId="";
    private String commentContent="";
    private String commId="";
    private String userNick="";
    /**
     * This limit is shared by the live counter and the submit check.
     */
    public static final int MAX_COMMENT_LENGTH=140;
    /**
     * Package-visible so the emoji and keyboard listeners can toggle or dismiss it; it is null
     * until initEmojiPopup runs.
     */
    EmojiPopup emojiPopup;

    @Override
    protected void initViewsAndEvents() {
        String title = getString(R.string.btn_comment);
        titleTxt.setText(title);
        addEdit.setFocusable(true);
        addEdit.requestFocus();
        submitBtn.setText("发布");

        // Reply mode needs both userNick and commId, which getBundleExtras must have filled before
        // this runs; otherwise the plain comment title and hint stay.
        if(!TextUtils.isEmpty(userNick) && !TextUtils.isEmpty(commId)){
            //回复评论
            String replyHint="回复：" +userNick;
            addEdit.setHint(replyHint);
            titleTxt.setText("回复评论");
        }

        emojiButton.setOnClickListener(new EmojiButtonClickListener(this));
        initEmojiPopup();
        ToastUtils.showKeyboard(this,addEdit);
        // Called once directly so the counter shows the full 140 and submit starts deactivated
        // before any typing.
        onTextChangeListener();

        addEdit.setOnEditorActionListener(new EditorActionListener(this));
    }



    @OnClick(R.id.keyboard_text)
    protected void onKeyboardClick(){
        ToastUtils.hideKeyboard(this,addEdit.getWindowToken());
    }

    @Override
    public void onBackPressed(){
        // While the emoji popup is open, back only closes it; otherwise the screen handles back as
        // usual.
        if (emojiPopup != null && emojiPopup.isShowing()) {
            emojiPopup.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    private void initEmojiPopup() {
        emojiPopup = EmojiPopup.Builder.fromRootView(rootView)
                .setOnEmojiPopupShownListener(new EmojiShownListener(this))
                .setOnSoftKeyboardOpenListener(new KeyboardOpenListener(this))
                .setOnEmojiPopupDismissListener(new EmojiDismissListener(this))
                .setOnSoftKeyboardCloseListener(new KeyboardCloseListener(this))
                .build(addEdit);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_comment;
    }

    @OnTextChanged(value = R.id.txt_add_comment)
    protected void onTextChangeListener() {
        // Counts the characters of the raw text; onSubmitClick instead checks getEmojiTextLength.
        int editLength=addEdit.getText().toString().length();
        int lastLength=MAX_COMMENT_LENGTH-editLength;

        // Empty text shows 140 left and deactivates submit, but leaves the previous text colour as
        // it was.
        if(editLength==0){
            infoTxt.setText("还可以输入"+lastLength+"个字");
            submitBtn.setActivated(false);
        }else{
            if(lastLength>=0){
                infoTxt.setText("还可以输入"+lastLength+"个字");
                infoTxt.setTextColor(getResources().getColor(R.color.user_comment_color));
                submitBtn.setActivated(true);
            }else{
                // For example, 150 characters gives lastLength -10, so the text reports 10 over in
                // the warning colour and submit is deactivated.
                infoTxt.setText("已经超出"+Math.abs(lastLength)+"个字");
                infoTxt.setTextColor(getResources().getColor(R.color.gplus_color_4));
                submitBtn.setActivated(false);
            }
        }
    }

    @OnClick(R.id.imgbtn_back)
    protected void onFinishClick(){
        finish();
    }

    /**
     * The checks run in order: empty text, emoji-aware length over 140, then a rapid repeat click.
     * Any one of them stops the send, and the button's activated state is not consulted.
     */
    @OnClick(R.id.btn_submit)
    protected void onSubmitClick(){
        String commentContent=addEdit.getText().toString();
        if(CommonUtils.isEmpty(commentContent)){
            ToastUtils.showToast("评论内容不能为空!");
            addEdit.requestFocus();
        }else if(addEdit.getEmojiTextLength()> MAX_COMMENT_LENGTH){
            ToastUtils.showToast("文字长度超过"+ MAX_COMMENT_LENGTH +"个字");
        }else if(CommonUtils.isFastDoubleClick()){
            //防止重复点击

        }else{
            showDialogLoading("Loading...",true);
            apiRequest=new ApiClient();
            JSONObject jsonObject=new JSONObject();
            // A JSONException only prints its trace, so the request still goes out with whatever
            // keys were put before it.
            try{
                jsonObject.put("token",TeawormApplication.getInstance().getToken());
                jsonObject.put("findId",findId);
                jsonObject.put("commId",commId);
                jsonObject.put("content",commentContent);
            }catch (JSONException ex){
                ex.printStackTrace();
            }
            apiRequest.sendJsonWithCallback(ApiConfig.fdPublishPath,jsonObject,new CommentResultListener(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null!=apiRequest){
            apiRequest.cancelByTag(getClass().getSimpleName());
        }
    }

    public void notifyCommentAdded(){
        // Posts an EventCenter with code 45 on the default EventBus; CommentResultListener calls
        // this right after finishing the screen.
        EventBus.getDefault().post(new EventCenter<String>(45));
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each key replaces its empty-string default only when present, so a plain comment can
        // omit commId and userNick.
        if (extras.containsKey("findId")) {
            findId = extras.getString("findId");
        }
        if (extras.containsKey("commId")) {
            commId= extras.getString("commId");
        }
        if (extras.containsKey("userNick")) {
            userNick=extras.getString("userNick");
        }

    }
}
