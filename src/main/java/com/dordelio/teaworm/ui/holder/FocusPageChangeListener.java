/*
 * Keeps the holder's ViewPager off its first and last pages: whenever an edge page is selected,
 * the pager is moved one page inward, and the item list is used only for its size.
 */
package com.dordelio.teaworm.ui.holder;

import android.support.v4.view.ViewPager;

import java.util.ArrayList;

class FocusPageChangeListener
        implements ViewPager.OnPageChangeListener {
    final FocusViewHolder holder;
    final ArrayList items;

    FocusPageChangeListener(FocusViewHolder holder, ArrayList items) {
        this.holder = holder;
        this.items = items;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageSelected(int position) {
        if (this.items != null) {
            if (position == 0) {
                this.holder.viewPager.setCurrentItem(1);
            } else if (position == -1 + this.items.size()) {
                this.holder.viewPager.setCurrentItem(-1 + position);
            }
        }
    }
}
