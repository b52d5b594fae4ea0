/*
 * Swaps the target view in its parent for a loading view, a message view, or the target itself. On
 * first use it records the target's parent, layout params and child index, and every swap replaces
 * whatever child sits at that index. showLoading and showMessage build a new view on each call, so
 * each call swaps. restore() puts the original target back.
 */
package com.dordelio.teaworm.library.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordelio.teaworm.library.R;

/**
 * 在目标View的位置切换显示 加载中/空数据/错误 页面
 */
public class VaryViewHelper {

    private final View targetView;
    /**
     * Captured lazily by showView. It stays null until the target has a parent, so the capture is
     * retried on later calls.
     */
    private ViewGroup parentView;
    private ViewGroup.LayoutParams params;
    /**
     * Position of the target among its parent's children. The replacement views take this same
     * slot.
     */
    private int viewIndex;
    /**
     * The view currently occupying the slot. It starts as the target, so restore() before any swap
     * does nothing.
     */
    private View currentView;

    public VaryViewHelper(View targetView) {
        this.targetView = targetView;
        this.currentView = targetView;
    }

    public Context getContext() {
        return targetView.getContext();
    }

    private void showView(View view) {
        if (parentView == null) {
            parentView = (ViewGroup) targetView.getParent();
            if (parentView == null) {
                // The target is not attached yet, so the request is dropped.
                return;
            }
            params = targetView.getLayoutParams();
            viewIndex = parentView.indexOfChild(targetView);
        }
        if (currentView == view) {
            return;
        }
        // If the target was child 2, the child at index 2 is removed and the new view is inserted
        // at 2 with the target's layout params. The surrounding layout therefore stays in place.
        parentView.removeViewAt(viewIndex);
        parentView.addView(view, viewIndex, params);
        currentView = view;
    }

    /**
     * 恢复显示目标View
     */
    public void restore() {
        showView(targetView);
    }

    public void showLoading(String msg) {
        // Inflated without a parent. showView then attaches it using the target's layout params.
        View loading = LayoutInflater.from(getContext()).inflate(R.layout.loading, null);
        if (!TextUtils.isEmpty(msg)) {
            ((TextView) loading.findViewById(R.id.txt_loading_msg)).setText(msg);
        }
        showView(loading);
    }

    /**
     * 显示提示页面(空数据、错误、无网络)
     */
    public void showMessage(String msg, String subMsg, int imageRes, View.OnClickListener onClickListener) {
        // Builds a centered vertical column: an optional image, then up to two text lines,
        // skipping any that are empty. A resource id of 0 means no image.
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        if (imageRes != 0) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(imageRes);
            layout.addView(image);
        }
        for (String text : new String[]{msg, subMsg}) {
            if (!TextUtils.isEmpty(text)) {
                TextView textView = new TextView(getContext());
                textView.setText(text);
                layout.addView(textView);
            }
        }
        // A click anywhere on the message view goes to the supplied listener, for example to retry
        // a load.
        layout.setOnClickListener(onClickListener);
        showView(layout);
    }
}
