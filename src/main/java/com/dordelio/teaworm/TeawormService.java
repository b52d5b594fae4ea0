package com.dordelio.teaworm;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * 后台服务: 发送荟言和茶楼点评(带进度和结果通知)
 */
public class TeawormService extends Service {

    private final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public TeawormService getService() {
            return TeawormService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
