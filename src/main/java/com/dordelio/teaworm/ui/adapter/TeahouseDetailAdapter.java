/*
 * Builds a tea house detail page in a RecyclerView from a HouseDetailObject header, HouseComObject
 * comment rows and an optional empty-state footer, using HeaderFooterAdapter's typed hooks. The
 * selected tab index is shared state read on both sides. The header gets it through hasItems, and
 * each comment row gets it directly along with the activity's screen width.
 */
package com.dordelio.teaworm.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.HouseComObject;
import com.dordelio.teaworm.entity.HouseDetailObject;
import com.dordelio.teaworm.listener.ConfirmListener;
import com.dordelio.teaworm.listener.PageLifecycle;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.ui.holder.HouseCommentViewHolder;
import com.dordelio.teaworm.ui.holder.TeaHouseDetailViewHolder;
import com.dordelio.teaworm.ui.holder.VisibilityViewHolder;

public class TeahouseDetailAdapter extends HeaderFooterAdapter<RecyclerView.ViewHolder, HouseDetailObject, HouseComObject, Object> {
    private BaseActivity activity;
    private ConfirmListener commentListener;
    private PageLifecycle detailListener;
    /**
     * Starts at 0. setSelectedTab changes it without refreshing, so views already bound keep the
     * old value until they are rebound.
     */
    private int selectedTab;

    public TeahouseDetailAdapter(BaseActivity activity) {
        this.selectedTab = 0;
        this.activity = activity;
    }

    public void setDetailListener(PageLifecycle detailListener) {
        this.detailListener = detailListener;
    }

    public void setCommentListener(ConfirmListener commentListener) {
        this.commentListener = commentListener;
    }

    public void setHouseDetail(HouseDetailObject houseDetail) {
        setHeader(houseDetail);
    }

    // 没有评论时的底部空提示,null 时不显示
    public void setEmptyItem(HouseComObject emptyItem) {
        setFooter(emptyItem);
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return new TeaHouseDetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teahouse_details, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new HouseCommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teahouse_details_comment_list, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return new VisibilityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teahouse_details_empty, parent, false));
    }

    @Override
    protected void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TeaHouseDetailViewHolder detailViewHolder = (TeaHouseDetailViewHolder) holder;
        HouseDetailObject detailObject = getHeader();
        if (detailViewHolder != null && detailObject != null) {
            // The third argument is the selected tab index returned by hasItems.
            detailViewHolder.bind(detailObject, this.detailListener, hasItems());
        }
    }

    /**
     * Returns the selected tab index as set by setSelectedTab, not a count of items.
     */
    public int hasItems() {
        return this.selectedTab;
    }

    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        HouseCommentViewHolder commentViewHolder = (HouseCommentViewHolder) holder;
        HouseComObject comObject = getItem(position);
        if (commentViewHolder != null && comObject != null) {
            // The screen width is read from the activity on every bind, so the activity passed to
            // the constructor must remain usable for as long as the adapter is.
            commentViewHolder.bind(comObject, this.commentListener, position, this.activity.getmScreenWidth(), this.selectedTab);
        }
    }

    @Override
    protected void bindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
