/*
 * Relays a cancel tap on the search bar to its searchBarListener's onCancel through the base
 * class's onNoDoubleClick hook; with no listener set, the tap does nothing.
 */
package com.dordelio.teaworm.ui.view;

import android.view.View;

import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;

class SearchBarCancelClickListener extends OnNoDoubleClickListener {

    final SearchBarView searchBarView;

    SearchBarCancelClickListener(SearchBarView searchBarView) {
        this.searchBarView = searchBarView;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (searchBarView.searchBarListener != null) {
            searchBarView.searchBarListener.onCancel();
        }
    }
}
