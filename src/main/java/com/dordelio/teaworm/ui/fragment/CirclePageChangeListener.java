package com.dordelio.teaworm.ui.fragment;

import android.support.v4.view.ViewPager;

/**
 * 茶友圈翻页: 选中对应的 热门 / 茶友圈 / 关注 按钮
 */
class CirclePageChangeListener implements ViewPager.OnPageChangeListener {
    final CircleFragment fragment;

    CirclePageChangeListener(CircleFragment circleFragment) {
        fragment = circleFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                fragment.hotRbtn.setChecked(true);
                break;
            case 1:
                fragment.circleRbtn.setChecked(true);
                break;
            case 2:
                fragment.focusRbtn.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
