/*
 * Bare RecyclerView view holder that wraps an item view and binds no data.
 */
package com.dordelio.teaworm.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EmptyHolder extends RecyclerView.ViewHolder {

    public EmptyHolder(View itemView) {
        super(itemView);
    }
}
