/*
 * Collects a shop's basic details before it is submitted: region, shop name, service phone,
 * business hours and introduction. The region comes from an address picker task, the phone from a
 * dialog and the hours from a time picker. Each of these gets a listener that holds this activity.
 * The name is edited in place by swapping a TextView for an EditText, and the introduction is
 * edited in a separate activity whose result comes back under request code 122. The next-step
 * button checks that every field is filled, then sends the stored values through the presenter
 * with a callback. The region areas, telephone, business time and extra info fields have package
 * access, and submitSettled reads them.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.config.CityConstants;
import com.dordelio.teaworm.entity.SettledObject;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.picker.AddressInitTask;
import com.dordelio.teaworm.library.picker.AddressPicker;
import com.dordelio.teaworm.library.picker.TimePicker;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.presenter.impl.SettledPresenterImpl;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.ui.view.SettledTelDialog;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.ISettledView;

/**
 * Module description: 入驻基本信息收集Activity
 * <p>
 */
public class BasicInfoActivity extends BaseActivity implements ISettledView {

    /** 页面顶部标题Text */
    @Bind(R.id.txt_top_title)
    protected TextView topTitleTxt;
    /** 头部保存文本，此页隐藏 */
    @Bind(R.id.txt_top_text)
    protected TextView saveTxt;

    //city city city
    /** city的Layout，点击拉起省市区选择 */
    @Bind(R.id.ll_settled_city)
    protected LinearLayout cityLayout;
    /** city的text文本 */
    @Bind(R.id.txt_settled_city)
    protected TextView cityText;

    //name name name
    /** 店铺名称的LinearLayout，点击后切换到店铺名称的编辑状态 */
    @Bind(R.id.ll_settled_name)
    protected LinearLayout nameLayout;
    /** 店铺名称的文本，非编辑状态时显示 */
    @Bind(R.id.txt_settled_name)
    protected TextView nameText;
    /** 店铺名称的编辑文本的父容器 */
    @Bind(R.id.ll_settled_name_input)
    protected LinearLayout nameInputLayout;
    /** 编辑店铺名称的Edit */
    @Bind(R.id.edit_settled_name)
    protected EditText nameEdit;
    /** 店铺名称编辑的时候，显示一个清除图片标志 */
    @Bind(R.id.img_settled_name_clear)
    protected ImageView nameClear;

    //tel tel tel
    /** 联系电话的父容器 */
    @Bind(R.id.ll_settled_tel)
    protected LinearLayout telLayout;
    /** 联系电话的Text控件 */
    @Bind(R.id.txt_settled_tel)
    protected TextView telText;

    //time time time
    /** 营业时间的父容器 */
    @Bind(R.id.ll_settled_time)
    protected LinearLayout timeLayout;
    /** 营业时间的Text控件 */
    @Bind(R.id.txt_settled_time)
    protected TextView timeText;

    // introduction
    /** 商家介绍的父容器 */
    @Bind(R.id.ll_settled_introduction)
    protected LinearLayout introductionLayout;
    /** 商家介绍的Text控件 */
    @Bind(R.id.txt_settled_introduction)
    protected TextView introductionText;
    /** 下一步按钮 */
    @Bind(R.id.settled_step_next)
    protected Button btnNextStep;

    // 加载页面的数据
    /** 页面跳转传入的店铺数据 */
    SettledObject settledObject;
    /** 省 */
    AddressPicker.Area provinceArea;
    /** 市 */
    AddressPicker.Area cityArea;
    /** 区 */
    AddressPicker.Area districtArea;
    /** 店铺名 */
    private String shopName = "";
    /** 电话 */
    String telephone = "";
    /** 营业时间 */
    String businessTime = "";
    /** 额外信息 */
    String extraInfo = "";
    /** 商家介绍 */
    private String introduction = "";
    /** 店铺ID */
    private String shopId = "";
    /** 基本信息提交Presenter */
    com.dordelio.teaworm.presenter.SettledPresenter presenter;

    /**
     * Supplies the layout resource that the base activity uses as this screen's content view.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_settled_basis_info;
    }

    /**
     * Returns the container of the top bar, looked up by id rather than bound, for use by the base
     * activity.
     */
    @Override
    protected LinearLayout getTopLayout() {
        return ButterKnife.findById(this, R.id.rlayout_setted_basic_top);
    }

    /**
     * Sets the title, hides the save text, creates the presenter and attaches both listeners on
     * the name EditText.
     */
    @Override
    protected void initViewsAndEvents() {
        topTitleTxt.setText(getResources().getText(R.string.title_basic_info));
        // 隐藏头部保存按钮
        saveTxt.setVisibility(View.GONE);
        // 实例化提交P
        presenter = new SettledPresenterImpl(this);

        // 编辑店铺名的时候的事件处理监听
        nameEdit.setOnEditorActionListener(new BasicInfoEditorActionListener(this));
        // 编辑店铺名的时候的Text的监听
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the clear icon only while the name box has text. Typing a first character
            // shows it, and deleting the last one hides it. The visibility checks skip calls that
            // would set the state it already has.
            @Override
            public void afterTextChanged(Editable editable) {
                // 编辑的时候的显示或者隐藏清理图片按钮
                Editable eb = nameEdit.getText();
                if (TextUtils.isEmpty(eb)) {
                    if (nameClear.getVisibility() == View.VISIBLE) {
                        nameClear.setVisibility(View.GONE);
                    }
                } else {
                    if (nameClear.getVisibility() == View.GONE) {
                        nameClear.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }

    /**
     * 获取页面跳转传递的数据参数
     * @param bundle bundle参数
     */
    @Override
    protected void getBundleExtras(Bundle bundle) {
        // The activity finishes when the bundle is null or when the passed shop object has an
        // empty ID. finish() does not return, so the rest of this method still runs.
        super.getBundleExtras(bundle);
        if (bundle != null) {
            if (bundle.containsKey("Settled_Basic")) {
                settledObject = bundle.getParcelable("Settled_Basic");
                shopId = settledObject.getThId();
                if (TextUtils.isEmpty(shopId)) {
                    finish();
                }
            }
        } else {
            // 信息不全，finish掉
            finish();
        }
    }

    /**
     * The fast double-click guard stops rapid taps on the back image from calling finish() more
     * than once.
     */
    @OnClick(R.id.img_top_img)
    protected void toFinish(View v) {
        if (!CommonUtils.isFastDoubleClick()) {
            finish();
        }
    }

    /**
     * 选择市，拉起省市区选择
     * @param v 点击事件触发源头
     */
    @OnClick(R.id.ll_settled_city)
    protected void toCity(View v) {
        // 结束店铺名称编辑
        setNameEditing(false);
        // 初始化省市区数据获取异步拉取任务
        final AddressInitTask task = new AddressInitTask(this, cityText, saveTxt);
        // 不显示顶部线
        task.setTopLineVisible(false);
        // 完成按钮
        task.setSubmitText("完成");
        // Callback回调
        task.setOnAddressResultListener(new BasicInfoAddressResultListener(this));
        // 开始加载省市区数据
        task.execute(CityConstants.provinceCode, CityConstants.cityCode, CityConstants.districtCode);

    }

    /**
     * 编写店铺名称点击事件处理，调动name的editText设置焦点
     * @param v 点击事件触发源
     */
    @OnClick(R.id.ll_settled_name)
    protected void toName(View v) {
        // Switches to edit mode, which copies the shown name into the EditText and focuses it.
        setNameEditing(true);

    }

    /**
     * 清除店铺名称
     * @param v 点击事件触发源
     */
    @OnClick(R.id.img_settled_name_clear)
    protected void toNameClear(View v) {
        // Setting empty text fires the TextWatcher, which then hides the clear icon.
        if (!TextUtils.isEmpty(nameEdit.getText())) {
            nameEdit.setText("");
        }
    }

    /**
     * 编辑电话号码，调出编辑Dialog
     * @param v 点击事件源
     */
    @OnClick(R.id.ll_settled_tel)
    protected void toTel(View v) {
        // Closing name editing first saves any typed name before the dialog opens.
        setNameEditing(false);
        // The dialog listener receives telText so that it can show the entered number there.
        showTelDialog(telText);

    }

    /**
     * 调启时间选择器
     * @param v 触发点击事件源头
     */
    @OnClick(R.id.ll_settled_time)
    protected void toTimePicker(View v) {
        setNameEditing(false);
        // Built anew on each tap. Its listener holds this activity so that the chosen hours can be
        // passed back to it.
        TimePicker picker = new TimePicker(this);
        picker.setJudge(true);
        picker.setTopLineVisible(false);
        picker.setTopTitleText("营业时间");
        picker.setSubmitText("完成");
        picker.setOnTimePickListener(new BasicInfoTimePickListener(this));
        picker.show();

    }

    /**
     * 编辑商家介绍
     * @param v 事件触发源
     */
    @OnClick(R.id.ll_settled_introduction)
    protected void toAddIntroduction(View v) {
        setNameEditing(false);
        // add introduction
        Bundle data = new Bundle();
        // The current introduction is sent under "SettledAddIntroduction" so the next page can
        // prefill it. The key is left out when the text is empty.
        CharSequence introText = (CharSequence)introductionText.getText();
        if (!TextUtils.isEmpty(introText)) {
            data.putString("SettledAddIntroduction", introText.toString());
        }
        // Request code 122 must match the case in onActivityResult, or the returned introduction
        // is ignored.
        readyGoForResult(AddIntroductionActivity.class, 122, data);

    }

    /**
     * 下一步按钮
     * @param v 点击事件源
     */
    @OnClick(R.id.settled_step_next)
    protected void toNextStep(View v) {
        // Leaving edit mode first moves the typed name into nameText and shopName, so the checks
        // and the submission use it.
        if (nameInputLayout.getVisibility() == View.VISIBLE) {
            // 结束店铺名称编辑
            setNameEditing(false);
        }
        // The checks run in screen order and stop at the first empty field, showing one toast for
        // it.
        if (TextUtils.isEmpty(cityText.getText())) {
            ToastUtils.showToast("你还没选择城市信息，请选择！");
            return;
        }
        // The name counts as filled if either the text view or the edit box has text.
        if (TextUtils.isEmpty(nameText.getText()) && TextUtils.isEmpty(nameEdit.getText())) {
            ToastUtils.showToast("你还没填写门店信息，请填写！");
            return;
        }

        if (TextUtils.isEmpty(telText.getText())) {
            ToastUtils.showToast("你还没填写服务电话，请填写！");
            return;
        }
        if (TextUtils.isEmpty(timeText.getText())) {
            ToastUtils.showToast("你还没选择营业时间，请选择！");
            return;
        }
        if (TextUtils.isEmpty(introductionText.getText())) {
            ToastUtils.showToast("你还没填写商家介绍，请填写！");
            return;
        }

        // 提交
        submitSettled();

    }

    /**
     * 所有信息都已填写时激活下一步按钮
     */
    final void refreshNextButton() {
        // The button only turns activated when all five shown texts are non-empty. This does not
        // block clicks, because toNextStep repeats the checks itself.
        if (!TextUtils.isEmpty(cityText.getText())
                && !TextUtils.isEmpty(nameText.getText())
                && !TextUtils.isEmpty(telText.getText())
                && !TextUtils.isEmpty(timeText.getText())
                && !TextUtils.isEmpty(introductionText.getText())) {
            btnNextStep.setActivated(true);
        } else {
            btnNextStep.setActivated(false);
        }
    }

    /**
     * 设置商店的编辑状态
     * @param isEdit true：设置为编辑状态可编辑焦点；false：设置为不可编辑状态
     */
    void setNameEditing(boolean isEdit) {
        // Edit mode hides nameText and shows the input row. Display mode does the reverse and
        // saves the edit box text.
        if (isEdit) {
            // 点击的时候就隐藏Text，显示Edit
            nameText.setVisibility(View.GONE);
            nameInputLayout.setVisibility(View.VISIBLE);
            // 获取Text的文本
            CharSequence nameCharSequence = nameText.getText();
            // 将原内容写入到Edit中
            nameEdit.setText(TextUtils.isEmpty(nameCharSequence)? "" : nameCharSequence);
            // 设置光标
            nameEdit.setSelection(nameCharSequence.length());
            // 请求焦点
            nameEdit.requestFocus();

        } else {
            // 隐藏Edit变成Text显示
            nameInputLayout.setVisibility(View.GONE);
            nameText.setVisibility(View.VISIBLE);
            // 将Edit中的内容放入到Text呈现
            CharSequence nameCharSequence = nameEdit.getText();
            // An empty edit box stores "" in shopName, in the shop object and in nameText alike.
            // The button state is then refreshed.
            shopName = TextUtils.isEmpty(nameCharSequence) ? "" : nameCharSequence.toString();
            settledObject.setThName(shopName);
            nameText.setText(shopName);
            // 刷新下一步按钮
            refreshNextButton();
        }

    }

    /**
     * 编辑电话号码
     * @param textView TextView控件
     */
    private void showTelDialog(TextView textView) {
        // The dialog is sized from the screen width supplied by the base activity.
        SettledTelDialog mTelDialog = new SettledTelDialog(this, getmScreenWidth());
        EditText telCompileEdt = mTelDialog.getTelCompileEdt();
        EditText phonecompileEdt = mTelDialog.getPhonecompileEdt();
        TextView telTips = mTelDialog.getTelTips();
        TextView phoneTips = mTelDialog.getPhoneTips();
        TextView textViewHints = mTelDialog.getTextViewHints();
        // The listener gets the dialog, both input boxes, the hint text, both tip labels and the
        // target TextView, so it can validate and write the result back.
        mTelDialog.setDialogInterface(new BasicInfoTelDialogListener(this, mTelDialog, telCompileEdt, phonecompileEdt, textViewHints, telTips, phoneTips, textView));
        mTelDialog.show();
    }

    /**
     * 处理商家介绍页面返回的结果
     * @param requestCode 请求码
     * @param resultCode 响应结果
     * @param data 数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled introduction page leaves the current text
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 122:
                    // 商家介绍
                    if (data != null) {
                        String content = data.getStringExtra("content");
                        // Empty returned content is ignored, so the introduction cannot be cleared
                        // from that page. Non-empty content updates the field, the shop object,
                        // the view and the button state.
                        if (!TextUtils.isEmpty(content)) {
                            introduction = content;
                            settledObject.setDiscription(introduction);
                            introductionText.setText(introduction);
                            refreshNextButton();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 提交商家各个数据
     *
     */
    private void submitSettled() {
        // Without a network only a toast is shown: no loading dialog appears and nothing is sent.
        if (!NetStateReceiver.isNetworkAvailable()) {
            ToastUtils.showToast("目前网络暂时不可用");
        } else {
            showDialogLoading("Loading...", false);
            // The presenter takes the three area names, then the three area IDs, then the text
            // fields and the shop ID. The callback holds this activity so that it can react once
            // the save finishes.
            presenter.saveBasicInfo(provinceArea.getAreaName(), cityArea.getAreaName(), districtArea.getAreaName(),
                    provinceArea.getAreaId(), cityArea.getAreaId(), districtArea.getAreaId(),
                    shopName, telephone, businessTime, extraInfo, introduction, shopId, new BasicInfoSaveCallback(this));

        }

    }

}
