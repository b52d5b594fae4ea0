/*
 * Forwards every touch on the view it is attached to into the holder's ViewPager and reports
 * whether the pager consumed it.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.MotionEvent;
import android.view.View;

class ParentTouchListener
        implements View.OnTouchListener {
    final FocusViewHolder holder;

    ParentTouchListener(FocusViewHolder holder) {
        this.holder = holder;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return this.holder.viewPager.dispatchTouchEvent(event);
    }
}
