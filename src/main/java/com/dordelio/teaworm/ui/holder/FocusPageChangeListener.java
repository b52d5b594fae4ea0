package com.dordelio.teaworm.ui.holder;

import android.support.v4.view.ViewPager;

import java.util.ArrayList;

class FocusPageChangeListener
        implements ViewPager.OnPageChangeListener {
    final FocusViewHolder holder;
    final ArrayList items;

    FocusPageChangeListener(FocusViewHolder paramFocusViewHolder, ArrayList paramArrayList) {
        this.holder = paramFocusViewHolder;
        this.items = paramArrayList;
    }

    public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
    }

    public void onPageScrollStateChanged(int paramInt) {
    }

    public void onPageSelected(int paramInt) {
        if (this.items != null) {
            if (paramInt == 0) {
                this.holder.viewPager.setCurrentItem(1);
            } else if (paramInt == -1 + this.items.size()) {
                this.holder.viewPager.setCurrentItem(-1 + paramInt);
            }
        }
    }
}
