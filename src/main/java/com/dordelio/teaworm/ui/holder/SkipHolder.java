/*
 * Row holder for a skip entry: it finds one text view and, on bind, gives it a SkipClickListener
 * that forwards clicks to the caller's PositionClickListener.
 */
package com.dordelio.teaworm.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.listener.PositionClickListener;

public class SkipHolder extends RecyclerView.ViewHolder {
    TextView skipText;

    public SkipHolder(View itemView) {
        super(itemView);

        skipText = (TextView) itemView.findViewById(R.id.txt_skip);
    }

    public void bind(PositionClickListener listener) {
        skipText.setOnClickListener(new SkipClickListener(this,listener));
    }
}
