/*
 * Relays a tap on the search control to searchBarListener's onShowMessage with the bar's text, the
 * same call the keyboard search action makes, through the base class's onNoDoubleClick hook.
 */
package com.dordelio.teaworm.ui.view;

import android.view.View;

import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;

class SearchBarSearchClickListener extends OnNoDoubleClickListener {

    final SearchBarView searchBarView;

    SearchBarSearchClickListener(SearchBarView searchBarView) {
        this.searchBarView = searchBarView;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (searchBarView.searchBarListener != null) {
            searchBarView.searchBarListener.onShowMessage(searchBarView.text);
        }
    }
}
