/*
 * Builds a talk detail list on HeaderFooterAdapter: an ad banner header from a list of AdObject,
 * one TalkDetailHolder row per TalkDetailObject, and an empty-layout footer. The type given to the
 * constructor is passed to every item holder. Rows are bound only once a TalkActionListener has
 * been set.
 */
package com.dordelio.teaworm.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.AdObject;
import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.listener.TalkActionListener;
import com.dordelio.teaworm.ui.holder.AdBannerHolder;
import com.dordelio.teaworm.ui.holder.EmptyViewHolder;
import com.dordelio.teaworm.ui.holder.TalkDetailHolder;

import java.util.ArrayList;

public class TalkDetailAdapter2 extends HeaderFooterAdapter<RecyclerView.ViewHolder, ArrayList<AdObject>, TalkDetailObject, TalkDetailObject> {

    private TalkActionListener listener;
    /**
     * Handed unchanged to each TalkDetailHolder.
     */
    private int type = 0;

    public TalkDetailAdapter2(int type) {
        this.type = type;
    }

    public TalkActionListener getListener() {
        return listener;
    }

    public void setListener(TalkActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ad_layout, parent, false);
        AdBannerHolder adBannerHolder = new AdBannerHolder(view);
        // The banner holder is kept out of the recycled pool, so its view is not reused for
        // another position.
        adBannerHolder.setIsRecyclable(false);
        return adBannerHolder;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycle_speak, null);
        TalkDetailHolder holder = new TalkDetailHolder(view, type);
        return holder;
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_empty, parent, false);
        EmptyViewHolder holder  = new EmptyViewHolder(view);
        return holder;
    }

    @Override
    protected void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdBannerHolder bannerHolder = (AdBannerHolder) holder;
        // The header binds only when a non-null ad list has been set.
        ArrayList<AdObject> objects = getHeader();
        if (bannerHolder != null && objects != null) {
            Logger.i("adapter_" + objects.size());
            bannerHolder.bindAds(objects);
        }
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        TalkDetailHolder detailHolder = (TalkDetailHolder) holder;
        // getItem removes the header offset, but the holder still receives the unshifted adapter
        // position.
        TalkDetailObject object = getItem(position);
        // Rows are left unbound until setListener has been called.
        if (detailHolder != null && object != null && listener != null) {
            detailHolder.bind(object, position, listener);
        }
    }

    /**
     * The footer shows the fixed content of its layout, so there is nothing to bind.
     */
    @Override
    protected void bindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
