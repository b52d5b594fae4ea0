/*
 * Backs an alphabetised list of users to pick for an @ mention, with a section header above the
 * first user of each sort letter. getView reuses rows through a holder stored as the tag. It shows
 * the header when the row's position equals getPositionForSection for that row's section, and it
 * reflects each user's select flag through the activated state of the select image. Sections are
 * the char codes of the first sort letter; getSections returns null, so the list is offered no
 * section labels.
 */
package com.dordelio.teaworm.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.RemindObject;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;
import com.dordelio.teaworm.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 类描述：@用户列表adapter
 */
public class UserSelectAdapter extends BaseAdapter implements SectionIndexer{
    /**
     * Starts empty so getCount works before any users are set; setUsers does not notify, while
     * replaceUsers does.
     */
    private ArrayList<RemindObject> users = new ArrayList<>();
    private Context context;

    public UserSelectAdapter(Context context){
        this.context = context;
    }

    public void setUsers(ArrayList<RemindObject> users) {
        // Stores the reference as given; a null list would make getCount throw.
        this.users = users;
    }

    public void replaceUsers(ArrayList<RemindObject> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return users.size ();
    }

    @Override
    public Object getItem(int position) {
        return users.get (position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        RemindObject object = users.get (position);
        UserSelectHolder holder;
        if (view == null) {
            holder = new UserSelectHolder ();
            view = LayoutInflater.from (context).inflate (R.layout.item_user_select_layout, null);
            holder.titleText = (TextView) view.findViewById (R.id.title);
            holder.catalogText = (TextView) view.findViewById (R.id.catalog);
            holder.certificationImage = (ImageView) view.findViewById (R.id.img_teaman);
            holder.contentLayout = (LinearLayout) view.findViewById (R.id.content_layout);
            holder.selectImage = (ImageView) view.findViewById (R.id.img_select);
            holder.headImage = (ImageView) view.findViewById (R.id.img_headImg);
            view.setTag (holder);
        } else {
            holder = (UserSelectHolder) view.getTag ();
        }

        // Example: sort letters A, A, B show the header at positions 0 and 2 and hide it at
        // position 1.
        int section = getSectionForPosition (position);
        // The header is set visible or hidden on every bind because rows are recycled.
        if (position == getPositionForSection (section)) {
            holder.contentLayout.setVisibility (View.VISIBLE);
            holder.catalogText.setText (object.getSortLetters ());
        } else {
            holder.contentLayout.setVisibility (View.GONE);
        }

        com.bumptech.glide.Glide.with(context).load (ImageParameterUtil.getContactHeadImg (object.getHeadImg ())).placeholder (R.mipmap.def_community_headimg).centerCrop().into(holder.headImage);
        holder.titleText.setText (users.get (position).getNickName ());

        if (object.isSelect ()) {
            // The activated state is set both ways so a recycled row does not keep the selection
            // of an earlier user.
            holder.selectImage.setActivated (true);
        } else {
            holder.selectImage.setActivated (false);
        }

        // Appending "" turns the certification value into the String that setCertificationIcon
        // takes.
        ToastUtils.setCertificationIcon (holder.certificationImage,object.getCertification ()+"");

        return view;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is the char code of the first sort letter, for example 'A' gives 65; sort
        // letters must be non-empty.
        return users.get (position).getSortLetters ().charAt (0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan that returns the first user whose upper-cased first letter equals section,
        // or -1 when no user matches.
        for (int i = 0; i < getCount (); i++) {
            if (users.get (i).getSortLetters ().toUpperCase ().charAt (0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first non-blank character upper-cased, or "#" when it is not A to Z: "bob" gives
     * "B" and "9x" gives "#".
     */
    private String toIndexLetter(String nick) {

        String chars = nick.trim ().substring (0, 1).toUpperCase ();

        if (!chars.matches ("[A-Z]")) {
            chars = "#";// 分类为#号
        }
        return chars;
    }

    @Override
    public Object[] getSections() {
        // Returning null means the list gets no section objects to show.
        return null;
    }

    static final class UserSelectHolder {
        TextView titleText;
        TextView catalogText;
        ImageView certificationImage;
        ImageView selectImage;
        ImageView headImage;
        LinearLayout contentLayout;
    }
}
