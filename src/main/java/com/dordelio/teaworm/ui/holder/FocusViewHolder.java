/*
 * Renders a focus banner carousel inside a RecyclerView row. bindFocus sizes the container from
 * the available width, then wires a ViewPager with FocusPagerAdapter, a page-change listener, a
 * zoom-out transformer and a parent touch listener.
 */
package com.dordelio.teaworm.ui.holder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.FocusRecommendObject;
import com.dordelio.teaworm.listener.ValueChangeListener;
import com.dordelio.teaworm.ui.adapter.FocusPagerAdapter;
import com.dordelio.teaworm.utils.ZoomOutPageTransformer;

import java.util.ArrayList;

public class FocusViewHolder extends RecyclerView.ViewHolder {
    Context context;
    LinearLayout layout;
    ViewPager viewPager;
    FocusPagerAdapter adapter;

    public FocusViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        layout = (LinearLayout) itemView.findViewById(R.id.layout_focus);
        viewPager = (ViewPager) itemView.findViewById(R.id.viewpager_focus);
    }

    public void bindFocus(ArrayList<FocusRecommendObject> banners, ValueChangeListener listener, int width) {
        // Integer math truncates at each step, so the result is always a multiple of 11. For
        // example, with width 1080 and dimen_20 at 40 px: 1040/2 = 520, 520/28 = 18, and 18*11 =
        // 198.
        int viewPagerHeight = (width - context.getResources().getDimensionPixelSize(R.dimen.dimen_20)) / 2 / 28 * 11;
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        // The container grows to the pager height plus a fixed dimen_90.
        layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.dimen_90) + viewPagerHeight;
        layout.setLayoutParams(layoutParams);

        viewPager.addOnPageChangeListener(new FocusPageChangeListener(this, banners));
        adapter = new FocusPagerAdapter(banners, context,listener, viewPagerHeight);
        viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.setOffscreenPageLimit(3);
        // The pager starts on index 2 when there are more than three banners, otherwise on index
        // 1.
        if (banners.size() > 3) {
            viewPager.setCurrentItem(2);
        } else {
            viewPager.setCurrentItem(1);
        }
        viewPager.setPageMargin(context.getResources().getDimensionPixelOffset(R.dimen.dimen_10));
        layout.setOnTouchListener(new ParentTouchListener(this));

    }
}
