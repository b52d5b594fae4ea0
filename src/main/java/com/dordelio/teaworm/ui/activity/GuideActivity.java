/*
 * Shows four full-screen guide pages in a ViewPager, with swipe-back off. initViewsAndEvents
 * inflates the pages into pageViews, wires the enter button on the last one, and sets an inner
 * adapter that reads pageViews directly. It then saves false under the first-open preference key.
 */
package com.dordelio.teaworm.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.Bind;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.PreferenceKeys;

import java.util.ArrayList;

/**
 * 使用ViewPager实现引导页面
 */
public class GuideActivity extends BaseActivity {
    @Bind(R.id.guide_view)
    protected ViewPager guideView;

    /**
     * Page list shared with GuidePagerAdapter; its order is the page order and its size is the
     * page count, four once initViewsAndEvents has run.
     */
    private ArrayList<View> pageViews = new ArrayList<View>();

    @Override
    protected boolean reqFullScreen() {
        return true;
    }

    @Override
    protected boolean isSwipeBack() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initViewsAndEvents() {
        // Inflated with no parent because the adapter adds each page to the ViewPager itself when
        // it is shown.
        View first = LayoutInflater.from(this).inflate(R.layout.guide_layout_first, null);
        View second = LayoutInflater.from(this).inflate(R.layout.guide_layout_second, null);
        View third = LayoutInflater.from(this).inflate(R.layout.guide_layout_third, null);
        View forth = LayoutInflater.from(this).inflate(R.layout.guide_layout_four, null);
        // Only the fourth page carries the enter button, and GuideClickListener is given this
        // activity.
        ImageButton btnEnter = (ImageButton) forth.findViewById(R.id.imgbtn_enter);
        btnEnter.setOnClickListener(new GuideClickListener(this));

        pageViews.add(first);
        pageViews.add(second);
        pageViews.add(third);
        pageViews.add(forth);

        GuidePagerAdapter pagerAdapter = new GuidePagerAdapter();
        guideView.setAdapter(pagerAdapter);
        guideView.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dimen_5));

        // 第一次打开app
        SharePrefUtil.saveBoolean(this, PreferenceKeys.firstOpenAppKey, false);
    }

    class GuidePagerAdapter extends PagerAdapter {
        public GuidePagerAdapter() {
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Looks the page up by position instead of using object; both are the same View, since
            // instantiateItem returns the page itself.
            View view = pageViews.get(position);
            if (view != null)
                container.removeView(view);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Reuses the prebuilt page view, adding it to the container and returning it as the
            // key that isViewFromObject compares by identity.
            View view = pageViews.get(position);
            container.addView(view);
            return view;
        }
    }
}
