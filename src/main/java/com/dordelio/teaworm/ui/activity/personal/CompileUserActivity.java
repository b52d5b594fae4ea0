/*
 * Lets the user edit a profile (head photo, nickname, sex, age, intro and area) and hands the
 * result to PersonalPresenter. When the activity starts, and again when the network comes back,
 * the presenter is initialized. As an IPersonalView, the activity then gets data through
 * loadMsgData, which fills the text views, or through onFail, which shows an error. Each row opens
 * its own editor, and the save button reads the values back from the text views, checks the
 * nickname and sex, and submits them.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.config.CityConstants;
import com.dordelio.teaworm.entity.UserInfoObject;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.picker.AddressInitTask;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.FileUtil;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.library.widgets.RoundImageView;
import com.dordelio.teaworm.presenter2.PersonalPresenter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.ui.view.CompileAlertDialog;
import com.dordelio.teaworm.ui.view.CustomDialogSex;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.IPersonalView;

/**
 * Description: 编辑用户信息
 */
public class CompileUserActivity extends BaseActivity implements TextWatcher, IPersonalView {

  // 控件
  @Bind(R.id.txt_compile_age) protected TextView compileAgeTxt;
  @Bind(R.id.txt_compile_address) protected TextView compileAddressTxt;
  @Bind(R.id.img_compile_headPhoto) protected RoundImageView compileHeadPhotoImg;
  @Bind(R.id.txt_compile_nickName) protected TextView compileNickNameTxt;
  @Bind(R.id.txt_compile_sex) protected TextView compileSexTxt;
  @Bind(R.id.txt_compile_userMsg) protected TextView compileUserMsgTxt;
  @Bind(R.id.txt_top_text) protected TextView saveTxt;
  @Bind(R.id.layout) protected LinearLayout layout;
  /**
   * Points at the edit box of the text dialog opened most recently. The TextWatcher callbacks read
   * this field, so each new dialog replaces the box they act on.
   */
  EditText editText;
  /**
   * Set by showFocusError and shown as a toast when toSave rejects the input.
   */
  private String focusMessage = "";
  /**
   * Holds the title of the open text dialog. The watcher compares it with the same literal titles
   * to apply the nickname and age rules, so those strings must stay in step.
   */
  private String editType;
  private PersonalPresenter presenter;
  /**
   * Kept from loadMsgData so that onActivityResult can tell whether the picked photo differs from
   * it.
   */
  private String headImgUrl; // 头像
  /**
   * Path of a newly cropped photo. It stays empty until onActivityResult sets it, and only a
   * non-empty path is encoded on save.
   */
  private String headPhotoPath = ""; // 头像地址
  private ImageView clearImg;

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_compile_user;
  }

  /**
   * 获取加载View
   */
  @Override
  protected View getLoadingTargetView() {
    return layout;
  }

  /**
   * 获取顶部布局
   */
  @Override
  protected LinearLayout getTopLayout() {
    return ButterKnife.findById(this, R.id.rlayout_compile_top);
  }

  @Override
  protected void initViewsAndEvents() {
    presenter = new PersonalPresenter(this);
    // Nothing is loaded here without a network; onNetworkConnected calls initialized later
    // instead.
    if (NetStateReceiver.isNetworkAvailable()) {
      presenter.initialized();
      showLoading();
    }
  }

  @OnClick(R.id.img_top_img)
  protected void toFinish(View view) {
    // Skips taps that CommonUtils treats as a fast double click.
    if (!CommonUtils.isFastDoubleClick()) {
      finish();
    }
  }

  @OnClick(R.id.txt_top_text)
  protected void toSave(View view) {
    String nickName = compileNickNameTxt.getText().toString();
    String sex = compileSexTxt.getText().toString();
    // The sex label is turned into a code by comparing it with string resources: the man label
    // gives 1, the women label gives 2, and any other non-empty text keeps 0.
    int sexNumber = 0;
    if (sex.equals(getResources().getText(R.string.sex_man))) {
      sexNumber = 1;
    } else if (sex.equals(getResources().getText(R.string.sex_women))) {
      sexNumber = 2;
    }
    String age = compileAgeTxt.getText().toString();
    String address = compileAddressTxt.getText().toString();
    String userMsg = compileUserMsgTxt.getText().toString();
    // Checks run in order and stop at the first failure, so an empty nickname is reported before
    // an empty sex, and only the failing view's message reaches the toast below.
    if (NetStateReceiver.isNetworkAvailable()) {
      if (CommonUtils.isEmpty(nickName)) {
        showFocusError(compileNickNameTxt, "" + getResources().getText(R.string.compile_nickname));
      } else if (CommonUtils.isEmpty(sex)) {
        showFocusError(compileSexTxt, "" + getResources().getText(R.string.compile_sex2));
      } else {
        // 用户信息改变
        showDialogLoading("Loading...", false);
        submitUserInfo(nickName, sexNumber, userMsg, age, address, sex);
        // Returning here skips the toast, which is reached only when a check failed.
        return;
      }
      ToastUtils.showToast(focusMessage);
    } else {
      ToastUtils.showToast("目前网络暂时不可用");
    }
  }

  /**
   * 聚焦出错的控件并记录提示信息
   */
  private void showFocusError(View focusView, String message) {
    focusView.requestFocus();
    focusView.setFocusable(true);
    focusMessage = message;
  }

  /**
   * 提交修改过的用户信息
   */
  private void submitUserInfo(String nickName, int sexNumber, String userMsg, String age, String address, String sex) {
    String headImg = "";
    // Only a photo picked in this session is read from disk and encoded to Base64; otherwise
    // headImg is passed as an empty string.
    if (!CommonUtils.isEmpty(headPhotoPath)) {
      headImg = FileUtil.getPicBase64(headPhotoPath);
    }
    presenter.saveUserInfo(headImg, nickName, sexNumber, userMsg, age, address,
        new CompileResultListener(this));
  }

  @OnClick(R.id.rlayout_compile_headPhoto)
  protected void toHeadPhoto(View view) {
    // Request code 109 must match the case in onActivityResult that reads the cropped path.
    readyGoForResult(PhotoTailorActivity.class, 109);
  }

  @OnClick(R.id.rlayout_compile_nickName)
  protected void toNickName(View view) {
    // The title text also chooses the length filter in showEditDialog and the rules in the
    // TextWatcher methods.
    showEditDialog("请输入您的昵称", "8个字符以内，支持中英文、数字", compileNickNameTxt);
  }

  @OnClick(R.id.rlayout_compile_sex)
  protected void toSex(View view) {
    showSexDialog();
  }

  @OnClick(R.id.rlayout_compile_userMsg)
  protected void toUserMsg(View view) {
    showEditDialog("请输入您的个人简介", "30个字符以内", compileUserMsgTxt);
  }

  @OnClick(R.id.rlayout_compile_age)
  protected void toAge(View view) {
    showEditDialog("请输入年龄", "请输入年龄", compileAgeTxt);
  }

  /**
   * 显示一个编辑框
   */
  private void showEditDialog(String title, String hint, TextView textView) {
    // This local name shadows the editText field. The current text preloads the dialog, and
    // setSelection with its length puts the cursor at the end.
    String editText = textView.getText().toString();
    CompileAlertDialog alertDialog = new CompileAlertDialog(this, getmScreenWidth());
    this.editText = alertDialog.getCompileEdt();
    this.clearImg = alertDialog.getClearImg();
    editType = title;
    // The activity itself is the watcher, so typing in each dialog runs onTextChanged and
    // afterTextChanged below.
    this.editText.addTextChangedListener(this);
    // setFilters replaces any filters already on the box: the nickname takes up to 8 chars, the
    // intro up to 30, and the age digits only and at most 2, so 99 is the largest age that fits.
    switch (title) {
      case "请输入您的昵称":
        this.editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });
        break;
      case "请输入您的个人简介":
        this.editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(30), });
        break;
      case "请输入年龄":
        this.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        this.editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(2), });
        break;
      default:
        break;
    }

    alertDialog.setDialogTitle(title)
        .setEdtHint(hint)
        .setEdtText(editText)
        .setCancle("取消")
        .setConfirm("确定")
        .setSelection(editText.length())
        .setDialogInterface(new CompileTextDialogListener(this, editText, title, alertDialog, textView))
        .show();
  }

  @OnClick(R.id.rlayout_compile_address)
  protected void toAddress(View view) {
    AddressInitTask task =
            new AddressInitTask(CompileUserActivity.this, compileAddressTxt, saveTxt);
    // Passes the area and save text views to the task, along with the province, city and district
    // codes from CityConstants.
    task.execute(CityConstants.provinceCode, CityConstants.cityCode, CityConstants.districtCode);
  }

  @OnClick(R.id.rlayout_compile_bind)
  protected void toBindId(View view) {
    readyGo(BindIdActivity.class);
  }

  /**
   * 性别选择
   */
  private void showSexDialog() {
    CustomDialogSex sexDialog = new CustomDialogSex(this);
    // Each of the three listeners receives the activity and the dialog itself.
    sexDialog.setOnTakeListener(new SexManClickListener(this, sexDialog));
    sexDialog.setOnChooseListener(new SexWomenClickListener(this, sexDialog));
    sexDialog.setOnCancelListener(new SexDialogDismissListener(this, sexDialog));
    setDialogBottom(sexDialog);
    sexDialog.show();
  }

  /**
   * 设置dialog在屏幕底部
   */
  private void setDialogBottom(Dialog dialog) {
    // Stretches the dialog to the full display width and pins it to the bottom; showSexDialog
    // calls this before show.
    WindowManager.LayoutParams parmas = dialog.getWindow().getAttributes();
    parmas.width = getResources().getDisplayMetrics().widthPixels;
    dialog.getWindow().setAttributes(parmas);
    dialog.getWindow().setGravity(Gravity.BOTTOM);
  }

  @Override
  public void loadMsgData(UserInfoObject object) {
    hideLoading();
    String sex = object.getSex();
    // Codes "1" and "2" set the man or women label; any other code leaves the sex text as it was.
    if (sex.equals("1")) {
      compileSexTxt.setText(getResources().getText(R.string.sex_man));
    } else if (sex.equals("2")) {
      compileSexTxt.setText(getResources().getText(R.string.sex_women));
    }
    headImgUrl = object.getHeadImg();
    // The stored URL goes through ImageParameterUtil before loading, and a placeholder shows until
    // Glide finishes.
    Glide.with(this).load(ImageParameterUtil.getCompileHeadImg(object.getHeadImg())).placeholder(R.mipmap.def_community_headimg).into(
        compileHeadPhotoImg);
    String nickName = object.getNickName();
    // A name longer than 8 chars is cut to its first 7; for example, a 10-char name shows chars 0
    // to 6. A name of 8 or fewer chars is shown whole.
    if (nickName.length() > 8) {
      compileNickNameTxt.setText(nickName.substring(0, 7));
    } else {
      compileNickNameTxt.setText(nickName);
    }
    compileUserMsgTxt.setText(object.getInfo());
    compileAgeTxt.setText(object.getAge());
    compileAddressTxt.setText(object.getArea());
  }

  @Override
  public void onFail(ApiClient.ErrorType errorType, String responseInfo) {
    // NETWORK and VOLLEY errors show the network-error view and a fixed message. Any other type
    // shows the generic error view and toasts the responseInfo text.
    if (errorType == ApiClient.ErrorType.NETWORK || errorType == ApiClient.ErrorType.VOLLEY) {
      showNetError();
      ToastUtils.showToast(getString(R.string.notify_network_error));
    } else {
      showError(getString(R.string.error));
      ToastUtils.showToast(responseInfo);
    }
    hideLoading();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results are used only when the picker returned RESULT_OK with data; a cancel leaves
    // headPhotoPath unchanged.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 109:
          if (data != null) {
            headPhotoPath = data.getStringExtra("result_path");
            Logger.i("headImgPath        " + headPhotoPath);
            Glide.with(this).load("file://" + headPhotoPath).into(compileHeadPhotoImg);
            Logger.i("headImg           " + headImgUrl);
            // Save is enabled only while online and when the new path is not the same string as
            // the stored head image URL.
            if (NetStateReceiver.isNetworkAvailable() && !headPhotoPath.equals(headImgUrl)) {
              saveTxt.setEnabled(true);
            }
          }
          break;
      }
    }
  }

  /**
   * 网络连接发生变化
   */
  @Override
  protected void onNetworkConnected(NetUtils.NetType type) {
    super.onNetworkConnected(type);
    // Reloads user data each time the connection comes back, which also covers the case where
    // initViewsAndEvents skipped loading.
    showNetConnect();
    presenter.initialized();
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Reads the field rather than s, so it follows the box of the latest dialog.
    String content = editText.getText().toString();
    String nickName = ToastUtils.filterInput(content);
    // Only the nickname dialog is rewritten with the filtered text. setText runs this watcher
    // again, and setSelection puts the cursor after the last char.
    if (!content.equals(nickName)) {
      if (editType.equals("请输入您的昵称")) {
        editText.setText(nickName);
        editText.setSelection(nickName.length());
      }
    }

    // The clear icon shows whenever the box has text and hides when it is empty, for every dialog
    // type.
    if (CommonUtils.isEmpty(content)) {
      clearImg.setVisibility(View.GONE);
    } else {
      clearImg.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
    String content = s.toString();
    // In the age dialog a lone "0" is cleared with a toast, so typing 0 first is rejected. Ages
    // such as 10 or 20 are kept, because their zero comes after a non-zero first digit and the
    // text is then two chars long.
    if (editType.equals("请输入年龄") && content.length() == 1 && content.equals("0")) {
      s.clear();
      ToastUtils.showToast("首字符不能输入0");
    }
  }
}
