package com.dordelio.teaworm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.NotifyCommentObject;
import com.dordelio.teaworm.entity.NotifyObject;
import com.dordelio.teaworm.entity.NotifyTalkObject;
import com.dordelio.teaworm.entity.PhotoObject;
import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.FileUtil;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ApiConfig;
import com.dordelio.teaworm.utils.PreferenceKeys;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 后台服务: 发送荟言和茶楼点评(带进度和结果通知)
 */
public class TeawormService extends Service {

    static final String ACTION_RETRY = "com.dordelio.teaworm.action.SEND_RETRY";
    static final String EXTRA_NOTIFY_ID = "notifyId";
    private static final String CHANNEL_ID = "teaworm_send";

    private final IBinder binder = new LocalBinder();

    /** 发送中或发送失败的任务, 键为通知的id */
    final Map<Integer, NotifyObject> notifications = new ConcurrentHashMap<>();
    boolean destroyed = false;

    private NotificationManager notificationManager;
    private ButtonBroadcastReceiver buttonReceiver;

    public class LocalBinder extends Binder {
        public TeawormService getService() {
            return TeawormService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        buttonReceiver = new ButtonBroadcastReceiver();
        IntentFilter filter = new IntentFilter(ACTION_RETRY);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(buttonReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(buttonReceiver, filter);
        }
        restoreNotifications();
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        unregisterReceiver(buttonReceiver);
        saveNotifications();
        super.onDestroy();
    }

    /**
     * 荟言已发表, 逐张上传图片
     *
     * @param talkJson 发表荟言返回的数据 {"talkId":..}
     */
    public void sendTalkNotify(ArrayList<PhotoObject> photos, String talkJson) {
        NotifyTalkObject talk = new NotifyTalkObject();
        try {
            talk.setTalkId(new JSONObject(talkJson).optString("talkId"));
        } catch (JSONException e) {
            talk.setTalkId(talkJson);
        }
        talk.setPiclist(photos == null ? new ArrayList<PhotoObject>() : new ArrayList<>(photos));
        new TalkSendThread(talk).start();
    }

    /**
     * 发表茶楼点评(带图片)
     */
    public void sendCommentNotify(String houseId, String content, String level, ArrayList<PhotoObject> photos) {
        NotifyCommentObject comment = new NotifyCommentObject();
        comment.setHouseId(houseId);
        comment.setContent(content);
        comment.setStatNum(Float.parseFloat(level));
        comment.setPicList(photos == null ? new ArrayList<PhotoObject>() : new ArrayList<>(photos));
        new CommentSendThread(comment).start();
    }

    /**
     * 显示发送结果, 点击后消失
     */
    void flashNotification(int id, String text) {
        notificationManager.notify(id, newBuilder(text).setAutoCancel(true).build());
    }

    /**
     * 发送失败: 通知带重试按钮
     */
    void showActionNotification(int id, String text) {
        Intent intent = new Intent(ACTION_RETRY).setPackage(getPackageName()).putExtra(EXTRA_NOTIFY_ID, id);
        PendingIntent retry = PendingIntent.getBroadcast(this, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationManager.notify(id, newBuilder(text).setAutoCancel(true).addAction(R.mipmap.ic_launcher, "重试", retry).build());
    }

    private void showProgressNotification(int id, String text, int max, int progress) {
        notificationManager.notify(id, newBuilder(text).setOngoing(true).setProgress(max, progress, max == 0).build());
    }

    private Notification.Builder newBuilder(String text) {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(this, CHANNEL_ID) : new Notification.Builder(this);
        return builder.setSmallIcon(R.mipmap.ic_launcher).setContentTitle(getString(R.string.app_name))
                .setContentText(text).setWhen(System.currentTimeMillis());
    }

    /**
     * 保存未发送成功的任务, 下次启动时可重试
     */
    void saveNotifications() {
        ArrayList<NotifyTalkObject> talks = new ArrayList<>();
        ArrayList<NotifyCommentObject> comments = new ArrayList<>();
        for (NotifyObject task : notifications.values()) {
            if (task instanceof NotifyTalkObject) {
                talks.add((NotifyTalkObject) task);
            } else if (task instanceof NotifyCommentObject) {
                comments.add((NotifyCommentObject) task);
            }
        }
        SharePrefUtil.saveString(this, PreferenceKeys.sendTalkQueueKey, GsonTools.createGsonString(talks));
        SharePrefUtil.saveString(this, PreferenceKeys.sendCommentQueueKey, GsonTools.createGsonString(comments));
    }

    private void restoreNotifications() {
        String talks = SharePrefUtil.getString(this, PreferenceKeys.sendTalkQueueKey, "");
        if (!CommonUtils.isEmpty(talks)) {
            for (NotifyTalkObject talk : GsonTools.changeGsonToList(talks, NotifyTalkObject.class)) {
                int id = new ApiClient().getStatus();
                notifications.put(id, talk);
                showActionNotification(id, getString(R.string.notify_send_error));
            }
        }
        String comments = SharePrefUtil.getString(this, PreferenceKeys.sendCommentQueueKey, "");
        if (!CommonUtils.isEmpty(comments)) {
            for (NotifyCommentObject comment : GsonTools.changeGsonToList(comments, NotifyCommentObject.class)) {
                int id = new ApiClient().getStatus();
                notifications.put(id, comment);
                showActionNotification(id, getString(R.string.notify_send_comment_error));
            }
        }
        SharePrefUtil.saveString(this, PreferenceKeys.sendTalkQueueKey, "");
        SharePrefUtil.saveString(this, PreferenceKeys.sendCommentQueueKey, "");
    }

    /**
     * 图片传完后取回新荟言, 加到荟言列表(事件18)
     */
    void requestTalkDetail(String talkId) {
        JSONObject param = new JSONObject();
        try {
            param.put("token", TeawormApplication.getInstance().getToken());
            param.put("talkId", talkId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient().sendJsonWithCallback(ApiConfig.talkDetailPath, param, new RequestCallback() {
            @Override
            public void onResult(int state, String msg, String data, JSONObject json) {
                if (state == 1 && !destroyed) {
                    TalkDetailObject talk = GsonTools.changeGsonToBean(data, TalkDetailObject.class);
                    EventBus.getDefault().post(new EventCenter<>(18, talk));
                }
            }

            @Override
            public void onError(ApiClient.ErrorType errorType, String msg) {
            }
        });
    }

    /**
     * 逐张上传荟言的图片(ApiConfig.uploadTalkImgPath)
     */
    class TalkSendThread extends Thread {
        final TeawormService service = TeawormService.this;
        final NotifyTalkObject talk;
        final ApiClient task = new ApiClient();
        int pictureIndex;

        TalkSendThread(NotifyTalkObject talk) {
            this.talk = talk;
            this.pictureIndex = talk.getCurrentIndex();
        }

        @Override
        public void run() {
            notifications.put(task.getStatus(), talk);
            if (pictureIndex >= talk.getPiclist().size()) {
                flashNotification(task.getStatus(), getString(R.string.notify_send_sucess));
                notifications.remove(task.getStatus());
                requestTalkDetail(talk.getTalkId());
            } else {
                sendNextPicture();
            }
        }

        void sendNextPicture() {
            ArrayList<PhotoObject> photos = talk.getPiclist();
            showProgressNotification(task.getStatus(), "正在发送荟言的图片", photos.size(), pictureIndex);
            JSONObject param = new JSONObject();
            try {
                param.put("token", TeawormApplication.getInstance().getToken());
                param.put("talkId", talk.getTalkId());
                param.put("index", pictureIndex);
                param.put("img", FileUtil.getPicBase64(photos.get(pictureIndex).getOriginalPath()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            task.sendJsonWithCallback(ApiConfig.uploadTalkImgPath, param, new SendQueueCallback(this, photos, task));
        }
    }

    /**
     * 发送茶楼点评和图片(ApiConfig.thPublishPath)
     */
    class CommentSendThread extends Thread {
        final TeawormService service = TeawormService.this;
        final NotifyCommentObject comment;

        CommentSendThread(NotifyCommentObject comment) {
            this.comment = comment;
        }

        @Override
        public void run() {
            ApiClient task = new ApiClient();
            notifications.put(task.getStatus(), comment);
            showProgressNotification(task.getStatus(), "正在发送点评", 0, 0);
            JSONArray imgs = new JSONArray();
            JSONObject param = new JSONObject();
            try {
                for (PhotoObject photo : comment.getPicList()) {
                    imgs.put(new JSONObject().put("img", FileUtil.getPicBase64(photo.getOriginalPath())));
                }
                param.put("token", TeawormApplication.getInstance().getToken());
                param.put("thId", comment.getHouseId());
                param.put("content", comment.getContent());
                param.put("starNum", String.valueOf(comment.getStatNum()));
                param.put("imgs", imgs);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            task.sendJsonWithCallback(ApiConfig.thPublishPath, param, new CommentSendCallback(this, task));
        }
    }

    /**
     * 通知上的重试按钮
     */
    class ButtonBroadcastReceiver extends BroadcastReceiver {
        final TeawormService service = TeawormService.this;

        @Override
        public void onReceive(Context context, Intent intent) {
            int id = intent.getIntExtra(EXTRA_NOTIFY_ID, -1);
            NotifyObject task = notifications.remove(id);
            notificationManager.cancel(id);
            if (task instanceof NotifyCommentObject) {
                new Handler(Looper.getMainLooper()).post(new NotifyCommentSender(this, (NotifyCommentObject) task));
            } else if (task instanceof NotifyTalkObject) {
                new TalkSendThread((NotifyTalkObject) task).start();
            }
        }
    }
}
