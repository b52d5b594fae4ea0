/*
 * Lists search results in a RecyclerView, keeping its own result list that callers clear, replace
 * or extend. Each row is bound with the result, its position, the current source type and keyword,
 * and one shared PositionListener.
 */
package com.dordelio.teaworm.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.SearchResultObject;
import com.dordelio.teaworm.listener.PositionListener;
import com.dordelio.teaworm.ui.holder.SearchResultHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter {

    private PositionListener listener;

    private int sourceType;

    /**
     * Like sourceType, read only when a row is bound and set without notifying, so set it before
     * setItems or addItems for visible rows to use it.
     */
    private String keyword;

    /**
     * Created once and never reassigned, so getItems always returns this same live list; changes
     * made through it bypass the notify calls.
     */
    private List<SearchResultObject> results = new ArrayList<>();

    public void setListener(PositionListener listener) {
        this.listener = listener;
    }

    public List<SearchResultObject> getItems() {
        return results;
    }

    public void clearItems() {
        results.clear();
        notifyDataSetChanged();
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setItems(List<SearchResultObject> items) {
        // Clears and refills in place instead of swapping the list, so the reference returned by
        // getItems stays valid.
        clearItems();
        addItems(items);
        notifyDataSetChanged();
    }

    public void addItems(List<SearchResultObject> items) {
        // items must not be null, because ArrayList.addAll throws NullPointerException on null.
        results.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SearchResultHolder viewHolder;

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result, parent, false);
        viewHolder = new SearchResultHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The instanceof check protects the cast if a holder of another type is ever bound here.
        if (holder instanceof SearchResultHolder) {
            ((SearchResultHolder) holder).bind(results.get(position), sourceType, keyword, position,listener);
        }
    }

    @Override
    public int getItemCount() {
        return results.size();
    }
}
