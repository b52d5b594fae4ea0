package com.dordelio.teaworm.ui.adapter;

import android.content.Context;
import android.view.View;

import com.dordelio.teaworm.entity.PhotoObject;
import com.dordelio.teaworm.listener.PositionListener;

import java.util.ArrayList;

/**
 * 发布说说(旧版)的图片格子:同 TalkPhotoGridAdapter,参数顺序为先"添加"后"删除"
 */
public class PhotoAdapter extends TalkPhotoGridAdapter {

    public PhotoAdapter(ArrayList<PhotoObject> photos, Context context, int width, View.OnClickListener addListener, PositionListener removeListener) {
        super(photos, context, width, removeListener, addListener);
    }
}
