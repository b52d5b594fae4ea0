/*
 * Runs the login screen over a looping background video that plays on a SurfaceView. The user can
 * request a verification code and submit phone plus code to LoginPresenter, or sign in with QQ,
 * WeChat or Weibo through ShareSDK. A third-party sign-in reuses a stored authorization when one
 * exists; otherwise it asks the platform for the user profile. Either route ends in
 * onPlatformUserLoaded, which binds the account through BindIdPresenter when actionType is 1 and
 * otherwise logs in through LoginPresenter. Results arrive through the view callbacks, and the
 * static LifecycleListener set by start hears of success, failure and key presses.
 */
package com.dordelio.teaworm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.api.impl.TeawormApiImpl;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.library.widgets.TimeButton;
import com.dordelio.teaworm.listener.LifecycleListener;
import com.dordelio.teaworm.model.impl.LoginModel;
import com.dordelio.teaworm.presenter2.BindIdPresenter;
import com.dordelio.teaworm.presenter2.LoginPresenter;
import com.dordelio.teaworm.ui.activity.settled.FreeAgreementActivity;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.ui.view.ThirdLoginDialog;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.BaseUIView;
import com.dordelio.teaworm.view.IBindIdView;

import java.io.IOException;
import java.util.HashMap;

/**
 * 登陆界面，支持第三方登陆，qq登陆，微信登陆和微博登陆
 */
public class LoginActivity extends BaseActivity implements Handler.Callback, SurfaceHolder.Callback,PlatformActionListener , BaseUIView, IBindIdView {
    /**
     * Phone number input; mobileTextChange reads it on every edit to decide whether the code
     * button is enabled.
     */
    @Bind(R.id.edit_moblie)
    protected EditText moblieEdit;
    @Bind(R.id.edit_code)
    protected EditText codeEdit;
    @Bind(R.id.btn_verticode)
    protected TimeButton codeBtn; // 自定义倒计时按钮
    @Bind(R.id.btn_login)
    protected Button loginBtn;
    /**
     * Hosts the background video; the player is attached to this surface's holder once
     * surfaceCreated fires.
     */
    @Bind(R.id.surfaceView)
    protected SurfaceView surfaceView;

    /**
     * Message codes posted through UIHandler from the authorization paths and turned into toasts
     * by handleMessage.
     */
    private static final int MSG_USER_EXISTS = 1;
    private static final int MSG_AUTH_SUCCESS = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 4;

    private LoginPresenter loginPresenter;
    private MediaPlayer mediaPlayer;
    private long lastTime = 0;
    /**
     * Stays -1 unless the launching bundle carries "type"; loginSuccess opens MainActivity only
     * when it is 1, and for any other value it returns result 99 instead.
     */
    private int loginType = -1;
    /**
     * surfaceCreated starts playback only while this is 0.
     */
    private int videoState = 0;
    /**
     * Static so that the listener given to start reaches the instance Android creates; it gets
     * release on success, init on failure and resume on key presses.
     */
    private static LifecycleListener loginCallback;

    /**
     * Per-platform profile maps; onComplete replaces them with the map ShareSDK returns, and
     * authorizeWithPlatform passes them along when a stored authorization is reused.
     */
    private HashMap<String, Object> qqUserInfo =new HashMap<String, Object>();
    private HashMap<String, Object> weiboUserInfo =new HashMap<String, Object>();
    private HashMap<String, Object> wechatUserInfo =new HashMap<String, Object>();

    /**
     * onPlatformUserLoaded compares actionType with 1: a value of 1 selects account binding, and
     * any other value selects a third-party login.
     */
    public static final int REQUEST_LOGIN = 1;
    public static final int REQUEST_BIND = 2 ;
    private int actionType = 0;   // 判断是登陆还是绑定
    public LoginActivity() {
        super();
    }

    /**
     * thirdLoginPresenter is assigned only here, so bindThirdPartyAccount relies on an instance
     * built through this constructor.
     */
    public LoginActivity(int requestCode) {
        this.actionType = requestCode;
        thirdLoginPresenter = new BindIdPresenter(this);
    }

    /**
     * ShareSDK is initialised before any Platform object is created in the login handlers, and
     * video playback is deferred to the holder callback because the player needs an existing
     * surface.
     */
    @Override
    protected void initViewsAndEvents() {
        // 初始化ShareSDK
        ShareSDK.initSDK(this);
        loginPresenter = new LoginPresenter(this);
        surfaceView.getHolder().setKeepScreenOn(true);
        // 给控件添加回调方法
        surfaceView.getHolder().addCallback(this);

    }

    /**
     * Any earlier player is released before a new one is built, so a surface that is created again
     * does not leave a second decoder running. Errors from opening or preparing propagate to
     * surfaceCreated.
     */
    private void playLoginVideo() throws IOException {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        AssetFileDescriptor afd = getAssets().openFd("login.mp4");

        mediaPlayer.setLooping(true); // 循环播放
        mediaPlayer.setDisplay(surfaceView.getHolder());
        // The video lives inside the packaged assets, so the data source is given the descriptor's
        // start offset and length rather than the whole file.
        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        // prepare is synchronous, so start runs only after the decoder is ready.
        mediaPlayer.prepare();
        mediaPlayer.start();

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    /**
     * The checks run in a fixed order: network, empty phone, phone format, empty code. The first
     * one that fails shows its toast and nothing is sent. The loading dialog opened on success is
     * closed by loginSuccess or onLoginFailed.
     */
    @OnClick(R.id.btn_login)
    protected void onLoginSubmitClick() {
        if (!CommonUtils.isFastDoubleClick()) {
            String moblie = moblieEdit.getText().toString();
            String code = codeEdit.getText().toString();
            if (!NetStateReceiver.isNetworkAvailable()) {
                ToastUtils.showToast(getString(R.string.network));
            } else if (moblie.length() == 0) {
                ToastUtils.showToast(getString(R.string.toast_mobile_empty));
            } else if (!ToastUtils.isValidMobile(moblie)) {
                ToastUtils.showToast("手机号码不正确，请重试！");
            } else if (code.length() == 0) {
                ToastUtils.showToast("验证码不能为空!");
            } else {
                showDialogLoading("Loading...", false);
                // 提交登录操作
                loginPresenter.login(moblie, code);
            }
        }
    }

    @OnClick(R.id.txt_user_agreement)
    protected void onUserAgreementClick() {
        if (!CommonUtils.isFastDoubleClick()) {
            if (NetStateReceiver.isNetworkAvailable()) {
                Bundle bundle = new Bundle();
                bundle.putString("agreeType", "user");
                readyGo(FreeAgreementActivity.class, bundle);
            } else {
                ToastUtils.showToast("网络无连接，不可点击");
            }
        }
    }

    /**
     * A code is requested only when there is a network and the phone number passes validation; the
     * countdown starts later, in onCodeSent.
     */
    @OnClick(R.id.btn_verticode)
    protected void onGetVerticode() {
        if (!CommonUtils.isFastDoubleClick()) {
            String moblie = moblieEdit.getText().toString();
            if (NetStateReceiver.isNetworkAvailable()) {
                if (ToastUtils.isValidMobile(moblie)) {
                    loginPresenter.sendCode(moblie);
                } else {
                    ToastUtils.showToast("手机号码不正确，请重试！");
                }
            } else {
                ToastUtils.showToast("网络无连接，无法获取验证码"); // 如果网络未连接提示相关信息
            }
        }
    }

    /**
     * The code button is enabled only for exactly 11 characters that also pass isValidMobile; for
     * example, a 10-character entry disables it without any validation call.
     */
    @OnTextChanged(R.id.edit_moblie)
    protected void mobileTextChange() {
        String moblie = moblieEdit.getText().toString();
        if (moblie.length() == 11) {
            if (ToastUtils.isValidMobile(moblie)) {
                codeBtn.setEnabled(true);
            } else {
                codeBtn.setEnabled(false);
            }
        } else {
            codeBtn.setEnabled(false);
        }
    }

    /**
     * 登陆方式 腾讯，微信，微博登陆的结果不同 腾讯类型为 3 微信类型为 2 微博类型为 4
     */
    @OnClick(R.id.img_login_qq)
    protected void toLoginQq(View view) {
        // Installation of the QQ app is checked before authorizing, so the platform flow starts
        // only when the app is present.
        if (!CommonUtils.isFastDoubleClick()) {
            // 先判断当前设备是否安装qq,如果没有直接提示安装qq
            if (ToastUtils.isAppInstalled(this, "com.tencent.mobileqq")) {
                authorizeWithPlatform(new QQ(this));
            } else {
                ToastUtils.showToast("请先安装QQ");
            }
        }
    }

    @OnClick(R.id.img_login_wechat)
    protected void toLoginWeixin(View view) {
        if (!CommonUtils.isFastDoubleClick()) {
            // 先判断当前设备是否安装微信,如果没有直接提示安装微信
            if (ToastUtils.isAppInstalled(this, "com.tencent.mm")) {
                authorizeWithPlatform(new Wechat(this));
            } else {
                ToastUtils.showToast("请先安装微信");
            }
        }
    }

    @OnClick(R.id.img_login_weibo)
    protected void toLoginWeibo(View view) {
        if (!CommonUtils.isFastDoubleClick()) {
            // 先判断当前设备是否安装微博
            if (ToastUtils.isAppInstalled(this, "com.sina.weibo")) {
                authorizeWithPlatform(new SinaWeibo(this));
            } else {
                ToastUtils.showToast("请安装新浪微博");
            }
        }
    }

    @OnClick(R.id.img_enter_close)
    protected void toClose() {
        if (!CommonUtils.isFastDoubleClick()) {
            finish();
        }
    }

    /**
     * Runs when the code has been sent: it triggers codeBtn's click handling and moves focus to
     * the code field.
     */
    public void onCodeSent() {
        ToastUtils.showToast("验证码获取成功，请注意查收！");
        codeBtn.onClick();
        // Focusability is set before requestFocus because Android ignores focus requests for a
        // view that cannot take focus.
        codeEdit.setFocusable(true);
        codeEdit.setFocusableInTouchMode(true);
        codeEdit.requestFocus();
    }

    /**
     * Order matters here: setResult(99) is called before finish so that the caller receives it.
     * The loading dialog, client registration, keyboard, event 36 and the listener release are
     * handled after the navigation branch.
     */
    @Override
    public void loginSuccess() {
        // 调用登陆
        LoginModel.getInstance().login();
        if (loginType == 1) {
            // A loginType of 1 replaces this screen with MainActivity and posts EventCenter code
            // 10; otherwise the screen closes itself after posting code 12.
            readyGoThenKill(MainActivity.class);
            de.greenrobot.event.EventBus.getDefault().post(new EventCenter<String>(10));
        } else {
            setResult(99);
            // 发送订阅消息
            de.greenrobot.event.EventBus.getDefault().post(new EventCenter<String>(12));
            finish();
        }
        showDiadlogDismiss();
        // 注册客户端
        new TeawormApiImpl().registerClient();

        ToastUtils.hideKeyboard(this);
        // 发送订阅消息
        de.greenrobot.event.EventBus.getDefault().post(new EventCenter<String>(36));
        if (loginCallback != null) {
            loginCallback.release();
        }
    }

    private boolean isLoading() {
        return false;
    }

    /**
     * Closes the loading dialog, shows the server's status text, and resets the launching listener
     * through init.
     */
    public void onLoginFailed(ApiClient.ErrorType errorType, String statusInfo) {
        showDiadlogDismiss();
        ToastUtils.showToast(statusInfo);
        ToastUtils.hideKeyboard(this);
        if (loginCallback != null) {
            loginCallback.init();
        }
    }

    /**
     * Every key press, including back, notifies the listener before the default handling runs, so
     * back still closes the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (loginCallback != null) {
            loginCallback.resume();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The key is checked first, so loginType keeps -1 when the bundle has no "type".
        if (extras.containsKey("type")) {
            loginType = extras.getInt("type");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The code button's countdown is torn down before the activity goes away. The player is
        // stopped only while it is playing, and is then released.
        codeBtn.onDestroy();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    protected boolean isSwipeBack() {
        return false;
    }

    @Override
    protected Presenter getPresenter() {
        return loginPresenter;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Any exception from playLoginVideo, such as a missing asset, is printed and the screen
        // stays up without video.
        if (videoState == 0) {
            try {
                playLoginVideo();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * The player is kept here; it is released in onDestroy, or replaced by playLoginVideo when the
     * surface is created again.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * @param plat 这是个通用的方法
     *             将第三方登录（qq，微信，微博）的进行统一的接口操作
     */
    public void authorizeWithPlatform(Platform plat) {
        // 判断是否存在授权凭条的用户信息
        if (plat.isValid()) {
            // When a valid stored authorization has a non-empty user id, no new authorization is
            // requested: the "already exists" toast is posted and the cached profile map for that
            // platform is passed on.
            String userId = plat.getDb().getUserId();
            if (!TextUtils.isEmpty(userId)) {
                com.mob.tools.utils.UIHandler.sendEmptyMessage(MSG_USER_EXISTS, this);
                if (plat.getName().equals("QQ")) {
                    onPlatformUserLoaded(plat.getName(), userId, qqUserInfo);
                } else if(plat.getName().equals("SinaWeibo")){
                    onPlatformUserLoaded(plat.getName(), userId, weiboUserInfo);
                } else if(plat.getName().equals("Wechat")) {
                    onPlatformUserLoaded(plat.getName(), userId, wechatUserInfo);
                }
                // Returning here keeps a second authorization from starting for a user who is
                // already known.
                return;
            }
        }
        // Otherwise this activity becomes the listener, so onComplete, onError and onCancel
        // receive the outcome of showUser(null), which asks for the authorized user's own profile.
        plat.setPlatformActionListener(this);
        // true不使用SSO授权，false使用SSO授权
        plat.SSOSetting(true);
        //获取用户资料
        plat.showUser(null);
    }

    /**
     * @param userId ：绑定用户Id
     * @param plat   ：绑定平台
     * @param res    ：用户返回数据
     *               第三方登陆用户登陆
     */
    private void onPlatformUserLoaded(final String plat, final String userId, final HashMap<String, Object> res) {
        // 明确调用登陆，告诉后台是哪个平台的登陆，是什么类型的
        Message msg = new Message();
        msg.obj = plat;
        com.mob.tools.utils.UIHandler.sendMessage(msg, this);
        // The id, name and icon are read from the platform's stored record, looked up again by
        // name, rather than from the res map.
        Platform platform = ShareSDK.getPlatform(this, plat);
        String getuserId = platform.getDb().getUserId();// 获取用户账号
        String userName = platform.getDb().getUserName(); // 获取用户名字
        String userIcon = platform.getDb().getUserIcon(); // 获取用户头像
        Logger.i("userId " + getuserId + "\n userName " + userName + "\n userIcon " + userIcon);
        // An actionType of 1 binds the account to the current user; any other value logs in with
        // it.
        if (actionType == 1) {
            bindThirdPartyAccount(plat, getuserId, userName, userIcon);
        } else {
            loginThirdPartyToServer(plat, getuserId, userName, userIcon);
        }
    }

    /**
     * @param plat     平台
     * @param getuserId 用户账户
     * @param userName 用户名字
     * @param userIcon 用户头像
     * 绑定第三方用户账号信息
     */
    private void bindThirdPartyAccount(String plat, String getuserId, String userName, String userIcon) {
        // Platform names map to bind type codes: QQ is 3, SinaWeibo is 4 and Wechat is 2. The
        // second and third arguments are passed as empty strings, and an unknown name sends
        // nothing.
        switch (plat) {
            case "QQ":
                thirdLoginPresenter.bindId(3,"","", getuserId, userName, userIcon);
                break;
            case "SinaWeibo":
                thirdLoginPresenter.bindId(4,"","", getuserId, userName, userIcon);
                break;
            case "Wechat":
                thirdLoginPresenter.bindId(2,"","", getuserId, userName, userIcon);
                break;
        }
    }
    /**
     * 登陆第三方账号 并且显示用户昵称，头像
     * @param plat     登陆平台
     * @param getuserId 用户Id
     * @param userName 用户名
     * @param userIcon 用户头像
     */
    final void loginThirdPartyToServer(String plat, String getuserId, String userName, String userIcon) {
        // Uses the same codes as bindThirdPartyAccount, passed as strings, together with the
        // device identifier; an unknown platform name sends nothing.
        String deviceId = ToastUtils.getDeviceId(this); // 设备唯一标识
        // 登录
        switch (plat) {
            case "QQ":
                loginPresenter.thirdLogin("3", getuserId, userName, userIcon, deviceId);
                break;
            case "SinaWeibo":
                loginPresenter.thirdLogin("4", getuserId, userName, userIcon, deviceId);
                break;
            case "Wechat":
                loginPresenter.thirdLogin("2", getuserId, userName, userIcon, deviceId);
                break;
        }
    }

    /**
     * 显示第三方实体类数据
     * @param platform 平台
     * @param getuserId 用户Id
     * @param userName  用户名
     * @param userIcon  用户头像
     * @param lastVal   附加参数
     */
    private void showThirdLoginDialog(String platform,String getuserId,String userName,String userIcon,String lastVal){
        // The dialog gets the user id, name and lastVal; the nickname field is prefilled with the
        // platform name and saving is handed to ThirdLoginNicknameSaveListener together with the
        // platform, icon and lastVal.
        final ThirdLoginDialog dialog=new ThirdLoginDialog(this,getuserId,userName,lastVal);
        dialog.show(getFragmentManager(), "blur_sample");
        final EditText thirdNicknameEdt=dialog.getThirdNicknameEdt();
        final TextView thirdCommentTxt=dialog.getThirdCommentTxt();
        thirdNicknameEdt.setText(userName);
        dialog.setClick(new ThirdLoginNicknameSaveListener(this, thirdNicknameEdt, thirdCommentTxt,
                platform, userIcon, lastVal, dialog));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false lets the Handler's own handleMessage run after these toasts; codes not
        // listed here show nothing.
        switch (msg.what) {
            case MSG_USER_EXISTS: // 该用户已经存在
                ToastUtils.showToast("用户信息已存在");
                break;
            case MSG_AUTH_ERROR: // 授权遇到错误
                ToastUtils.showToast("授权操作遇到错误");
                break;
            case MSG_AUTH_CANCEL: // 授权操作已取消
                ToastUtils.showToast("授权操作已取消");
                break;

        }
        return false;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> stringObjectHashMap) {
        // Only profile-fetch results are handled. The old map is cleared and then replaced by the
        // returned one before the common loading path runs.
        if (action == Platform.ACTION_USER_INFOR) {
            if (platform.getName().equals("QQ")) {
                qqUserInfo.clear();
                qqUserInfo = stringObjectHashMap;
            } else if(platform.getName().equals("SinaWeibo")){
                weiboUserInfo.clear();
                weiboUserInfo = stringObjectHashMap;
            } else if(platform.getName().equals("Wechat")) {
                wechatUserInfo.clear();
                wechatUserInfo = stringObjectHashMap;
            }
            onPlatformUserLoaded(platform.getName(), platform.getDb().getUserId(), stringObjectHashMap);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // The toast appears only for profile-fetch errors, but every throwable is printed and
        // logged.
        if (i == Platform.ACTION_USER_INFOR) {
            com.mob.tools.utils.UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, this);
        }
        throwable.printStackTrace();
        Logger.i("throwable         "+throwable);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        if (i == Platform.ACTION_USER_INFOR) {
            com.mob.tools.utils.UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
        }
    }

    @Override
    public void bindSuccess(String message, int tyResultId) {
        ToastUtils.showToast(message);
        ToastUtils.hideKeyboard(this);
        // 发送绑定成功事件
        de.greenrobot.event.EventBus.getDefault().post(new EventCenter<String>(34));
    }

    @Override
    public void bindFail(ApiClient.ErrorType errorType, String errorInfo) {
        ToastUtils.showToast(errorInfo);
        ToastUtils.hideKeyboard(this);
    }

    // 第三方登录presenter
    private BindIdPresenter thirdLoginPresenter;

    // 用于打开登录Activity
    public static void start (Context context, LifecycleListener lifecycleListener) {
        // The listener is stored before launch because the new instance reads it from the static
        // field. The intent carries no extras, so loginType stays -1 and actionType stays 0.
        loginCallback = lifecycleListener;
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public void showThirdLoginDialogByCode(String bindType, String userIcon,String userName,String lastVal,String userId){
        // Reverses the code mapping: for example "3" gives "QQ". An unrecognised code leaves
        // platform null. The arguments are reordered to match showThirdLoginDialog, whose user id
        // comes first.
        String platform = null;
        switch (bindType){
            case "2":
                platform = "Wechat";
                break;
            case "3":
                platform = "QQ";
                break;
            case "4":
                platform = "SinaWeibo";
                break;
        }
        showThirdLoginDialog(platform,userId,userName,userIcon,lastVal);
    }
}
