/*
 * Static holders for picked photos, the same list object as PhotoPickPresenter.checkedPhotos, and
 * for picked paths.
 */
package com.dordelio.teaworm.photo.selection;

import com.dordelio.teaworm.entity.PhotoObject;
import com.dordelio.teaworm.presenter2.PhotoPickPresenter;

import java.util.ArrayList;

/**
 * 相册选择的缓存: 已选中的照片(相册界面的选择)和路径
 */
public class SelectionCache {
    public static final ArrayList<PhotoObject> selectedPhotos = PhotoPickPresenter.checkedPhotos;
    public static final ArrayList<String> selectedPaths = new ArrayList<>();
}
