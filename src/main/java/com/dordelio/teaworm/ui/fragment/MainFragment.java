package com.dordelio.teaworm.ui.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.api.impl.TeawormApiImpl;
import com.dordelio.teaworm.library.behaviour.BottomVerticalScrollBehavior;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.eventbus.IEventReceiverListenter;
import com.dordelio.teaworm.library.widgets.alertdialog.ConfirmDialog;
import com.dordelio.teaworm.library.widgets.viewpager.CustomViewPager;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.ui.base.BaseFragment;
import com.dordelio.teaworm.ui.view.BottomNavigationLayout;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.utils.LoginThrottle;

import java.util.ArrayList;

public class MainFragment extends BaseFragment implements IEventReceiverListenter {
    @Bind(R.id.main_viewpager)
    protected CustomViewPager mainPager;

    @Bind(R.id.imgbtn_sign)
    protected ImageButton signBtn;

    @Bind(R.id.bottom_layout)
    protected BottomNavigationLayout mNavigationLayout;

    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    private boolean loggedIn = false;

    public MainFragment() {
        HomeFragment homeFragment = new HomeFragment();
        PersonalFragment personalFragment = new PersonalFragment();
        NearbyFragment nearbyFragment = NearbyFragment.newInstance("", "");
        CommunityTabFragment communityFragment = CommunityTabFragment.newInstance();
        fragments.add(homeFragment);
        fragments.add(communityFragment);
        fragments.add(nearbyFragment);
        fragments.add(personalFragment);
    }

    @Override
    protected void initViewsAndEvents() {
        BottomVerticalScrollBehavior behavior = new BottomVerticalScrollBehavior<>();
        behavior.setScrollView(signBtn);
        ((CoordinatorLayout.LayoutParams) mNavigationLayout.getLayoutParams()).setBehavior(behavior);

        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getChildFragmentManager());
        mainPager.setAdapter(pagerAdapter);
        mainPager.setScrollable(false);
        mainPager.setOffscreenPageLimit(4);
        mainPager.setCurrentItem(0);
        updateSignVisibility();
        new TeawormApiImpl().uploadDeviceInfo();
    }

    private void updateSignVisibility() {
        if (ToastUtils.isSigned(getContext())) {
            loggedIn = true;
            signBtn.setVisibility(View.GONE);
        } else {
            loggedIn = false;
            signBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_main;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            switch (eventCenter.getEventCode()) {
                case 46:
                    loggedIn = true;
                    break;
                case 37:
                    TeawormApplication.getInstance().logout();
                    updateSignVisibility();
                    break;
                case 33:
                    mNavigationLayout.setVisibility(View.GONE);
                    mainPager.setCurrentItem(1, false);
                    hideSignAnimation();
                    break;
                case 30:
                    mNavigationLayout.setVisibility(View.GONE);
                    mainPager.setCurrentItem(2, false);
                    hideSignAnimation();
                    break;
                case 10:
                    mNavigationLayout.setVisibility(View.VISIBLE);
                    mainPager.setCurrentItem(0, false);
                    showSignAnimation();
                    break;
                case 35:
                    mNavigationLayout.setVisibility(View.VISIBLE);
                    mainPager.setCurrentItem(0, false);
                    showSignAnimation();
                    mainPager.setCurrentItem(0, false);
                    new ConfirmDialog(getActivity()).setInfoTxt(getString(R.string.logout_comfirm)).show();
                    readyGo(MainActivity.class);
                    break;
                case 32:
                    LoginThrottle.getInstance().checkLogin(getActivity(), new MainHomeTabListener(this));
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.imgbtn_sign)
    protected void onSignClick() {
        LoginThrottle.getInstance().checkLogin(getActivity(), new MainSignBlurListener(this));
    }

    /**
     * Shows the sign button with an animation, or hides it when already signed
     */
    private void showSignAnimation() {
        if (loggedIn) {
            signBtn.setVisibility(View.GONE);
        } else {
            signBtn.setVisibility(View.VISIBLE);
            signBtn.setAlpha(0f);
            signBtn.setScaleX(0f);
            signBtn.setScaleY(0f);
            signBtn.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(300).setInterpolator(new OvershootInterpolator()).setListener(new SignShowAnimatorListener(this)).start();
        }
    }

    final void hideSignAnimation() {
        if (loggedIn) {
            signBtn.setVisibility(View.GONE);
        } else {
            if (signBtn.getVisibility() == View.VISIBLE) {
                signBtn.animate().alpha(0f).scaleX(0f).scaleY(0f).setDuration(300).setInterpolator(new LinearOutSlowInInterpolator()).setListener(new SignButtonAnimatorListener(this)).start();
            }
        }
    }

    class MainPagerAdapter extends FragmentStatePagerAdapter {
        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        // Pages are never destroyed
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
