/*
 * Shows a full-screen blurred share sheet whose icons hand prebuilt ShareSDK parameters to
 * per-platform click listeners. The argument constructor stores the share title, text, image and
 * link, plus a type code and a WeChat-only flag, and initialises ShareSDK. onCreateDialog later
 * builds the AlertDialog, hides QQ and Weibo when the flag is set, and builds one ShareParams
 * through setShareContent. ShareResultListener reacts to a platform's share outcome: success posts
 * a score request, while an error or a cancel sends message 0 to handler.
 */
package com.dordelio.teaworm.ui.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.library.base.BaseAppCompatActivity;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ApiConfig;

import fr.tvbarthel.lib.blurdialogfragment.BlurDialogFragment;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareDialog extends BlurDialogFragment {

    private ImageView shareCloseImg, shareWeixinImg, shareWeixinfImg, shareQqImg, shareWeiboImg;
    Dialog dialog;
    Context context;
    String title, content, imgUrl, shareUrl;
    int type;
    /**
     * Each dialog gets its own ShareResultHandler built around this instance; ShareResultListener
     * posts its error and cancel messages here.
     */
    Handler handler = new ShareResultHandler(this);
    private boolean isShareWechat;

    /**
     * With this constructor every field keeps its default: the strings are null, type is 0 and
     * isShareWechat is false.
     */
    public ShareDialog() {

    }

    @SuppressLint("ValidFragment")
    public ShareDialog(Context context, String title, String content, String imgUrl, String shareUrl, int type, boolean isShareWechat) {
        this.context = context;
        // ShareSDK is initialised here and not in onCreateDialog, so an instance made through the
        // no-arg constructor skips this call.
        ShareSDK.initSDK(context);
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
        this.shareUrl = shareUrl;
        this.type = type;
        this.isShareWechat = isShareWechat;
    }

    /**
     * This and getBlurRadius both return 5, and both feed the BlurDialogFragment background blur.
     */
    @Override
    protected float getDownScaleFactor() {
        return 5;
    }

    @Override
    protected int getBlurRadius() {
        return 5;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The host must be a BaseAppCompatActivity, because its screen width and height size the
        // dialog window below.
        BaseAppCompatActivity activity = (BaseAppCompatActivity) getActivity();
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_dialog_share, null);
        dialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        dialog.show();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = activity.getmScreenWidth();//宽高可设置具体大小
        params.height = activity.getmScreenHeight();
        dialog.getWindow().setAttributes(params);

        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setContentView(view);

        shareCloseImg = (ImageView) view.findViewById(R.id.img_share_close);
        shareWeixinImg = (ImageView) view.findViewById(R.id.img_share_weixin);
        shareWeixinfImg = (ImageView) view.findViewById(R.id.img_share_weixinf);
        shareQqImg = (ImageView) view.findViewById(R.id.img_share_qq);
        shareWeiboImg = (ImageView) view.findViewById(R.id.img_share_weibo);

        // WeChat-only mode leaves just close, WeChat and WeChat Moments on screen.
        if (isShareWechat) {
            shareQqImg.setVisibility(View.GONE);
            shareWeiboImg.setVisibility(View.GONE);
        } else {
            shareQqImg.setVisibility(View.VISIBLE);
            shareWeiboImg.setVisibility(View.VISIBLE);
        }
        shareCloseImg.setOnClickListener(new ShareCloseListener(this));
        // One ShareParams is built here and shared by the QQ, WeChat and Moments listeners; the
        // Weibo listener receives none.
        final Platform.ShareParams sp = setShareContent(title, content, imgUrl, shareUrl, type);//获取分享内容
        shareQqImg.setOnClickListener(new QqShareClickListener(this, sp));
        shareWeixinImg.setOnClickListener(new WechatShareClickListener(this, sp));
        shareWeixinfImg.setOnClickListener(new WechatMomentsShareClickListener(this, sp));
        shareWeiboImg.setOnClickListener(new WeiboShareClickListener(this));
        return dialog;
    }

    /**
     * show() and dismiss() both use the dialog field, which is null until onCreateDialog has run.
     */
    public void show() {
        dialog.show();
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * @param title    分享的title
     * @param content  分享的内容
     * @param imgUrl   分享的图片路径(若为空,则分享默认logo)
     * @param shareUrl 分享连接
     */
    public Platform.ShareParams setShareContent(String title, String content, String imgUrl, String shareUrl, int type) {
        // Sets title and text from type, then the image and both links. Type 1 gives
        // "分享<title>的说说"; type 2 with title "X" gives "分享茶馆 - X". Type 3 gives
        // "<nickname>花钱请你看:<title>" in WeChat-only mode and the bare title otherwise, with fixed
        // text. Any other type, including 0, leaves title and text unset.
        Platform.ShareParams sp = new Platform.ShareParams();
        switch (type) {
            case 1:
                sp.setTitle("分享" + title + "的说说");
                sp.setText(content);
                break;
            case 2:
                sp.setTitle("分享茶馆 - " + title);
                sp.setText(content);
                break;
            case 3:
                if (isShareWechat) {
                    sp.setTitle(TeawormApplication.getInstance().getUserInfo().getNickName() + "花钱请你看:" + title);
                } else {
                    sp.setTitle(title);
                }
                sp.setText("您的好友分享内容给您");
                break;
        }
        // An imgUrl that CommonUtils.isEmpty reports as empty falls back to a fixed logo URL.
        if (CommonUtils.isEmpty(imgUrl)) {
            sp.setImageUrl("http://www.sharehost.example/logo.png");
        } else {
            sp.setImageUrl(imgUrl);
        }
        sp.setUrl(shareUrl);
        sp.setTitleUrl(shareUrl); // 标题的超链接
        return sp;
    }

    class ShareResultListener implements PlatformActionListener {
        final ShareDialog shareDialog = ShareDialog.this;

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            // On success, posts the user's token with type 4 as JSON to the score path.
            // PlatformShareListener receives this listener and the platform so it can handle the
            // reply.
            ApiClient client = new ApiClient();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("token", TeawormApplication.getInstance().getToken());
                jsonObject.put("type", 4);
            } catch (JSONException e) {
                // A failed put is only printed, and the request is still sent with whatever fields
                // were added.
                e.printStackTrace();
            }
            client.sendJsonWithCallback(ApiConfig.userScorePath, jsonObject, new PlatformShareListener(this, platform));
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            throwable.printStackTrace();
            // Errors and cancels both send what=0. An error also carries the throwable's message
            // as obj, while a cancel sends an empty message.
            Message message = new Message();
            message.what = 0;
            message.obj = throwable.getMessage();
            Logger.i(throwable.getMessage());
            handler.sendMessage(message);
        }

        @Override
        public void onCancel(Platform platform, int i) {
            Logger.i("platFrom           " + platform + "\ni             " + i);
            handler.sendEmptyMessage(0);
        }
    }
}
