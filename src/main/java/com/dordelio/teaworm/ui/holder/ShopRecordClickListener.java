/*
 * Reports a click on a shop record to a ValueChangeListener by passing the record's product code
 * as changed text.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

import com.dordelio.teaworm.entity.ShopRecordObject;
import com.dordelio.teaworm.listener.ValueChangeListener;

class ShopRecordClickListener implements View.OnClickListener {
    final ShopRecordHolder holder;
    final ValueChangeListener listener;
    final ShopRecordObject record;

    ShopRecordClickListener(ShopRecordHolder holder, ValueChangeListener listener,
                            ShopRecordObject record) {
        this.holder = holder;
        this.listener = listener;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        // The record is captured at construction, so the product code is the one that was bound,
        // not one read when the click happens.
        listener.onTextChanged(record.getProductCode());
    }
}
