/*
 * Fills one purchase record row with the product name, the purchase date and order number behind
 * their Chinese labels, the pay type name and the pay amount. bind also attaches a click listener
 * to the row layout that passes the record to a ValueChangeListener.
 */
package com.dordelio.teaworm.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.ShopRecordObject;
import com.dordelio.teaworm.listener.ValueChangeListener;

public class ShopRecordHolder extends RecyclerView.ViewHolder {
    LinearLayout layout;
    TextView titleText;
    TextView dateText;
    TextView numberText;
    TextView priceText;
    TextView priceTypeText;

    public ShopRecordHolder(View view) {
        super(view);

        layout = (LinearLayout) view.findViewById(R.id.layout_shop_record);
        titleText = (TextView) view.findViewById(R.id.txt_record_title);
        dateText = (TextView) view.findViewById(R.id.txt_record_date);
        numberText = (TextView) view.findViewById(R.id.txt_record_number);
        priceText = (TextView) view.findViewById(R.id.txt_record_price);
        priceTypeText = (TextView) view.findViewById(R.id.txt_record_price_type);
    }

    /**
     * record must not be null, because its getters are called without a check.
     */
    public void bind(ShopRecordObject record, ValueChangeListener listener) {
        titleText.setText(record.getProductName());
        dateText.setText("购买日期：" + record.getShowTime());
        numberText.setText("订单号：" + record.getOrderNo());
        priceTypeText.setText(record.getPayTypeName());
        // The pay amount is passed straight to setText, so it is shown exactly as the record
        // returns it.
        priceText.setText(record.getPayAmount());

        // A new listener is set on every bind and replaces the old one, so a recycled row reports
        // the record bound to it now.
        layout.setOnClickListener(new ShopRecordClickListener(this, listener, record));
    }
}
