/*
 * Shows the guide as a horizontally paged set of images. initViewsAndEvents sets the title, hides
 * the subtitle and builds one ImageView per entry of guideImageIds. It then hands those views to a
 * GuidePagerAdapter and listens for page changes on the ViewPager. The adapter reads the shared
 * pages list, and selecting a page turns the swipe-back gesture on only for the first page.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 指导页面界面
 */
public class AboutGuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * 顶部标题
     */
    @Bind(R.id.txt_top_title)
    protected TextView topTitleTxt;

    @Bind(R.id.txt_top_text)
    protected TextView topTextTxt;
    /**
     * 导引页面
     */
    @Bind(R.id.guide_view)
    protected ViewPager guideView;
    /**
     * 导引的页面
     */
    private List<ImageView> pages;
    /**
     * 导引的每一页的图片ID
     */
    private int[] guideImageIds = {R.mipmap.guidepage_first,R.mipmap.guidepage_second,R.mipmap.guidepage_third,R.mipmap.guidepage_four};

    /**
     * 关闭当前界面
     * @param view 触发View
     */
    @OnClick(R.id.img_top_img)
    protected void onFinish(View view) {
        if (!CommonUtils.isFastDoubleClick()) {
            finish();
        }
    }
    @Override
    protected void initViewsAndEvents() {
        topTitleTxt.setText(getResources().getText(R.string.guide1));
        topTextTxt.setVisibility(View.GONE);
        // initGuidePages must run before setAdapter, because getCount reads pages and reports 0
        // pages while the list is still null.
        initGuidePages();
        guideView.setAdapter(new GuidePagerAdapter());
        guideView.addOnPageChangeListener(this);
    }

    @Override
    protected LinearLayout getTopLayout() {
        return (LinearLayout) ButterKnife.findById(this, R.id.layout_guide_top);
    }

    /**
     * 初始化引导页的页面
     */
    private void initGuidePages() {
        pages = new ArrayList<>();
        // Four ids give four ImageViews at positions 0 to 3, in the order listed in guideImageIds;
        // CENTER_CROP scales each image to fill its page and crops whatever overflows.
        for (int i = 0; i < guideImageIds.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(guideImageIds[i]);
            pages.add(imageView);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_aboutguide;
    }

    /**
     * 导引页面适配器
     */
    class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages == null ? 0 : pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page object returned by instantiateItem is the ImageView itself, so an identity
            // comparison is enough to match a view to its page.
            return view ==o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the ImageView already built for this position to the pager and returns that
            // same view as the page key checked in isViewFromObject; no view is created here.
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pages.get(position));
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Example: moving to position 2 turns swipe-back off for this activity, and returning to
        // position 0 turns it on again, so on the later pages a horizontal swipe is left to the
        // pager.
        if (position == 0) {
            SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(true);
        } else {
            SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
