/*
 * Forwards a home list tap to the fragment with both its position and the adapter item at that
 * same position.
 */
package com.dordelio.teaworm.ui.fragment;

import android.view.View;

import com.linearlistview.LinearListView;

class HomeListItemClickListener implements LinearListView.OnItemClickListener {
    final HomeFragment fragment;

    HomeListItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(LinearListView linearListView, View view, int i, long l) {
        fragment.onItemEvent(i, linearListView.getAdapter().getItem(i));
    }
}
