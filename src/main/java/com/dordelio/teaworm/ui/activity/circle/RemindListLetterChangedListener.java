/*
 * Scrolls the sorted contact list to the first row of the section for the first character of the
 * letter touched on the side bar. A result of -1 means no row has that letter, so the list stays
 * put. The string must be non-empty, or charAt throws.
 */
package com.dordelio.teaworm.ui.activity.circle;

import com.dordelio.teaworm.library.widgets.SlideBar;

class RemindListLetterChangedListener implements SlideBar.OnTouchingLetterChangedListener {
    final RemindListActivity activity;

    RemindListLetterChangedListener(RemindListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        int position = activity.adapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            activity.sortListView.setSelection(position);
        }
    }
}
