/*
 * Click handler for one gallery image: it opens PictureScanActivity with the tapped position under
 * "index" and the adapter's whole image list under "urls", so the viewer can start at that image.
 */
package com.dordelio.teaworm.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;
import com.dordelio.teaworm.ui.activity.PictureScanActivity;

class GalleryClickListener extends OnNoDoubleClickListener {

    final HorizontalGalleryAdapter adapter;
    final int position;

    GalleryClickListener(HorizontalGalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onNoDoubleClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", this.position);
        // Reads the adapter's package-private images field at click time, so the list passed is
        // whatever the adapter holds then.
        bundle.putParcelableArrayList("urls", this.adapter.images);
        Intent intent = new Intent(this.adapter.context, PictureScanActivity.class);
        intent.putExtras(bundle);
        this.adapter.context.startActivity(intent);
    }
}
