/*
 * Holds an item view and lets the adapter switch that whole view's visibility with a View
 * constant.
 */
package com.dordelio.teaworm.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class VisibilityViewHolder extends RecyclerView.ViewHolder {
    View view;

    public VisibilityViewHolder(View itemView) {
        super(itemView);
        this.view = itemView;
    }

    public void setViewVisibility(int visibility) {
        view.setVisibility(visibility);
    }
}
