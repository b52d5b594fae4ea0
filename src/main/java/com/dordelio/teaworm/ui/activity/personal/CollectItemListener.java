/*
 * Handles taps and long presses on CollectActivity's collection list, sharing the activity's
 * selectionFlag and popupWindow fields with CollectDeleteClickListener. A long press sets the flag
 * and shows a delete popup beside the pressed row. While the flag is set, a plain tap only closes
 * that popup. Otherwise a tap opens the tapped item.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.listener.ItemClickListener;

class CollectItemListener implements ItemClickListener {

    final CollectActivity activity;

    CollectItemListener(CollectActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击时若删除弹窗已显示则关闭，否则打开该收藏项
     */
    @Override
    public void onItemClick(View view, int position) {
        if (activity.selectionFlag) {
            activity.popupWindow.dismiss();
            activity.selectionFlag = false;
        } else {
            activity.openCollectItem(activity.adapter.getData(), position);
        }
    }

    /**
     * 长按删除收藏
     */
    @Override
    public void onItemLongClick(View view, int position) {
        activity.selectionFlag = true;
        final View dialogView = LayoutInflater.from(activity).inflate(R.layout.activity_dialog_delete, null);
        ImageView deleteImg = (ImageView) dialogView.findViewById(R.id.img_delete);
        // A new popup is built on every long press and replaces the activity's reference to any
        // earlier one.
        activity.popupWindow = new PopupWindow(dialogView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        deleteImg.setOnClickListener(new CollectDeleteClickListener(this, position));
        activity.popupWindow.setOutsideTouchable(true);
        activity.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The popup is placed with Gravity.TOP at the row's screen top minus half its height, so a
        // row at y 400 that is 100 high puts it at y 350.
        activity.popupWindow.showAtLocation(view, Gravity.TOP, 0, location[1] - view.getHeight() / 2);
    }
}
