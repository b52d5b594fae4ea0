/*
 * Shows the user's collected items in a RecyclerView, choosing the row layout from each item's
 * type. Types 1, 2 and 5 get their own holders; any other type falls back to the video holder.
 * onBindViewHolder dispatches on the holder class created for that type. When a listener is set,
 * it attaches click and long-click handlers that carry this adapter and the row position.
 */
package com.dordelio.teaworm.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.CollectObject;
import com.dordelio.teaworm.listener.ItemClickListener;
import com.dordelio.teaworm.ui.holder.CollectSpeakViewHolder;
import com.dordelio.teaworm.ui.holder.CollectTeaHouseViewHolder;
import com.dordelio.teaworm.ui.holder.CollectTeaMsgViewHolder;
import com.dordelio.teaworm.ui.holder.CollectVideoViewHolder;

import java.util.ArrayList;

/**
 * 我的收藏列表:1 说说, 2 茶馆, 5 文章/茶讯, 其它为视频
 */
public class CollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values match CollectObject.getType, which getItemViewType returns unchanged as the
     * view type.
     */
    private static final int TYPE_SPEAK = 1;
    private static final int TYPE_TEA_HOUSE = 2;
    private static final int TYPE_TEA_MSG = 5;

    private Context context;
    private ArrayList<CollectObject> data;
    /**
     * While this is null, rows get no click or long-click handlers.
     */
    ItemClickListener listener;

    public CollectAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<CollectObject> getData() {
        return data;
    }

    public void setData(ArrayList<CollectObject> data) {
        this.data = data;
    }

    public void setItemListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount returns 0 while data is null, so this is only called once data holds rows.
        return data.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_SPEAK) {
            return new CollectSpeakViewHolder(inflater.inflate(R.layout.item_collect_speak, parent, false));
        } else if (viewType == TYPE_TEA_HOUSE) {
            return new CollectTeaHouseViewHolder(inflater.inflate(R.layout.item_collect_teahouse, parent, false));
        } else if (viewType == TYPE_TEA_MSG) {
            return new CollectTeaMsgViewHolder(inflater.inflate(R.layout.item_tea_msg, parent, false));
        }
        // Any other type, for example 3 or 4, gets the video layout.
        return new CollectVideoViewHolder(inflater.inflate(R.layout.item_collect_video, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CollectObject collect = data.get(position);
        // Dispatch is by holder class, which follows the type chosen in onCreateViewHolder.
        if (holder instanceof CollectSpeakViewHolder) {
            ((CollectSpeakViewHolder) holder).bindSpeak(collect);
        } else if (holder instanceof CollectTeaHouseViewHolder) {
            ((CollectTeaHouseViewHolder) holder).bindTeaHouse(collect);
        } else if (holder instanceof CollectTeaMsgViewHolder) {
            ((CollectTeaMsgViewHolder) holder).bindTeaMsg(collect);
        } else {
            ((CollectVideoViewHolder) holder).bindVideo(collect);
        }
        if (listener != null) {
            // New listeners are created on every bind, so each one captures the position at bind
            // time.
            holder.itemView.setOnClickListener(new CollectClickListener(this, position));
            holder.itemView.setOnLongClickListener(new CollectLongClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
