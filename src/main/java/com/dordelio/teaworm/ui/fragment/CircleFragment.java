/*
 * Hosts the tea-friend circle screen: a ViewPager with three child pages (hot, default, focus)
 * switched by three radio buttons, plus buttons that open messages and a new-post screen. The
 * constructor builds the pages and the ApiClient once per instance. initViewsAndEvents runs with
 * views bound, attaches the pager adapter and starts on the middle page. Each time the fragment
 * becomes visible it posts a JSON request under loginTag, and onDestroy cancels that tag.
 * Event-bus codes 10 and 12 return the pager to the middle page, and 12 also refreshes the default
 * and focus pages.
 */
package com.dordelio.teaworm.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.eventbus.IEventReceiverListenter;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.ui.activity.MessageActivity;
import com.dordelio.teaworm.ui.activity.circle.AddTalkActivity;
import com.dordelio.teaworm.ui.base.BaseFragment;
import com.dordelio.teaworm.utils.ApiUrls;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 茶友圈显示的Fragment
 */
public class CircleFragment extends BaseFragment implements IEventReceiverListenter {

    /**
     * The order of this list fixes the page indexes used by the buttons and events: 0 is hot, 1 is
     * default, 2 is focus.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * Tag shared by the request in loadCircleData and the cancel in onDestroy; both must use the
     * same value.
     */
    private String loginTag = "login_tag";

    @Bind(R.id.viewpager)
    protected ViewPager viewPager;

    @Bind(R.id.hotRbtn)
    protected RadioButton hotRbtn;

    @Bind(R.id.circleRbtn)
    protected RadioButton circleRbtn;

    @Bind(R.id.focusBtn)
    protected RadioButton focusRbtn;

    @Bind(R.id.top_layout)
    protected LinearLayout topLayout;

    @Bind(R.id.message_btn)
    protected ImageButton messageBtn;

    private ApiClient httpRequest;

    /**
     * Kept as fields, apart from the list, so that event code 12 can call refreshData on these two
     * pages directly.
     */
    private CircleDefaultFragment defaultFragment;
    private CircleFocusFragment focusFragment;

    /**
     * Pages are created once per fragment instance, not per view, so every adapter built in
     * initViewsAndEvents is handed the same three child instances.
     */
    public CircleFragment() {
        BaseFragment hotFragment = new CircleHotFragment();
        defaultFragment = new CircleDefaultFragment();
        focusFragment = new CircleFocusFragment();
        fragments.add(hotFragment);
        fragments.add(defaultFragment);
        fragments.add(focusFragment);
        httpRequest = new ApiClient();
    }

    @Override
    protected LinearLayout getTopLayout() {
        return topLayout;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_circle;
    }

    @Override
    protected void initViewsAndEvents() {
        Logger.d("茶友圈initView");
        ToastUtils.applyTypeface(getContext(), hotRbtn);
        ToastUtils.applyTypeface(getContext(), circleRbtn);
        ToastUtils.applyTypeface(getContext(), focusRbtn);
        // Marks the middle button to match the start page index 1 set on the pager below.
        circleRbtn.setChecked(true);
        // getChildFragmentManager makes the three pages children of this fragment rather than of
        // the activity.
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(),
                fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(1, false);
        // With three pages no page has more than two neighbours, so a limit of 3 keeps all pages
        // alive after they are first created, and switching between them keeps their state.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new CirclePageChangeListener(this));
    }

    @OnClick(R.id.hotRbtn)
    protected void onHotClick() {
        // Each button jumps to its fixed index with smoothScroll false, so the page changes at
        // once without a swipe animation.
        viewPager.setCurrentItem(0, false);
    }

    @OnClick(R.id.circleRbtn)
    protected void onCircleClick() {
        viewPager.setCurrentItem(1, false);
    }

    @OnClick(R.id.focusBtn)
    protected void onFocusClick() {
        viewPager.setCurrentItem(2, false);
    }

    @OnClick(R.id.message_btn)
    protected void onMessageBtnClick() {
        // isFastDoubleClick adds its own repeat-tap check on top of the binder's debouncing. After
        // opening MessageActivity, the icon is set to ic_news whatever it showed before.
        if (!CommonUtils.isFastDoubleClick()) {
            readyGo(MessageActivity.class);
            messageBtn.setImageResource(R.mipmap.ic_news);
        }
    }

    @OnClick(R.id.add_talk_btn)
    protected void onAddtackClick() {
        // Same repeat-tap guard as the message button, then opens AddTalkActivity.
        if (!CommonUtils.isFastDoubleClick()) {
            readyGo(AddTalkActivity.class);
        }
    }

    /**
     * 创建适配器
     */
    class FragmentAdapter extends FragmentPagerAdapter {

        /**
         * Holds the very list passed in, not a copy, so it shares the outer fragment's page list.
         */
        private ArrayList<BaseFragment> fragments = null;

        public FragmentAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it has no stored fragment for a
            // position, so these prebuilt instances are returned as they are.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results unchanged; this fragment handles no request codes itself.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        Logger.e("Invisible");
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        Logger.e("茶友圈_Visible");
        // Both visibility callbacks end in loadCircleData, so the circle request is sent on the
        // first showing and again on every later return to this screen.
        loadCircleData();
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        Logger.e("FirstVisible");
        loadCircleData();
    }

    private void loadCircleData() {
        // The body carries the application's token and the current time. A JSONException is only
        // printed, and the request is still sent with whatever fields were put.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TeawormApplication.getInstance().getToken());
            jsonObject.put("time", CommonUtils.getCurrentTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpRequest.sendJsonRequest(ApiUrls.CIRCLE_DATA, jsonObject, new CircleDataCallback(this), loginTag);
    }

    @Override
    public void onDestroy() {
        // Requests still pending under loginTag are cancelled before the base class tears the
        // fragment down.
        httpRequest.cancelByTag(loginTag);
        super.onDestroy();
    }

    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();
        Logger.e("登录成功——circleFragment");
    }

    @Override
    public void onEventMainThread(EventCenter event) {
        // Null events are ignored, and codes other than 10 and 12 fall through to the default case
        // and do nothing.
        if (event != null) {
            switch (event.getEventCode()) {
                case 10:
                    // viewPager is null before bind and again after unbind, so an event can arrive
                    // with no views. For code 12 the page refreshes below still run in that case.
                    if (viewPager != null) {
                        viewPager.setCurrentItem(1, false);
                    }
                    break;
                case 12:
                    if (viewPager != null) {
                        viewPager.setCurrentItem(1, false);
                    }
                    defaultFragment.refreshData();
                    focusFragment.refreshData();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true opts this fragment into the base class's event-bus binding, through which
        // onEventMainThread receives the codes handled above.
        return true;
    }
}
