package com.dordelio.teaworm.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.FindObject;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;
import com.dordelio.teaworm.listener.PositionListener;

import java.util.ArrayList;

/**
 * 发现内容列表(茶人、茶课堂)
 */
public class FindAdapter extends RecyclerView.Adapter<FindAdapter.FindViewHolder> {
    private ArrayList<FindObject> items;
    private PositionListener listener;

    public ArrayList<FindObject> getItems() {
        return items;
    }

    public void setItems(ArrayList<FindObject> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(PositionListener listener) {
        this.listener = listener;
    }

    @Override
    public FindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FindViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tea_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(FindViewHolder holder, final int position) {
        holder.bind(items.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositionSelected(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class FindViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView time;
        TextView viewNum;

        FindViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img_fdImg);
            title = (TextView) itemView.findViewById(R.id.txt_fdTitle);
            time = (TextView) itemView.findViewById(R.id.txt_collectTime);
            viewNum = (TextView) itemView.findViewById(R.id.txt_fdviewNum);
        }

        void bind(FindObject find) {
            com.bumptech.glide.Glide.with(itemView.getContext()).load(ImageParameterUtil.getCollectTeaMsg(find.getFdImg()))
                    .placeholder(R.mipmap.def_tea_house).centerCrop().into(image);
            title.setText(find.getFdTitle());
            time.setText(find.getFdTime());
            viewNum.setText("浏览量：" + find.getFdviewnum() + "次");
        }
    }
}
