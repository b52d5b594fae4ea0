/*
 * On a long press of a location-history row, inflates a small delete popup and wires its icon to
 * LocationDeleteClickListener with that row's position and this popup. It then shows the popup
 * near the pressed row. Returning true consumes the long press, so no ordinary item click follows
 * it.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dordelio.teaworm.R;

class LocationItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final LocationInfoActivity activity;

    LocationItemLongClickListener(LocationInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.activity_dialog_delete,
                null);
        ImageView deleteImg = (ImageView) contentView.findViewById(R.id.img_delete);
        PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteImg.setOnClickListener(new LocationDeleteClickListener(this, position, window));
        // Outside touches dismiss the popup only when it also has a background drawable, which is
        // why an empty BitmapDrawable is set on the next line.
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The y offset is the row's screen top minus its height plus the dimension. Example: a row
        // top at 800 px, height 120 px and a dimension of 40 px give 800 - 120 + 40 = 720, so the
        // popup sits 80 px above the row's top.
        window.showAtLocation(view, Gravity.TOP, 0, location[1] - view.getHeight() +
                activity.getResources().getDimensionPixelOffset(R.dimen.dimen_20));

        return true;
    }
}
