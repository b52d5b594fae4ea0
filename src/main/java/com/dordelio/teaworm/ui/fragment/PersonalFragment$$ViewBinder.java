package com.dordelio.teaworm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

// Generated code from Butter Knife. Do not modify!
public class PersonalFragment$$ViewBinder<T extends PersonalFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.img_personbal_bg, "field 'bgPersonalImg'");
    target.bgPersonalImg = finder.castView(view, R.id.img_personbal_bg, "field 'bgPersonalImg'");
    view = finder.findRequiredView(source, R.id.img_home_user_headImg, "field 'homeUserHeadImg' and method 'toCompile'");
    target.homeUserHeadImg = finder.castView(view, R.id.img_home_user_headImg, "field 'homeUserHeadImg'");
    view.setOnClickListener(new PersonalCompileClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_home_user_tag, "field 'homeUserTagImg'");
    target.homeUserTagImg = finder.castView(view, R.id.img_home_user_tag, "field 'homeUserTagImg'");
    view = finder.findRequiredView(source, R.id.txt_home_user_nikName, "field 'homeUserNikNameTxt'");
    target.homeUserNikNameTxt = finder.castView(view, R.id.txt_home_user_nikName, "field 'homeUserNikNameTxt'");
    view = finder.findRequiredView(source, R.id.img_home_user_sex, "field 'homeUserSexImg'");
    target.homeUserSexImg = finder.castView(view, R.id.img_home_user_sex, "field 'homeUserSexImg'");
    view = finder.findRequiredView(source, R.id.txt_home_user_level, "field 'homeUSerLevelTxt'");
    target.homeUSerLevelTxt = finder.castView(view, R.id.txt_home_user_level, "field 'homeUSerLevelTxt'");
    view = finder.findRequiredView(source, R.id.txt_home_user_info, "field 'homeUserInfoTxt'");
    target.homeUserInfoTxt = finder.castView(view, R.id.txt_home_user_info, "field 'homeUserInfoTxt'");
    view = finder.findRequiredView(source, R.id.txt_home_other_focus, "field 'homeUserFocusTxt'");
    target.homeUserFocusTxt = finder.castView(view, R.id.txt_home_other_focus, "field 'homeUserFocusTxt'");
    view = finder.findRequiredView(source, R.id.txt_home_other_fans, "field 'homeUserFansTxt'");
    target.homeUserFansTxt = finder.castView(view, R.id.txt_home_other_fans, "field 'homeUserFansTxt'");
    view = finder.findRequiredView(source, R.id.list_home_other, "field 'homeOtherList'");
    target.homeOtherList = finder.castView(view, R.id.list_home_other, "field 'homeOtherList'");
    view = finder.findRequiredView(source, R.id.img_mes, "field 'messageBtn' and method 'toMsg'");
    target.messageBtn = finder.castView(view, R.id.img_mes, "field 'messageBtn'");
    view.setOnClickListener(new PersonalMsgClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ibtn_home_header_set, "method 'toSet'");
    view.setOnClickListener(new PersonalSetClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_focus, "method 'toFocus'");
    view.setOnClickListener(new PersonalFocusClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_fans, "method 'toFans'");
    view.setOnClickListener(new PersonalFansClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.layout = null;
    target.bgPersonalImg = null;
    target.homeUserHeadImg = null;
    target.homeUserTagImg = null;
    target.homeUserNikNameTxt = null;
    target.homeUserSexImg = null;
    target.homeUSerLevelTxt = null;
    target.homeUserInfoTxt = null;
    target.homeUserFocusTxt = null;
    target.homeUserFansTxt = null;
    target.homeOtherList = null;
    target.messageBtn = null;
  }
}
