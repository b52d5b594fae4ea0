package com.dordelio.teaworm.ui.holder;

import android.view.MotionEvent;
import android.view.View;

class ParentTouchListener
        implements View.OnTouchListener {
    final FocusViewHolder holder;

    ParentTouchListener(FocusViewHolder paramFocusViewHolder) {
        this.holder = paramFocusViewHolder;
    }

    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        return this.holder.viewPager.dispatchTouchEvent(paramMotionEvent);
    }
}
