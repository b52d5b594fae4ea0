/*
 * Delivers albums, and photos with a boolean isrefresh flag. It does not extend BaseUIView.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.entity.AlbumObject;
import com.dordelio.teaworm.entity.PhotoObject;

import java.util.ArrayList;

/**
 * 照片
 */
public interface IphotoView {
    void showAlbum(ArrayList<AlbumObject> albums);

    void showPhoto(ArrayList<PhotoObject> photos, boolean isrefresh);
}
