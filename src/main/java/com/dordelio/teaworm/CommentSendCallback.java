/*
 * Handles the server's answer to a comment send started by a CommentSendThread. On success it
 * flashes and toasts the success text and, when the thread still holds its comment and the service
 * is not destroyed, builds a HouseComObject from the current user and the sent comment and posts
 * it as event 19 on the default EventBus. It then drops the task's notification id. On failure it
 * shows an action notification with the error text, unless the service has been destroyed.
 */
package com.dordelio.teaworm;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.HouseComObject;
import com.dordelio.teaworm.entity.PhotoObject;
import com.dordelio.teaworm.entity.UserInfoObject;
import com.dordelio.teaworm.library.entity.ImageObject;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class CommentSendCallback implements RequestCallback {

    final TeawormService.CommentSendThread holder;
    final ApiClient task;

    CommentSendCallback(TeawormService.CommentSendThread holder, ApiClient task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public void onResult(int errorCode, String msg, String result, JSONObject obj) {
        // Code 1 means success; any other code shows the server's msg as the toast, and nothing at
        // all happens if the service is destroyed.
        if (errorCode == 1) {
            holder.service.flashNotification(task.getStatus(),
                    holder.service.getString(R.string.notify_send_comment_success));

            ToastUtils.showToast(holder.service.getString(R.string.notify_send_comment_success));

            HouseComObject comment1 = new HouseComObject();
            if (holder.comment != null && !holder.service.destroyed) {

                UserInfoObject userInfo = TeawormApplication.getInstance().getUserInfo();
                comment1.setNickName(userInfo.getNickName());
                comment1.setLevel(userInfo.getLevel());
                comment1.setContent(holder.comment.getContent());
                comment1.setStarNum(holder.comment.getStatNum());
                comment1.sethId(holder.comment.getHouseId());
                ArrayList<ImageObject> imgs = new ArrayList<>();
                for (int i = 0; i < holder.comment.getPicList().size(); i++) {
                    ImageObject img = new ImageObject();
                    // Each picked photo becomes a file URI string built from its original path;
                    // elements are cast to PhotoObject, so any other element type throws
                    // ClassCastException.
                    img.setImage("file:///" + ((PhotoObject) holder.comment.getPicList().get(i)).getOriginalPath());
                    imgs.add(img);
                }
                comment1.setImgs(imgs);
                comment1.setTime(CommonUtils.getCurrentTimeString());
                de.greenrobot.event.EventBus.getDefault().post(new EventCenter<>(19, comment1));
            }

            // The boxed status makes this remove by value rather than by position when the
            // collection has both overloads.
            holder.service.notifications.remove(Integer.valueOf(task.getStatus()));
        } else if (!holder.service.destroyed) {
            holder.service.showActionNotification(task.getStatus(),
                    holder.service.getString(R.string.notify_send_comment_error));
            ToastUtils.showToast(msg);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String msg) {
        // A destroyed service gets no notification; the pending notifications are saved instead.
        if (holder.service.destroyed) {
            holder.service.saveNotifications();
        } else {
            holder.service.showActionNotification(task.getStatus(),
                    holder.service.getString(R.string.notify_send_comment_error));
            ToastUtils.showToast(holder.service.getString(R.string.notify_send_comment_error));
        }
    }
}
