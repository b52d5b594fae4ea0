package com.dordelio.teaworm.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.FindObject;

import java.util.ArrayList;

/**
 * 发现首页的内容列表(放在 ScrollView 里的 NoScrollListView)
 */
public class FindAdapter2 extends BaseAdapter {
    private ArrayList<FindObject> data;
    private Context context;

    public FindAdapter2(ArrayList<FindObject> data, Context context, int screenWidth) {
        this.data = data;
        this.context = context;
    }

    public ArrayList<FindObject> getData() {
        return data;
    }

    public void setData(ArrayList<FindObject> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        FindAdapter.FindViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_tea_msg, parent, false);
            holder = new FindAdapter.FindViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (FindAdapter.FindViewHolder) view.getTag();
        }
        holder.bind(data.get(position));
        return view;
    }
}
