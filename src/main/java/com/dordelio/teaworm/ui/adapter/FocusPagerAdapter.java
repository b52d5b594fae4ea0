package com.dordelio.teaworm.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.FocusRecommendObject;
import com.dordelio.teaworm.listener.ValueChangeListener;

import java.util.ArrayList;

/**
 * 关注/粉丝列表头部的推荐关注翻页,点一页打开该用户主页。
 */
public class FocusPagerAdapter extends PagerAdapter {
    private ArrayList<FocusRecommendObject> items;
    private Context context;
    ValueChangeListener listener;
    private int pageHeight;

    public FocusPagerAdapter(ArrayList<FocusRecommendObject> items, Context context, ValueChangeListener listener, int pageHeight) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.pageHeight = pageHeight;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(context);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pageHeight));
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FocusRecommendObject recommend = items.get(position);
        // 首尾的 null 是占位页
        if (recommend != null) {
            page.setImageResource(R.mipmap.def_community_headimg);
            if (listener != null) {
                page.setOnClickListener(new FocusFollowClickListener(this, recommend));
            }
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
