/*
 * Reads image paths from the MediaStore external images table, newest first by date added. Photo
 * lists turn each row's data path into a PhotoObject, optionally filtered to one bucket name. The
 * album list is built in one pass over all images, counting per bucket and keeping each bucket's
 * first, newest path as its cover.
 */
package com.dordelio.teaworm.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.dordelio.teaworm.entity.AlbumObject;
import com.dordelio.teaworm.entity.PhotoObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 通过 MediaStore 读取手机中的图片和相册（按添加时间从新到旧）
 */
public class AlbumController {

    /** 相册列表第一项：全部照片 */
    public static final String ALL_PHOTOS = "全部照片";

    private final ContentResolver resolver;

    public AlbumController(Context context) {
        resolver = context.getContentResolver();
    }

    /**
     * 所有图片
     */
    public ArrayList<PhotoObject> getPhotos() {
        return queryPhotos(null, null);
    }

    /**
     * 某个相册里的图片
     */
    public ArrayList<PhotoObject> getAlbumPhotos(String name) {
        // The bucket name is passed as a bound argument instead of being joined into the selection
        // text.
        return queryPhotos(MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=?", new String[]{name});
    }

    /**
     * 相册列表，第一项是“全部照片”
     */
    public ArrayList<AlbumObject> getAlbums() {
        ArrayList<AlbumObject> albums = new ArrayList<>();
        AlbumObject all = new AlbumObject();
        all.setName(ALL_PHOTOS);
        albums.add(all);
        // LinkedHashMap keeps buckets in the order they are first met, so albums are listed by
        // their newest photo, newest first; a null bucket name groups under one key.
        LinkedHashMap<String, AlbumObject> buckets = new LinkedHashMap<>();
        Cursor cursor = query(new String[]{MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, null, null);
        // With no cursor, the list still holds the all-photos entry, which has no cover and its
        // initial count.
        if (cursor == null) {
            return albums;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                String name = cursor.getString(1);
                // Rows come newest first, so the first path seen becomes the all-photos cover.
                // Example: rows a/Camera, b/Chat, c/Camera give all-photos a count of 3 with cover
                // a, Camera 2 with cover a and Chat 1 with cover b, listed in that order.
                if (all.getRecent() == null) {
                    all.setRecent(path);
                }
                all.setCount(all.getCount() + 1);
                AlbumObject album = buckets.get(name);
                if (album == null) {
                    album = new AlbumObject();
                    album.setName(name);
                    album.setRecent(path);
                    buckets.put(name, album);
                }
                album.setCount(album.getCount() + 1);
            }
        } finally {
            cursor.close();
        }
        albums.addAll(buckets.values());
        return albums;
    }

    private ArrayList<PhotoObject> queryPhotos(String selection, String[] args) {
        ArrayList<PhotoObject> photos = new ArrayList<>();
        Cursor cursor = query(new String[]{MediaStore.Images.Media.DATA}, selection, args);
        if (cursor == null) {
            return photos;
        }
        try {
            while (cursor.moveToNext()) {
                photos.add(new PhotoObject(cursor.getString(0)));
            }
        } finally {
            cursor.close();
        }
        return photos;
    }

    private Cursor query(String[] projection, String selection, String[] args) {
        return resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, args,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
    }
}
