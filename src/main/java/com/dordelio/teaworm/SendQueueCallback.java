/*
 * Drives a talk's picture uploads one request at a time. Each successful reply advances
 * pictureIndex, records it on the talk, and either sends the next picture or, once every entry is
 * done, finishes the notification, toasts success and, if the service is not destroyed, reloads
 * the talk detail. A non-success code calls sendNextPicture without advancing the index.
 */
package com.dordelio.teaworm;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class SendQueueCallback implements RequestCallback {

    final TeawormService.TalkSendThread holder;
    final ArrayList list;
    final ApiClient task;

    SendQueueCallback(TeawormService.TalkSendThread holder, ArrayList list, ApiClient task) {
        this.holder = holder;
        this.list = list;
        this.task = task;
    }

    @Override
    public void onResult(int errorCode, String msg, String result, JSONObject obj) {
        if (errorCode == 1) {
            holder.pictureIndex++;
            holder.talk.setCurrentIndex(holder.pictureIndex);
            // Finish test: with 3 entries, the success that moves pictureIndex from 2 to 3 ends
            // the queue; any smaller index sends the next picture.
            if (holder.pictureIndex == list.size()) {
                holder.service.flashNotification(task.getStatus(),
                        holder.service.getString(R.string.notify_send_sucess));
                holder.service.notifications.remove(Integer.valueOf(task.getStatus()));

                ToastUtils.showToast(holder.service.getString(R.string.notify_send_sucess));
                if (!holder.service.destroyed) {
                    holder.service.requestTalkDetail(holder.talk.getTalkId());
                }
            } else {
                holder.sendNextPicture();
            }
        } else {
            holder.sendNextPicture();
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String msg) {
        if (holder.service.destroyed) {
            holder.service.saveNotifications();
        } else {
            // Network failures get network-specific text in both notification and toast; other
            // failures pair the generic send-error notification with the server's msg.
            if (errorType == ApiClient.ErrorType.NETWORK) {
                holder.service.showActionNotification(task.getStatus(),
                        holder.service.getString(R.string.notify_network_error));
                ToastUtils.showToast(holder.service.getString(R.string.notify_network_error));
            } else {
                holder.service.showActionNotification(task.getStatus(),
                        holder.service.getString(R.string.notify_send_error));
                ToastUtils.showToast(msg);
            }
        }
    }
}
