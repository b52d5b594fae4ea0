/*
 * Shows a list of tea message items in a RecyclerView. Each row is inflated from item_tea_msg, and
 * its holder looks up one image view and three text views once. bind then loads the image through
 * Glide and fills in the title, time and view count. The list is supplied through setItems, and
 * until then the adapter reports no rows. The click listener is optional and is attached only to
 * rows bound while it is set.
 */
package com.dordelio.teaworm.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.TeaMsgObject;
import com.dordelio.teaworm.library.widgets.RoundImageView;
import com.dordelio.teaworm.listener.TalkItemListener;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;

import java.util.ArrayList;

/**
 * 茶讯列表适配器
 */

public class TeaMsgAdapter extends RecyclerView.Adapter<TeaMsgAdapter.TeaMsgViewHolder> {

    private Context context;
    private ArrayList<TeaMsgObject> items;
    /**
     * Read at bind time, so rows bound before setListener get no click handler until they are
     * bound again.
     */
    TalkItemListener mListener;

    public TeaMsgAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<TeaMsgObject> getItems() {
        return items;
    }

    /**
     * Stores the reference only, so the caller must notify the adapter after changing lists.
     */
    public void setItems(ArrayList<TeaMsgObject> items) {
        this.items = items;
    }

    /**
     * 设置条目点击的监听事件
     */
    public void setListener(TalkItemListener listener) {
        this.mListener = listener;
    }

    @Override
    public TeaMsgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TeaMsgAdapter.TeaMsgViewHolder viewHolder = new TeaMsgAdapter.TeaMsgViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tea_msg, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final TeaMsgViewHolder holder, final int position) {
        holder.bind(items.get(position));
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position and the item as they were when this row was bound.
                    mListener.onItemClick(view, position, items.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be attached before setItems is
        // called.
        return items == null ? 0 : items.size();
    }

    class TeaMsgViewHolder extends RecyclerView.ViewHolder{
        RoundImageView image;
        TextView title;
        TextView time;
        TextView viewNum;

        public TeaMsgViewHolder(View itemView) {
            super(itemView);
            image = (RoundImageView) itemView.findViewById(R.id.img_fdImg);
            title = (TextView) itemView.findViewById(R.id.txt_fdTitle);
            time = (TextView) itemView.findViewById(R.id.txt_collectTime);
            viewNum = (TextView) itemView.findViewById(R.id.txt_fdviewNum);
        }

        public void bind(TeaMsgObject object) {
            // The placeholder stays visible until the image loads, and the load is tied to the
            // adapter's context rather than the row's.
            Glide.with(context)
                    .load(ImageParameterUtil.getCollectTeaMsg(object.getImg()))
                    .placeholder(R.mipmap.def_tea_house)
                    .crossFade()
                    .into(image);
            title.setText(object.getTitle());
            time.setText(object.getTime());
            // The count is shown after a fixed label, e.g. 12 becomes "浏览量：12".
            viewNum.setText("浏览量：" + object.getViewNum());
        }
    }
}
