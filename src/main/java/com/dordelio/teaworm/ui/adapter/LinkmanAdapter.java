package com.dordelio.teaworm.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.LinkmanObject;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;

import java.util.ArrayList;

/**
 * 联系人列表:第0行"手机联系人"入口,其后按首字母分组的联系人
 */
public class LinkmanAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<LinkmanObject> linkmen = new ArrayList<>();

    public LinkmanAdapter(Context context) {
        this.context = context;
    }

    public void setLinkmen(ArrayList<LinkmanObject> linkmen) {
        this.linkmen = linkmen == null ? new ArrayList<LinkmanObject>() : linkmen;
    }

    @Override
    public int getCount() {
        return linkmen.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? null : linkmen.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_linkman, parent, false);
        }
        TextView catalogText = (TextView) view.findViewById(R.id.catalog);
        TextView nameText = (TextView) view.findViewById(R.id.title);
        ImageView headImage = (ImageView) view.findViewById(R.id.img_headImg);
        if (position == 0) {
            catalogText.setVisibility(View.GONE);
            nameText.setText(context.getString(R.string.title_contacts));
            headImage.setImageResource(R.mipmap.def_community_headimg);
            return view;
        }
        LinkmanObject linkman = linkmen.get(position - 1);
        if (position == getPositionForSection(linkman.getSortLetters().charAt(0))) {
            catalogText.setVisibility(View.VISIBLE);
            catalogText.setText(linkman.getSortLetters());
        } else {
            catalogText.setVisibility(View.GONE);
        }
        nameText.setText(linkman.getNickName());
        com.bumptech.glide.Glide.with(context).load(ImageParameterUtil.getContactHeadImg(linkman.getHeadImg())).placeholder(R.mipmap.def_community_headimg).centerCrop().into(headImage);
        return view;
    }

    // 该首字母第一次出现的位置(第0行是手机联系人入口)
    public int getPositionForSection(char section) {
        for (int i = 0; i < linkmen.size(); i++) {
            if (linkmen.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i + 1;
            }
        }
        return -1;
    }
}
