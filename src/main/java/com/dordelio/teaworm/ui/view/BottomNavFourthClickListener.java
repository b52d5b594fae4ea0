/*
 * Forwards a click to the bottom navigation layout as tab index 3, the last of indices 0 to 3 used
 * by the four sibling listeners.
 */
package com.dordelio.teaworm.ui.view;

import android.view.View;

class BottomNavFourthClickListener implements View.OnClickListener {

    final BottomNavigationLayout bottomNavigationLayout;

    BottomNavFourthClickListener(BottomNavigationLayout bottomNavigationLayout) {
        this.bottomNavigationLayout = bottomNavigationLayout;
    }

    @Override
    public void onClick(View v) {
        bottomNavigationLayout.onClickView(3);
    }
}
