package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

class PhotoAddCallback implements View.OnClickListener {
    final AddTalkActivity activity;

    PhotoAddCallback(AddTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 继续添加图片, 取消选择时不关闭页面
        activity.exitOnCancel = false;
        activity.openPhotoPicker();
    }
}
