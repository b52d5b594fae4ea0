/*
 * Turns push broadcasts into system notifications. Each broadcast's extras carry an int "action".
 * Action 10001 brings a byte payload, which is parsed as JSON into a PushObject and handed to
 * showPushNotification. Action 10002 brings a client id, which is only logged.
 * showPushNotification maps the push type to a target intent plus extras. It then posts a
 * notification whose id and PendingIntent request code both come from the push's sid.
 */
package com.dordelio.teaworm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.dordelio.teaworm.entity.PushObject;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.ui.activity.circle.QueryFansActivity;
import com.dordelio.teaworm.ui.activity.circle.TalkDetailActivity;
import com.dordelio.teaworm.ui.activity.message.CommentActivity;
import com.dordelio.teaworm.ui.activity.message.SystemInfoActivity;
import com.dordelio.teaworm.ui.activity.teahouse.HouseDetailActivity;
import com.dordelio.teaworm.utils.ToastUtils;

import de.greenrobot.event.EventBus;
import io.rong.imlib.model.Conversation;

public class PushReceiver extends BroadcastReceiver {

    private NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Only actions 10001 and 10002 are handled; any other value is ignored.
        switch (bundle.getInt("action")) {

            case 10001:
                // 获取透传数据
                byte[] payload = bundle.getByteArray("payload");
                if (payload != null) {
                    // The bytes are decoded with the platform default charset.
                    String data = new String(payload);
                    // All whitespace is stripped from the whole text before it is converted.
                    String noSpaceString = ToastUtils.removeWhitespace(data);
                    PushObject pushObject = null;
                    // Only an Error thrown during conversion is caught; in that case pushObject
                    // stays null and no notification is shown.
                    try {
                        pushObject = GsonTools.changeGsonToBean(noSpaceString,PushObject.class);
                    } catch (Error error) {
                        error.printStackTrace();
                    }
                    Logger.d("GetuiSdkDemo receiver payload : " + noSpaceString + " " + payload.length);
                    if (pushObject != null) {
                        showPushNotification(context,pushObject);
                    }
                }
                break;

            case 10002:
                // 获取ClientID(CID)
                String cid = bundle.getString("clientid");
                Logger.e("clientId_"+cid);
                break;

            default:
                break;
        }
    }

    /**
     * Picks the target screen from pushObject.getType() and posts a notification that opens it
     * when tapped.
     */
    private void showPushNotification(Context context, PushObject pushObject) {
        Intent intent = null;
        // Extras gathered here reach the target only when a non-null intent is chosen.
        Bundle bundle = new Bundle();
        // Types 8, 9 and any unlisted value leave intent null, so no notification is posted.
        switch (pushObject.getType()) {
            case 1://系统消息
                intent = new Intent(context,SystemInfoActivity.class);
                break;
            case 2:
                intent = new Intent(context, CommentActivity.class);
                // CommentActivity gets "type" 0 for push type 2 and 1 for push type 3.
                bundle.putInt("type",0);
                break;
            case 3:
                intent = new Intent(context,CommentActivity.class);
                bundle.putInt("type",1);
                break;
            case 4://单个聊天
                Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                        .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                        .appendQueryParameter("targetId", pushObject.getSid())
                        .appendQueryParameter("title", pushObject.getContent())
                        .build();
                // The intent names no component, so whichever activity declares this URI handles
                // it.
                intent = new Intent(Intent.ACTION_VIEW, uri);
                break;
            case 5://好友关注
                intent = new Intent(context, QueryFansActivity.class);
                break;
            case 6://话题
                intent = new Intent(context, TalkDetailActivity.class);
                bundle.putString("talkId",pushObject.getSid());
                break;
            case 7://茶围
                intent = new Intent(context, HouseDetailActivity.class);
                bundle.putString("houseId",pushObject.getSid());
                break;
            case 8:
                intent = null;
                break;
            case 9:
                intent = null;
                break;
            case 10://被迫下线
                // For a forced logout, the two events are posted and the session is logged out
                // before the notification is built.
                EventBus.getDefault().post(new EventCenter(37));
                EventBus.getDefault().post(new EventCenter(35));
                TeawormApplication.getInstance().logout();

                intent = new Intent(context, MainActivity.class);
                // Content and sid are replaced, so the notification shows a fixed message and
                // always uses id 100012; a repeated forced logout replaces the earlier notice.
                pushObject.setContent("您的账号在其它设备登录，已在此设备下线！");
                pushObject.setSid("100012");
                break;
        }

        if (intent != null) {
            intent.putExtras(bundle); // bundle + intent 传递信息

            // sid must be a decimal int string, or parseInt throws NumberFormatException. Pushes
            // that share a sid replace each other's notification.
            int id = Integer.parseInt(pushObject.getSid());
            notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            // FLAG_UPDATE_CURRENT lets a matching existing PendingIntent with the same request
            // code take the new extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(context,id,intent,PendingIntent.FLAG_UPDATE_CURRENT);
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

            // DEFAULT_ALL turns on sound, vibration and lights; auto-cancel removes the
            // notification once it is tapped.
            Notification notification = new NotificationCompat.Builder(context)
                    .setLargeIcon(bitmap)
                    .setSmallIcon(R.mipmap.ic_logo_smail)
                    .setTicker(pushObject.getContent())
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(pushObject.getContent())
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(pendingIntent)
                    .build();

            notificationManager.notify(id,notification);
        }
    }
}
