package com.dordelio.teaworm.ui.activity.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.presenter2.PhotoPickPresenter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** The device's pictures for tests: image files listed by a MediaStore provider, picked in PhotoSelectActivity. */
public final class DevicePhotos {

    private DevicePhotos() {
    }

    /** The device's image table (MediaStore.Images.Media), as much as AlbumController reads of it. */
    public static class Provider extends ContentProvider {
        /**
         * Rows in insertion order. A row's id is its 1-based place here.
         */
        final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The id is the row count, so the first picture gets 1, the second 2.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = rows.size() - 1; i >= 0; i--) {  // newest first
                ContentValues row = rows.get(i);
                // Any selection is taken as a bucket-name filter on args[0]. A row without
                // BUCKET_DISPLAY_NAME would throw here, and sortOrder is ignored.
                if (selection == null || row.getAsString(MediaStore.Images.Media.BUCKET_DISPLAY_NAME).equals(args[0])) {
                    Object[] values = new Object[projection.length];
                    for (int j = 0; j < projection.length; j++) {
                        // Columns a row does not hold come back as null.
                        values[j] = row.get(projection[j]);
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Puts PNG pictures with these names on the device (in the camera album) and returns their paths. */
    public static List<String> add(String... names) throws Exception {
        // Registers this provider for MediaStore's authority. addToAlbum in PhotoPickTest inserts
        // through it, so add must run first.
        Robolectric.setupContentProvider(Provider.class, MediaStore.AUTHORITY);
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM");
        dir.mkdirs();
        List<String> paths = new ArrayList<>();
        for (String name : names) {
            File file = new File(dir, name + ".png");
            // A blank 40x30 image is enough for a PNG file that can be decoded.
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    /**
     * Opens PhotoSelectActivity with the intent the screen started for it, picks the pictures at these places
     * of the grid (newest first; a single pick takes the tapped picture, several are checked and confirmed),
     * and hands its result back to the screen.
     */
    public static void pick(Activity screen, int... positions) throws Exception {
        Intent request = shadowOf(screen).getNextStartedActivity();
        // The checked list is static and outlives a screen, so earlier picks are dropped first.
        PhotoPickPresenter.checkedPhotos.clear();
        PhotoSelectActivity select = Robolectric.buildActivity(PhotoSelectActivity.class, request).setup().get();
        // More than one cell means the camera cell and at least one picture have loaded.
        AppTestSupport.waitFor(() -> select.photoAdapter != null && select.photoAdapter.getCount() > 1);
        GridView grid = (GridView) select.findViewById(R.id.gv_photos);
        for (int position : positions) {
            // the first cell is the camera
            View cell = select.photoAdapter.getView(position + 1, null, grid);
            // In single mode, tapping the picture picks it. In multi mode, only its check button
            // marks it.
            cell.findViewById(select.singleModel ? R.id.image_photo : R.id.imgbtn_photo).performClick();
        }
        if (!select.singleModel) {
            // Several checked pictures are returned only after confirming.
            AppTestSupport.click(select.findViewById(R.id.finish_btn));
        }
        // Robolectric does not deliver activity results by itself, so the picker's result is
        // handed to the screen here.
        shadowOf(screen).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }
}
