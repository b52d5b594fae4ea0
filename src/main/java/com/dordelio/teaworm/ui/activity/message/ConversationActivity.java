/*
 * Hosts a chat conversation described by the launching intent's data URI, which carries the peer
 * id as the targetId query parameter and the conversation type as the last path segment. Both
 * initViewsAndEvents and onNewIntent parse that URI. For private chats they ask RongUserInfo for
 * the peer's details through a title callback. handlePushIntent starts a login resync when the
 * screen is opened from a push or the IM client is not ready. A returned UserInfo from another
 * screen retitles the chat, and destruction posts an event.
 */
package com.dordelio.teaworm.ui.activity.message;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.RongCloudEvent;
import com.dordelio.teaworm.RongUserInfo;
import com.dordelio.teaworm.library.base.BaseAppManager;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.model.impl.LoginModel;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imkit.RongIMClientWrapper;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.Locale;

public class ConversationActivity extends BaseActivity {

    private String TAG = ConversationActivity.class.getSimpleName();
    protected TextView titleText;
    protected TextView addRemarkText;


    /**
     * Parsed from the most recent intent; onNewIntent overwrites both fields.
     */
    String targetId;
    Conversation.ConversationType conversationType;



    @Override
    protected void initViewsAndEvents() {

        Intent intent = getIntent();

        // Without a data URI nothing is set up, not even the views or click listeners, so
        // titleText stays null.
        if (intent != null && intent.getData() != null) {

            titleText=(TextView)findViewById(R.id.title_txt);
            addRemarkText=(TextView)findViewById(R.id.txt_add_remark);

            findViewById(R.id.back_imgbtn).setOnClickListener(new ConversationBackClickListener(this));

            findViewById(R.id.txt_add_remark).setOnClickListener(new ConversationUserInfoClickListener(this));


            targetId = intent.getData().getQueryParameter("targetId");
            // A URI ending in /conversation/private yields PRIVATE; valueOf throws
            // IllegalArgumentException when the segment names no conversation type.
            conversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));


            //私聊时加载对方的用户信息
            loadPrivateUserInfo(conversationType,targetId);


            //处理推送相关
            handlePushIntent(intent);



            // Integer.valueOf throws NumberFormatException when targetId is missing or not
            // numeric.
            RongCloudEvent.getInstance().setChatTargetId(Integer.valueOf(targetId));

        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);


        ToastUtils.show("onNewIntent");
        if(intent!=null&& intent.getData()!=null){
            targetId=intent.getData().getQueryParameter("targetId");


            conversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));
            //重新加载用户信息
            loadPrivateUserInfo(conversationType, targetId);


            // The fragment already in the layout is reused, and setUri points it at the new
            // conversation.
            ConversationFragment fragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);

            Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversation").appendPath(conversationType.getName().toLowerCase())
                    .appendQueryParameter("targetId", targetId).build();

            fragment.setUri(uri);
        }
    }




    /**
     * 处理推送
     * @param intent
     */
    private void handlePushIntent(Intent intent) {
        if (intent == null || intent.getData() == null) {
            return;
        }


        // The push branch needs a rong scheme plus a push parameter, and a push value other than
        // "true" does nothing. Any other URI resyncs only when the IM client is unavailable.
        if (intent.getData().getScheme().equals("rong") && intent.getData().getQueryParameter("push") != null) {
            if (intent.getData().getQueryParameter("push").equals("true")) {
                String id = intent.getData().getQueryParameter("pushId");
                showDialogLoading("", true);

                RongIM.getInstance().getRongIMClient();
                RongIMClientWrapper.recordNotificationEvent(id);
                syncUserInfo();

            }
        } else {
            if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {
                showDialogLoading("", true);
                syncUserInfo();
            }
        }
    }





    private void syncUserInfo(){
        // When RongUserInfo has no instance, no login is started.
        if(RongUserInfo.getInstance() != null){
            LoginModel.getInstance().loginWithListener(new ConversationModelCallback(this));
        }
    }



    /**
     * 处理标题
     * @param conversationType
     * @param targetId
     */
    private void loadPrivateUserInfo(Conversation.ConversationType conversationType,String targetId){
        // The title is requested only while an IM client exists and only for PRIVATE chats; other
        // types leave it unchanged.
        if(conversationType!=null&& RongIM.getInstance()!=null&&RongIM.getInstance().getRongIMClient()!=null){

            if(conversationType.equals(Conversation.ConversationType.PRIVATE)&&RongUserInfo.getInstance()!=null){

                RongUserInfo.getInstance().getUserInfo(targetId, new ConversationTitleCallback(this));
            }
        }
    }




    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_chat_room;
    }


    @Override
    protected boolean isSwipeBack(){
        return false;
    }

    @Override
    protected void onDestroy() {
        //已没有其他页面时回到主页
        if(BaseAppManager.getInstance().getActivityList().size()==0){
            // This check runs before super.onDestroy.
            startActivity(new Intent(this, MainActivity.class));
        }

        // Event code 44 goes to the default EventBus every time this screen is destroyed.
        EventBus.getDefault().post(new EventCenter<>(44));
        super.onDestroy();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes are combined with a bitwise AND: 0x75 & 0x75 gives 0x75 and passes, while
        // 0x75 & 0x74 gives 0x74 and fails.
        if((requestCode&resultCode) == 0x75){
            UserInfo userInfo=data.getParcelableExtra("userInfo");
            if(userInfo!=null){
                titleText.setText("与 "+userInfo.getName()+" 的聊天");
            }
        }
    }
}
