/*
 * Wires the bind-accounts screen's views to a BindIdActivity instance. bind looks up each view by
 * id in source and casts it into the matching target field. Four of those views, plus the back
 * button, get a click listener that forwards to a target method. unbind sets the same eleven
 * fields back to null, so the fields hold views only between a bind and its unbind.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.teaworm.R;

/**
 * Generic over T so that any subclass of BindIdActivity can be bound with the same lookups; fields
 * and handlers are reached directly, which requires them to be at least package-visible (they are
 * protected).
 */
public class BindIdActivity$$ViewBinder<T extends com.dordelio.teaworm.ui.activity.personal.BindIdActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error naming the quoted description when an id is missing
     * from source, and castView fails the same way when the view's class does not fit the field
     * type, so a layout change surfaces here on first bind rather than later as a null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout, "field 'bgaLayout'");
        target.bgaLayout = finder.castView(view, R.id.layout, "field 'bgaLayout'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'topTitleTxt'");
        target.topTitleTxt = finder.castView(view, R.id.text_title, "field 'topTitleTxt'");
        view = finder.findRequiredView(source, R.id.layout_bind, "field 'layout'");
        target.layout = finder.castView(view, R.id.layout_bind, "field 'layout'");
        // This view is used twice: once stored in bindMobileLayout and once as the owner of the
        // click listener that calls toBindMobile.
        view = finder.findRequiredView(source, R.id.layout_bind_mobile, "field 'bindMobileLayout' and method 'toBindMobile'");
        target.bindMobileLayout = finder.castView(view, R.id.layout_bind_mobile, "field 'bindMobileLayout'");
        // DebouncingOnClickListener filters rapid repeat clicks before doClick runs, and the
        // target method then applies its own fast-double-click check as well. Once onSuccess
        // disables this row, Android stops delivering its clicks, so toBindMobile is no longer
        // reached for a bound mobile.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBindMobile(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_bind_mobile, "field 'bindMobileTxt'");
        target.bindMobileTxt = finder.castView(view, R.id.txt_bind_mobile, "field 'bindMobileTxt'");
        view = finder.findRequiredView(source, R.id.layout_bind_qq, "field 'bindQqLayout' and method 'toBindQq'");
        target.bindQqLayout = finder.castView(view, R.id.layout_bind_qq, "field 'bindQqLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBindQq(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_bind_qq, "field 'bindQqTxt'");
        target.bindQqTxt = finder.castView(view, R.id.txt_bind_qq, "field 'bindQqTxt'");
        view = finder.findRequiredView(source, R.id.layout_bind_weixin, "field 'bindWeixinLayout' and method 'toBindWeixin'");
        target.bindWeixinLayout = finder.castView(view, R.id.layout_bind_weixin, "field 'bindWeixinLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBindWeixin(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_bind_weixin, "field 'bindWeixinTxt'");
        target.bindWeixinTxt = finder.castView(view, R.id.txt_bind_weixin, "field 'bindWeixinTxt'");
        view = finder.findRequiredView(source, R.id.layout_bind_weibo, "field 'bindWeiboLayout' and method 'toBindWeibo'");
        target.bindWeiboLayout = finder.castView(view, R.id.layout_bind_weibo, "field 'bindWeiboLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBindWeibo(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_bind_weibo, "field 'bindWeiboTxt'");
        target.bindWeiboTxt = finder.castView(view, R.id.txt_bind_weibo, "field 'bindWeiboTxt'");
        // The back button has no field, so it is looked up only to attach toFinish and is not
        // cleared in unbind.
        view = finder.findRequiredView(source, R.id.imgbtn_back, "method 'toFinish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toFinish(p0);
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners set in bind stay attached to their views
     * and still hold the target.
     */
    @Override
    public void unbind(T target) {
        target.bgaLayout = null;
        target.topTitleTxt = null;
        target.layout = null;
        target.bindMobileLayout = null;
        target.bindMobileTxt = null;
        target.bindQqLayout = null;
        target.bindQqTxt = null;
        target.bindWeixinLayout = null;
        target.bindWeixinTxt = null;
        target.bindWeiboLayout = null;
        target.bindWeiboTxt = null;
    }
}
