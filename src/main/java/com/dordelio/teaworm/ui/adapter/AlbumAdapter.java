/*
 * Supplies album rows to an adapter view. Each row is an AlbumHolder view, reused when the
 * recycled view already is one, and bound to the album at that position.
 */
package com.dordelio.teaworm.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dordelio.teaworm.entity.AlbumObject;
import com.dordelio.teaworm.ui.holder.AlbumHolder;

import java.util.ArrayList;

/**
 * 相册列表适配器(选择图片页)
 */
public class AlbumAdapter extends BaseAdapter {
    private ArrayList<AlbumObject> albums;

    public AlbumAdapter(ArrayList<AlbumObject> albums) {
        this.albums = albums;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getItem and getView, which index the list directly,
        // are only reached when rows exist.
        return albums == null ? 0 : albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // AlbumHolder is itself the row view, so recycling is decided by an instanceof check
        // instead of a stored tag.
        AlbumHolder holder = convertView instanceof AlbumHolder ? (AlbumHolder) convertView : new AlbumHolder(parent.getContext());
        holder.bindAlbum(albums.get(position));
        return holder;
    }
}
