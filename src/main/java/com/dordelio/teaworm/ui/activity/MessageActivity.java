/*
 * Shows three tabs, the message, chat-list and contacts fragments, in a ViewPager tied to a
 * TabLayout, with two badge views placed over the first two tabs. At setup it reads the launch
 * intent: a rong link with push=true records the push id and logs in again, while any other link
 * opens the chat tab if the RongIM client exists or logs in again if it doesn't. Event code 39
 * toggles the chat badge and setMessageTipsVisible toggles the message badge. If the manager's
 * activity list is empty at destroy, it starts MainActivity.
 */
package com.dordelio.teaworm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.RongUserInfo;
import com.dordelio.teaworm.library.base.BaseAppManager;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.eventbus.IEventReceiverListenter;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.model.impl.LoginModel;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.ui.fragment.ChatList2Fragment;
import com.dordelio.teaworm.ui.fragment.LinkmanFragment;
import com.dordelio.teaworm.ui.fragment.MessageFragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.RongIMClientWrapper;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

/** 消息的Activity
 * */
public class MessageActivity extends BaseActivity implements IEventReceiverListenter{
    @Bind(R.id.view_pager)
    protected ViewPager viewPager;
    @Bind(R.id.tab_layout)
    protected TabLayout mTabLayout;
    @Bind(R.id.text_message_tips)
    protected TextView messageTips;
    @Bind(R.id.text_chat_tips)
    protected TextView chatTips;

    private final Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE};

    /**
     * Pages in order: 0 message, 1 chat list, 2 contacts; selectedIndex indexes into this list.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * 默认获取焦点的tab
     */
    int selectedIndex = 0;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    protected void initViewsAndEvents() {

        Intent intent = getIntent();
        // Only an intent with a data URI that has a scheme is inspected; otherwise selectedIndex
        // keeps 0 or the value getBundleExtras set.
        if (intent != null && intent.getData() != null && intent.getData().getScheme() != null) {
            // The else branch also takes a rong link that has no push parameter, not only other
            // schemes; a rong link with push other than "true" does nothing.
            if (intent.getData().getScheme().equals("rong") && intent.getData().getQueryParameter("push") != null) {
                if (intent.getData().getQueryParameter("push").equals("true")) {
                    String id = intent.getData().getQueryParameter("pushId");
                    RongIM.getInstance().getRongIMClient();
                    // The pushId may be null if the link lacks it; it is recorded before the login
                    // is started.
                    RongIMClientWrapper.recordNotificationEvent(id);
                    Logger.e("Message_rong");
                    syncUserInfo();
                }
            } else {
                // With a live RongIM client the chat tab, index 1, opens first; without one, login
                // is redone and the page index is left unchanged.
                if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                    Logger.e("Message_no_rong_no");
                    selectedIndex = 1;
                } else {
                    Logger.e("Message_no_rong");
                    syncUserInfo();
                }
            }
        }
        //创建fragment
        MessageFragment messageFgm = new MessageFragment();
        fragments.add(messageFgm);
        ChatList2Fragment chatListFgm = new ChatList2Fragment();
        fragments.add(chatListFgm);
        LinkmanFragment linkmanFgm = new LinkmanFragment();
        fragments.add(linkmanFgm);
        MessagePagerAdapter pagerAdapter = new MessagePagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // false skips the scroll animation; ViewPager clamps an index outside 0..2 to the nearest
        // page.
        viewPager.setCurrentItem(selectedIndex, false);
        // A limit of 3 keeps all three fragments alive off screen, so switching tabs doesn't
        // rebuild them.
        viewPager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new MessagePageChangeListener(this));
        // Left edge of a centered block dimen_180 wide: for a 1080 px screen and a 540 px
        // dimen_180 this gives (1080 - 540) / 2 = 270.
        int padding = (getmScreenWidth() - getResources().getDimensionPixelOffset(R.dimen.dimen_180))/2;
        //消息的icon
        RelativeLayout.LayoutParams  messageIconLp = (RelativeLayout.LayoutParams) messageTips.getLayoutParams();
        // The message badge sits at padding + dimen_43 and the chat badge at padding + dimen_103;
        // the casts need both badges to have RelativeLayout parents.
        messageIconLp.leftMargin = padding + getResources().getDimensionPixelOffset(R.dimen.dimen_43);
        messageTips.setLayoutParams(messageIconLp);
        //聊天icon
        RelativeLayout.LayoutParams  chatIconLp = (RelativeLayout.LayoutParams) chatTips.getLayoutParams();
        chatIconLp.leftMargin = padding + getResources().getDimensionPixelOffset(R.dimen.dimen_103);
        chatTips.setLayoutParams(chatIconLp);
    }

    /**
     * 同步登陆
     */
    private void syncUserInfo() {
        // Skipped entirely when RongUserInfo has no instance; otherwise shows a non-cancelable
        // loading dialog and then logs in with MessageLoginCallback.
        if (RongUserInfo.getInstance() != null) {
            showDialogLoading("", false);
            LoginModel.getInstance().loginWithListener(new MessageLoginCallback(this));
        }
    }

    /**
     * Shares the activity's fragment list, so getCount and getItem follow it, but getPageTitle
     * only covers positions 0 to 2 and needs the list to keep three pages.
     */
    class MessagePagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments = null;

        private  int[] tabIcons = {
                R.mipmap.bga_refresh_loading01,
                R.mipmap.bga_refresh_loading02,
                R.mipmap.bga_refresh_loading03
        };

        private String[] tabTitles = {"消息", "聊天", "联系人"};
        public MessagePagerAdapter(FragmentManager fm,ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // selectedIndex changes only when indexItem is present; MainActivity sends 1.
        if (extras.containsKey("indexItem")) {
            selectedIndex = extras.getInt("indexItem");
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden badge takes no layout space.
     */
    public void setMessageTipsVisible(boolean visible) {
        if (visible) {
            messageTips.setVisibility(View.VISIBLE);
        } else {
            messageTips.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message;
    }


    @Override
    protected boolean hasFragment() {
        return true;
    }

    @OnClick(R.id.back_imgbtn)
    protected void onBackClick(View v){
        finish();
    }

    @Override
    protected void onDestroy() {
        Logger.i("关闭MessageActivity");
        //如果没有其他Activity则启动主界面
        if (BaseAppManager.getInstance().getActivityList().size()==0){
            Intent intent = new Intent(this,MainActivity.class);
            startActivity(intent);
        }
        super.onDestroy();
    }


    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onEventMainThread(EventCenter eventCenter) {
        // Any code other than 39 is ignored.
        int type = eventCenter.getEventCode();
        switch (type){
            case 39:
                // The data must be a non-null Integer because the cast unboxes it; 0 hides the
                // chat badge and any other count shows it.
                int num = (int) eventCenter.getData();
                if (num ==0){
                    chatTips.setVisibility(View.GONE);
                }else {
                    chatTips.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    protected LinearLayout getTopLayout() {
        // Looks up top_layout on each call and casts it, so that view must be a LinearLayout.
        return (LinearLayout) ButterKnife.findById(this,R.id.top_layout);
    }
}
