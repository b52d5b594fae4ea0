/*
 * Binds the contact screen for a ConnectActivity. The title view is stored in topTitleTxt, and the
 * back, two copy and call buttons get listener objects built with this binder and the target.
 * unbind clears only topTitleTxt, because the button views are never kept on the activity.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

/**
 * Description: 联系我们Activity绑定控件及事件
 */
public class ConnectActivity$$ViewBinder<T extends ConnectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if text_title is missing, so the layout must contain every id used
    // in this method.
    target.topTitleTxt = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'topTitleTxt'"),
        R.id.text_title, "field 'topTitleTxt'");
    view = finder.findRequiredView(source, R.id.imgbtn_back, "method 'toFinish'");
    view.setOnClickListener(new ConnectFinishClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_copy_qq, "method 'toCopyQQ'");
    view.setOnClickListener(new ConnectCopyQqClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_copy_weixin, "method 'toCopyWeixin'");
    view.setOnClickListener(new ConnectCopyWeixinClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_call, "method 'toCall'");
    view.setOnClickListener(new ConnectCallClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.topTitleTxt = null;
  }
}
