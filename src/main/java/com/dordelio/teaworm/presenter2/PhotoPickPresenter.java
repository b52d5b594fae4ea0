/*
 * Drives a photo picker. initialized starts one background thread for albums and one for cached
 * photos, and loadAlbumPhotos starts another for a chosen album. Each thread posts its result to
 * the handler, which updates albums or the static currentPhotos and calls the view. Selections
 * live in the static checkedPhotos list shared by all instances, and markChecked flags matching
 * photos by original path before they are shown. toggleAlbumList launches the camera with request
 * code 102 to write into photoFile, which the caller reads back through getPhotoFile.
 */
package com.dordelio.teaworm.presenter2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import com.dordelio.teaworm.entity.AlbumObject;
import com.dordelio.teaworm.entity.PhotoObject;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.utils.FileUtil;
import com.dordelio.teaworm.utils.AlbumController;
import com.dordelio.teaworm.view.IphotoView;

import java.io.File;
import java.util.ArrayList;

public class PhotoPickPresenter implements Presenter {
    public static ArrayList<PhotoObject> currentPhotos;
    /**
     * Static and shared by every instance; markChecked reads it from background threads.
     */
    public static ArrayList<PhotoObject> checkedPhotos = new ArrayList<>();
    IphotoView view;
    AlbumController albumController;
    ArrayList<AlbumObject> albums;
    /**
     * Created while the presenter is constructed, so the constructing thread must have a Looper,
     * and all results are delivered there.
     */
    Handler handler = new PhotoPickHandler(this);
    private Context context;
    private File photoFile = null;

    public PhotoPickPresenter(Context context, IphotoView view) {
        albumController = new AlbumController(context);
        this.view = view;
        this.context = context;
    }

    public AlbumObject getAlbum(int index) {
        // Returns null when albums have not loaded yet or index is past the end; a negative index
        // reaches get and throws IndexOutOfBoundsException.
        return albums != null && index < albums.size() ? albums.get(index)
                : null;
    }

    @Override
    public void initialized() {
        loadAlbums();
        loadAllPhotos();
    }

    public File getPhotoFile() {
        return photoFile;
    }

    /**
     * 拍照(相册格子里的相机)
     */
    public void toggleAlbumList() {
        // Without usable storage nothing happens, and photoFile keeps its previous value.
        if (!FileUtil.GetSDState())
            return;
        photoFile = FileUtil.createPhotoFile(context);
        // Any existing file is deleted first; the finally block still launches the camera if
        // deletion throws.
        try {
            FileUtil.deleteFile(photoFile);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(photoFile));
            ((Activity) context).startActivityForResult(intent,
                    102);
            photoFile.getParentFile().mkdirs();
        }
    }

    public void loadAlbumPhotos(AlbumObject album) {
        Thread thread = new AlbumPhotosThread(this, album);
        thread.start();
    }

    private void loadAlbums() {
        Thread thread = new AlbumLoadThread(this);
        thread.start();
    }

    public void loadAllPhotos() {
        Thread thread = new CachedPhotosThread(this);
        thread.start();
    }

    // Marks the photos that are already in the checked list
    ArrayList<PhotoObject> markChecked(ArrayList<PhotoObject> photos) {
        // Sizes are read once. For each checked photo the inner loop stops at the first path
        // match, so at most checked × photos comparisons are made, for example 3 × 100 = 300. A
        // photo whose original path is null throws NullPointerException.
        int checkedSize = checkedPhotos.size();
        int photoSize = photos.size();

        for (int i = 0; i < checkedSize; i++) {
            PhotoObject checkedPhoto = checkedPhotos.get(i);
            for (int j = 0; j < photoSize; j++) {
                PhotoObject p = photos.get(j);
                if (p.getOriginalPath().equals(checkedPhoto.getOriginalPath())) {
                    p.setChecked(true);
                    break;
                }
            }
        }
        return photos;
    }

    @Override
    public void onDestory() {
        view = null;
    }
}
