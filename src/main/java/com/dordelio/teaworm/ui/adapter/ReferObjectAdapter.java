/*
 * Adapter holding a list of ReferObject in a public field that is set by the constructor.
 */
package com.dordelio.teaworm.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dordelio.teaworm.entity.ReferObject;

import java.util.ArrayList;

public class ReferObjectAdapter extends RecyclerView.Adapter {

    public ArrayList<ReferObject> referObjects;

    public ReferObjectAdapter(ArrayList<ReferObject> referObjects) {
        this.referObjects = referObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // With zero items, RecyclerView never calls onCreateViewHolder or onBindViewHolder on this
        // adapter, so the list is never shown through it.
        return 0;
    }
}
