/*
 * Binds the views and click handlers of the video purchase screen onto a BuyVideoActivity
 * instance. bind looks up each view by resource id in the given source, stores the title, payment
 * icons, pay button, content and price views into the activity's fields, and attaches four click
 * listeners built from this binder and the target. unbind later clears the stored fields.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

public class BuyVideoActivity$$ViewBinder<T extends com.dordelio.teaworm.ui.activity.personal.BuyVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is used for every id, so a layout missing any of these ids makes binding
    // fail, and the quoted description names the field or method it was for.
    view = finder.findRequiredView(source, R.id.text_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.text_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.img_alipay, "field 'alipayImg'");
    target.alipayImg = finder.castView(view, R.id.img_alipay, "field 'alipayImg'");
    view = finder.findRequiredView(source, R.id.img_weixin, "field 'weixinImg'");
    target.weixinImg = finder.castView(view, R.id.img_weixin, "field 'weixinImg'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'payBtn' and method 'toPay'");
    target.payBtn = finder.castView(view, R.id.btn_pay, "field 'payBtn'");
    // The pay button is the only view that gets both a field and a click listener, matching its
    // description of field 'payBtn' and method 'toPay'.
    view.setOnClickListener(new BuyVideoPayClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_content, "field 'contentTxt'");
    target.contentTxt = finder.castView(view, R.id.txt_content, "field 'contentTxt'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'priceTxt'");
    target.priceTxt = finder.castView(view, R.id.txt_price, "field 'priceTxt'");
    // The back, Alipay and Weixin layouts get click listeners only and are not stored in fields,
    // so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "method 'toFinish'");
    view.setOnClickListener(new BuyVideoFinishClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_alipay, "method 'toAlipay'");
    view.setOnClickListener(new BuyVideoAlipayClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_weixin, "method 'toWeixin'");
    view.setOnClickListener(new BuyVideoWeixinClickListener(this, target));
  }

  /**
   * Only the six stored fields are set to null; the click listeners set in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.alipayImg = null;
    target.weixinImg = null;
    target.payBtn = null;
    target.contentTxt = null;
    target.priceTxt = null;
  }
}
