/*
 * Holds the view passed in by the caller; it adds no fields or binding code.
 */
package com.dordelio.teaworm.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View emptyView) {
        super(emptyView);
    }
}
