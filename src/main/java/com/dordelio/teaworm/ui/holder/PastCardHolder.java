/*
 * Row holder with a single text view whose clicks are routed to a PositionClickListener through
 * PastCardClickListener.
 */
package com.dordelio.teaworm.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.listener.PositionClickListener;

public class PastCardHolder extends RecyclerView.ViewHolder {
    TextView pastCardText;

    public PastCardHolder(View itemView) {
        super(itemView);

        pastCardText = (TextView) itemView.findViewById(R.id.txt_pastcard);
    }

    /**
     * Each call replaces the text view's click handler, so rebinding does not stack listeners.
     */
    public void bind(PositionClickListener listener) {
        pastCardText.setOnClickListener(new PastCardClickListener(this,listener));
    }
}
