/*
 * Reports a debounced tap on one city button to the city list adapter's selection listener, using
 * the position captured when the button was bound.
 */
package com.dordelio.teaworm.ui.adapter;

import android.view.View;

import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;

class CityClickListener extends OnNoDoubleClickListener {

    final CityListAdapter2 adapter;
    final int position;

    CityClickListener(CityListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The listener is read at click time and may be unset, in which case the tap is dropped.
        if(adapter.cityClickListener != null) {
            adapter.cityClickListener.onPositionSelected(position);
        }
    }
}
