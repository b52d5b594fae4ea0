/*
 * Forwards a click to the bottom navigation layout as tab index 0, the first of indices 0 to 3
 * used by the four sibling listeners.
 */
package com.dordelio.teaworm.ui.view;

import android.view.View;

class BottomNavFirstClickListener implements View.OnClickListener {

    final BottomNavigationLayout bottomNavigationLayout;

    BottomNavFirstClickListener(BottomNavigationLayout bottomNavigationLayout) {
        this.bottomNavigationLayout = bottomNavigationLayout;
    }

    @Override
    public void onClick(View v) {
        bottomNavigationLayout.onClickView(0);
    }
}
