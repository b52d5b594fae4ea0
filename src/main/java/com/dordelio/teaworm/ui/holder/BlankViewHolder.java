/*
 * Wraps a given item view in a RecyclerView holder without binding any data.
 */
package com.dordelio.teaworm.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BlankViewHolder extends RecyclerView.ViewHolder {
    public BlankViewHolder(View itemView) {
        super(itemView);
    }
}
