/*
 * Drives the pinned letter header above the contact list. When the top visible row changes, it
 * resets the header's margin and shows the letter of that row's section. When the next row starts
 * a new section, it shifts the header up by however far the first child's bottom has moved into
 * the header's height, so the next section appears to push it away. selectedIndex keeps the
 * previous top row between calls.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.dordelio.teaworm.entity.RemindObject;

class RemindListScrollListener implements AbsListView.OnScrollListener {
    final RemindListActivity activity;

    RemindListScrollListener(RemindListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int section = activity.getSectionForPosition(firstVisibleItem);
        int nextSection = activity.getSectionForPosition(firstVisibleItem + 1);
        int nextSecPosition = activity.getPositionForSection(+nextSection);
        if (firstVisibleItem != activity.selectedIndex) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                    activity.titleLayout.getLayoutParams();
            layoutParams.topMargin = 0;
            activity.titleLayout.setLayoutParams(layoutParams);
            // The letter is read from the first row of the current section, not from the top
            // visible row itself.
            RemindObject unit = activity.presenter.getRemind(activity.getPositionForSection(section));
            activity.title.setText(unit.getSortLetters());
        }
        // True only when the row just below the top one starts a new section, which is the only
        // case where the header is pushed.
        if (nextSecPosition == firstVisibleItem + 1) {
            View childView = view.getChildAt(0);
            if (childView != null) {
                int titleHeight = activity.titleLayout.getHeight();
                int bottom = childView.getBottom();
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                        activity.titleLayout.getLayoutParams();
                // Example: with a 60 px header and the first child's bottom at 45 px, the top
                // margin becomes -15, so the header rises 15 px; once the bottom is 60 px or more,
                // the margin returns to 0.
                if (bottom < titleHeight) {
                    float pushedDistance = bottom - titleHeight;
                    layoutParams.topMargin = (int) pushedDistance;
                    activity.titleLayout.setLayoutParams(layoutParams);
                } else {
                    // Resets only when needed, since each setLayoutParams requests a new layout
                    // pass.
                    if (layoutParams.topMargin != 0) {
                        layoutParams.topMargin = 0;
                        activity.titleLayout.setLayoutParams(layoutParams);
                    }
                }
            }
        }
        activity.selectedIndex = firstVisibleItem;
    }
}
