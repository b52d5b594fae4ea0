/*
 * Wires the edit-user-info screen's views into a CompileUserActivity through ButterKnife. bind
 * looks up each view by id in the source and casts it into a field on the target. It attaches a
 * click listener object to the top image, the top text and seven rows, and each listener is built
 * with this binder and the target. unbind must come after bind and only nulls the eight view
 * fields; the listeners stay attached to their views.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.RoundImageView;

/**
 * Description: 显示编辑用户信息Activity绑定控件及事件
 */
public class CompileUserActivity$$ViewBinder<T extends CompileUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reusable local holds each view that gets a listener, while fields with no listener are
    // looked up and cast inline.
    View view;
    // The view at txt_top_text is both stored in saveTxt and given a listener, so it is fetched
    // once and reused for both steps. The quoted description only appears in ButterKnife's
    // exception if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.txt_top_text, "field 'saveTxt' and method 'toSave'");
    target.saveTxt = finder.castView(view, R.id.txt_top_text, "field 'saveTxt'");
    view.setOnClickListener(new CompileSaveClickListener(this, target));
    // castView fails with a ButterKnife exception when the found view is not assignable to the
    // field's declared type, so each layout view must match its field's type.
    target.compileHeadPhotoImg =
        finder.castView((View) finder.findRequiredView(source, R.id.img_compile_headPhoto, "field 'compileHeadPhotoImg'"),
            R.id.img_compile_headPhoto, "field 'compileHeadPhotoImg'");
    target.compileNickNameTxt =
        finder.castView((View) finder.findRequiredView(source, R.id.txt_compile_nickName, "field 'compileNickNameTxt'"),
            R.id.txt_compile_nickName, "field 'compileNickNameTxt'");
    target.compileSexTxt =
        finder.castView((View) finder.findRequiredView(source, R.id.txt_compile_sex, "field 'compileSexTxt'"), R.id.txt_compile_sex,
            "field 'compileSexTxt'");
    target.compileUserMsgTxt =
        finder.castView((View) finder.findRequiredView(source, R.id.txt_compile_userMsg, "field 'compileUserMsgTxt'"),
            R.id.txt_compile_userMsg, "field 'compileUserMsgTxt'");
    target.compileAgeTxt =
        finder.castView((View) finder.findRequiredView(source, R.id.txt_compile_age, "field 'compileAgeTxt'"), R.id.txt_compile_age,
            "field 'compileAgeTxt'");
    target.compileAddressTxt =
        finder.castView((View) finder.findRequiredView(source, R.id.txt_compile_address, "field 'compileAddressTxt'"),
            R.id.txt_compile_address, "field 'compileAddressTxt'");
    target.layout = finder.castView((View) finder.findRequiredView(source, R.id.layout, "field 'layout'"), R.id.layout, "field 'layout'");
    // From here on the views are only click targets and are never stored on the activity, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.img_top_img, "method 'toFinish'");
    view.setOnClickListener(new CompileFinishClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rlayout_compile_headPhoto, "method 'toHeadPhoto'");
    view.setOnClickListener(new CompileHeadPhotoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rlayout_compile_nickName, "method 'toNickName'");
    view.setOnClickListener(new CompileNickNameClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rlayout_compile_sex, "method 'toSex'");
    view.setOnClickListener(new CompileSexClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rlayout_compile_userMsg, "method 'toUserMsg'");
    view.setOnClickListener(new CompileUserMsgClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rlayout_compile_age, "method 'toAge'");
    view.setOnClickListener(new CompileAgeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rlayout_compile_address, "method 'toAddress'");
    view.setOnClickListener(new CompileAddressClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rlayout_compile_bind, "method 'toBindId'");
    view.setOnClickListener(new CompileBindIdClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.saveTxt = null;
    target.compileHeadPhotoImg = null;
    target.compileNickNameTxt = null;
    target.compileSexTxt = null;
    target.compileUserMsgTxt = null;
    target.compileAgeTxt = null;
    target.compileAddressTxt = null;
    target.layout = null;
  }
}
