/*
 * Shows a contact screen whose buttons copy fixed strings to the clipboard, open a call
 * confirmation dialog, or close the activity. BaseActivity is given the layout id and top layout
 * through the overrides here. initViewsAndEvents needs topTitleTxt already bound, or it throws a
 * NullPointerException. Each click handler first asks CommonUtils.isFastDoubleClick and does
 * nothing when it returns true.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.DefaultLibConfig;
import com.dordelio.teaworm.library.widgets.alertdialog.SelectAlertDialog;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ToastUtils;

public class ConnectActivity extends BaseActivity {

  /**
   * Must stay non-private because ConnectActivity$$ViewBinder assigns it by direct field access.
   */
  @Bind(R.id.text_title) protected TextView topTitleTxt;

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_connect;
  }

  /**
   * 获取顶部布局
   */
  @Override
  protected LinearLayout getTopLayout() {
    // findById's generic return is inferred as LinearLayout here. A view of another type under
    // rlayout_set_top causes a ClassCastException, and a missing id yields null.
    return ButterKnife.findById(this, R.id.rlayout_set_top);
  }

  @Override
  protected void initViewsAndEvents() {
    topTitleTxt.setText(getResources().getText(R.string.personal_conn));
  }

  @OnClick(R.id.imgbtn_back)
  protected void toFinish(View view) {
    if (!CommonUtils.isFastDoubleClick()) {
      finish();
    }
  }

  @OnClick(R.id.btn_copy_qq)
  protected void toCopyQQ(View view) {
    if (!CommonUtils.isFastDoubleClick()) {
      copyToClipboard("1234567890", this);
    }
  }

  @OnClick(R.id.btn_copy_weixin)
  protected void toCopyWeixin(View view) {
    if (!CommonUtils.isFastDoubleClick()) {
      copyToClipboard("service_example", this);
    }
  }

  @OnClick(R.id.btn_call)
  protected void toCall(View view) {
    if (!CommonUtils.isFastDoubleClick()) {
      SelectAlertDialog dialog = new SelectAlertDialog(this, true);
      // The setters are chained, so each one returns the dialog. The confirm listener receives
      // this activity, and show() runs last, after all the text is set.
      dialog.setCancelTxt("取消").setSelectTxt("呼叫").setInfoTxtString(DefaultLibConfig.CALL_PHONE).setDialogInterface(
          new ConnectCallConfirmListener(this)).show();
    }
  }

  /**
   * Being static, it works with any Context, not only this activity. The text is trimmed first, so
   * "  abc " is stored as "abc", and a toast then confirms the copy.
   */
  public static void copyToClipboard(String content, Context context) {
    android.content.ClipboardManager cmb =
            (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    cmb.setText(content.trim().toString()); //设置文本内容
    ToastUtils.showToast("已复制");
  }
}
