/*
 * Shows the purchase screen for a paid video. On start it asks BuyVideoPresenter to load the order
 * record for the articleId passed in the intent extras, and the presenter answers through the
 * IBuyVideoView callbacks. loadData(ShopRecordObject) stores the record and fills in the
 * description and price, while loadFail closes the screen. Two mutually exclusive toggles choose
 * Alipay or WeChat Pay, and toPay builds a BaseOrderObject from the stored record and hands it to
 * the chosen payer. toPay does nothing until shopRecord has been loaded.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.ShopRecordObject;
import com.dordelio.teaworm.library.entity.BaseOrderObject;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.pay.alipay.PayPresenter;
import com.dordelio.teaworm.pay.wepay.WechatPayer;
import com.dordelio.teaworm.presenter.BuyVideoPresenter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.IBuyVideoView;

import de.greenrobot.event.EventBus;

/**
 * 购买视频页面
 */
public class BuyVideoActivity extends BaseActivity implements IBuyVideoView {

    @Bind(R.id.text_title)
    protected TextView titleTxt;// 标题
    @Bind(R.id.img_alipay)
    protected ImageView alipayImg;// 支付宝选择
    @Bind(R.id.img_weixin)
    protected ImageView weixinImg;// 微信选择
    @Bind(R.id.btn_pay)
    protected Button payBtn;// 支付
    @Bind(R.id.txt_content)
    protected TextView contentTxt;
    @Bind(R.id.txt_price)
    protected TextView priceTxt;

    BuyVideoPresenter presenter;// 控制类

    ShopRecordObject shopRecord;// 数据

    /**
     * Read from the extras in getBundleExtras. It stays null if the key is absent, and it is
     * passed unchanged to every loadVideo call.
     */
    private String articleId;


    /**
     * Alipay is the default choice, which matches alipayImg being activated in initViewsAndEvents.
     * At most one of these two flags is true at a time. The toggles enable the pay button when one
     * is chosen and disable it when none is.
     */
    private boolean alipaySelected = true;// 标记支付宝的选择
    private boolean weixinSelected = false;// 标记微信支付的选择

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            if (extras.containsKey("articleId")) {
                articleId = extras.getString("articleId");
            }
        }
    }

    @Override
    protected void initViewsAndEvents() {
        titleTxt.setText("购买视频");

        alipayImg.setActivated(true);
        payBtn.setEnabled(true);
        presenter = new BuyVideoPresenter(this);

        // Loading starts only when the network is up; otherwise onNetworkConnected below repeats
        // the load.
        if (NetStateReceiver.isNetworkAvailable()) {
            presenter.loadVideo(articleId);
            showDialogLoading("", false);// 开启加载框
        } else {
            showNetError();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_buy_video;
    }


    //------------------------------------------------回调方法---------------------------------------------------------------//

    /**
     * 回调方法
     *
     * @param shopRecordObject
     */
    @Override
    public void loadData(ShopRecordObject shopRecordObject) {
        showDiadlogDismiss();// 关闭加载框
        // Kept for toPay, which reads the order number, product name and amount from it.
        this.shopRecord = shopRecordObject;

        contentTxt.setText("您将购买付费视频《" + shopRecord.getProductName() + "》的观看权限，购买后不支持退款、转让。您可以免费请5位好友观看此视频。");
        priceTxt.setText("¥" + shopRecord.getOrderAmount() + "元");

    }

    @Override
    public void loadFail(ApiClient.ErrorType errorType, String errorMessage) {
        showDiadlogDismiss();// 关闭加载框
        finish();
        ToastUtils.show(errorMessage);
    }

    /**
     * 成功调用的方法
     */
    @Override
    public void loadData(String orderNo) {
        ToastUtils.show(orderNo);
        // Posts the event on the default EventBus so subscribers to that event learn of this
        // result before the screen closes.
        EventCenter<String> eventCenter = new EventCenter<String>(47);
        EventBus.getDefault().post(eventCenter);

        finish();
    }

// ------------------------------------------Button---------------------------------------//

    /**
     * 返回视频详情页
     */
    @OnClick(R.id.imgbtn_back)
    protected void toFinish() {
        if (!CommonUtils.isFastDoubleClick()) {
            finish();
        }
    }

    /**
     * 支付宝选项的点击
     */
    @OnClick(R.id.layout_alipay)
    protected void toAlipay() {
        // Clicking the option that is already selected clears it, leaving no method chosen and the
        // pay button disabled. Clicking it while unselected also clears the WeChat choice, so only
        // one option stays active.
        if (alipaySelected) {
            alipaySelected = false;
            alipayImg.setActivated(false);
            payBtn.setEnabled(false);
        } else {
            if (weixinSelected) {
                weixinSelected = false;
                weixinImg.setActivated(false);
            }
            alipaySelected = true;
            alipayImg.setActivated(true);
            payBtn.setEnabled(true);
        }
    }

    /**
     * 选择微信支付
     */
    @OnClick(R.id.layout_weixin)
    protected void toWeixin() {
        // Mirrors toAlipay with the two options swapped.
        if (weixinSelected) {
            weixinSelected = false;
            weixinImg.setActivated(false);
            payBtn.setEnabled(false);
        } else {
            if (alipaySelected) {
                alipaySelected = false;
                alipayImg.setActivated(false);
            }
            weixinSelected = true;
            weixinImg.setActivated(true);
            payBtn.setEnabled(true);
        }
    }

    /**
     * 进行支付
     */
    @OnClick(R.id.btn_pay)
    protected void toPay() {
        if (NetStateReceiver.isNetworkAvailable() && shopRecord != null) {
            // Disabled before dispatch so further taps cannot start a second payment for the same
            // order.
            payBtn.setEnabled(false);
            BaseOrderObject order = new BaseOrderObject();
            order.setOrderId(shopRecord.getOrderNo());
            order.setTitle(shopRecord.getProductName());
            // The amount is kept as a string on the record, so "9.90" becomes 9.9f. parseFloat
            // throws NumberFormatException if the string is not a decimal number.
            order.setTotal(Float.parseFloat(shopRecord.getOrderAmount()));

            // WeChat is used only when its flag is set; every other case falls through to the
            // Alipay presenter below. That path is reached with Alipay selected, because the
            // button is disabled when neither option is chosen.
            if (weixinSelected) {
                new WechatPayer(BuyVideoActivity.this, new BuyVideoPayCallback(BuyVideoActivity.this)).pay(order);
                return;
            }
            PayPresenter payPresenter = new PayPresenter(new BuyVideoPayCallback(BuyVideoActivity.this), BuyVideoActivity.this);
            payPresenter.pay(order);// 发送OrderId和Money
        }
    }

    /**
     * 获取到Topview
     */
    @Override
    protected LinearLayout getTopLayout() {
        return (LinearLayout) ButterKnife.findById(this, R.id.layout_top);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        showNetConnect();
        // Reloads without showing the loading dialog that initViewsAndEvents opens.
        presenter.loadVideo(articleId);
    }
}
