/*
 * Buy-button handler for a product row. It captures the HomePageObject and its position when it is
 * built, logs the item id on each click, then reports the position to the PositionListener.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

import com.dordelio.teaworm.entity.HomePageObject;
import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.listener.PositionListener;

class BuyClickListener extends OnNoDoubleClickListener {
    final ProductItemHolder holder;
    final HomePageObject item;
    final PositionListener listener;
    final int position;

    BuyClickListener(ProductItemHolder holder, HomePageObject object, PositionListener listener, int position) {
        this.holder = holder;
        this.item = object;
        this.listener = listener;
        this.position = position;
    }

    /**
     * The position is final, so a holder that is rebound to a different row must install a fresh
     * listener, or clicks will report the old position.
     */
    @Override
    public void onNoDoubleClick(View view) {
        Logger.i("buy" + item.getId());
        listener.onPositionSelected(position);
    }
}
