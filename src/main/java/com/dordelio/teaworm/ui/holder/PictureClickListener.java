/*
 * Opens the full-screen picture viewer when an image in a comment's picture grid is picked. The
 * Bundle carries the tapped index as "index" and the comment's whole image list as "urls", so the
 * viewer can start at that image and page through the rest. The activity is started from the
 * holder's context.
 */
package com.dordelio.teaworm.ui.holder;

import android.content.Intent;
import android.os.Bundle;

import com.dordelio.teaworm.entity.HouseComObject;
import com.dordelio.teaworm.listener.PositionListener;
import com.dordelio.teaworm.ui.activity.PictureScanActivity;

class PictureClickListener implements PositionListener {
    final HouseComObject    object;
    final HouseCommentViewHolder holder;

    PictureClickListener(HouseCommentViewHolder holder, HouseComObject houseComObject) {
        this.holder = holder;
        this.object = houseComObject;
    }

    @Override
    public void onPositionSelected(int position) {
        Bundle b = new Bundle();
        b.putInt("index", position);
        b.putParcelableArrayList("urls", object.getImgs());
        Intent intent = new Intent(holder.context, PictureScanActivity.class);
        intent.putExtras(b);
        holder.context.startActivity(intent);
    }
}
