/*
 * Wires the bind-mobile screen's views to a BindMobileActivity instance. bind finds each view by
 * id, casts it into its field and attaches click listeners for three actions: request a code, go
 * back and bind. unbind clears the five fields it set.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.teaworm.R;

public class BindMobileActivity$$ViewBinder<T extends com.dordelio.teaworm.ui.activity.personal.BindMobileActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The verification-code button is both stored in codeBtn, whose field type is TimeButton, and
     * given the listener that calls toReqCode.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_title, "field 'topTitleTxt'");
        target.topTitleTxt = finder.castView(view, R.id.text_title, "field 'topTitleTxt'");
        view = finder.findRequiredView(source, R.id.edit_moblie, "field 'moblieEdit'");
        target.moblieEdit = finder.castView(view, R.id.edit_moblie, "field 'moblieEdit'");
        view = finder.findRequiredView(source, R.id.edit_code, "field 'codeEdit'");
        target.codeEdit = finder.castView(view, R.id.edit_code, "field 'codeEdit'");
        view = finder.findRequiredView(source, R.id.btn_verticode, "field 'codeBtn' and method 'toReqCode'");
        target.codeBtn = finder.castView(view, R.id.btn_verticode, "field 'codeBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toReqCode(p0);
            }
        });
        // The layout_bind_mobile id is cast here to the LinearLayout field type of this screen,
        // while BindIdActivity's binder casts the same id to RelativeLayout; each cast only has to
        // fit the view in its own layout.
        view = finder.findRequiredView(source, R.id.layout_bind_mobile, "field 'layout'");
        target.layout = finder.castView(view, R.id.layout_bind_mobile, "field 'layout'");
        view = finder.findRequiredView(source, R.id.imgbtn_back, "method 'toFinish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toFinish(p0);
            }
        });
        // The bind button has no field; it is looked up only to attach toBindMobile.
        view = finder.findRequiredView(source, R.id.btn_bind_mobile, "method 'toBindMobile'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBindMobile(p0);
            }
        });
    }

    /**
     * Listeners on the back and bind buttons remain on their views after unbind, since only fields
     * are reset.
     */
    @Override
    public void unbind(T target) {
        target.topTitleTxt = null;
        target.moblieEdit = null;
        target.codeEdit = null;
        target.codeBtn = null;
        target.layout = null;
    }
}
