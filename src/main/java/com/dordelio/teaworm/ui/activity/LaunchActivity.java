/*
 * Splash screen shown full screen with swipe-back off. initViewsAndEvents may swap the splash
 * image by the UMENG_CHANNEL meta-data value, schedules goMainRunnable on the handler after
 * SPLASH_DELAY_MS, and starts the third-party SDKs while the splash is visible. The back key is
 * swallowed, and onDestroy cancels the pending runnable.
 */
package com.dordelio.teaworm.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.Bind;

import com.igexin.sdk.PushManager;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.model.impl.LoginModel;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ToastUtils;

/**
 * app启动界面
 */
public class LaunchActivity extends BaseActivity {
    /**
     * 延迟1.5秒进入程序
     */
    public static final int SPLASH_DELAY_MS = 1500;
    @Bind(R.id.img_shop)
    protected ImageView mImageView;
    private Handler handler = new Handler();
    /**
     * Built with this activity, posted once after the splash delay and removed again in onDestroy.
     */
    private Runnable goMainRunnable = new LaunchRunnable(this);

    @Override
    protected boolean reqFullScreen() {
        return true;
    }

    @Override
    protected boolean isSwipeBack() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_launch;
    }

    @Override
    protected void initViewsAndEvents() {
        // 根据不同的渠道号配置不同的启动页面(图片)
        String channel = ToastUtils.getMetaData(this, "UMENG_CHANNEL");
        // A switch on a String throws NullPointerException when the value is null, so the channel
        // meta-data must be present; any channel other than zhushou_360 keeps the layout's default
        // image.
        switch (channel) {
            case "zhushou_360":
                mImageView.setImageResource(R.mipmap.lauch_360);
                break;
        }
        handler.postDelayed(goMainRunnable, SPLASH_DELAY_MS);
        initThirdPartySdks();
        MobclickAgent.openActivityDurationTrack(false);
    }

    /**
     * 初始化第三方的SDK
     */
    private void initThirdPartySdks() {
        // 进入主页前登录下
        LoginModel.getInstance().login();
        // 初始化个推
        PushManager.getInstance().initialize(getApplicationContext());
        // 初始化腾讯x5
        QbSdk.preInit(this, new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean success) {
                Logger.i("onViewInitFinished: " + success);
            }

            @Override
            public void onCoreInitFinished() {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the user can't leave the splash while the
        // delayed runnable is pending.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    final void goToMain() {
        readyGoThenKill(MainActivity.class, new Bundle());
        // Called right after the activity switch so the scale animations replace the default
        // transition.
        overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(goMainRunnable);
        super.onDestroy();
    }
}
