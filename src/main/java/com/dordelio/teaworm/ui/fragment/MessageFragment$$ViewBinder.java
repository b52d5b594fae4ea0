package com.dordelio.teaworm.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind (final butterknife.ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.bga_layout, "field 'bga'");
        target.bga = finder.castView(view, R.id.bga_layout, "field 'bga'");
        view = finder.findRequiredView(source, R.id.txt_fans_info, "field 'fanTxt'");
        target.fanTxt = finder.castView(view, R.id.txt_fans_info, "field 'fanTxt'");
        view = finder.findRequiredView(source, R.id.txt_fans_tips, "field 'fansTipsTxt'");
        target.fansTipsTxt = finder.castView(view, R.id.txt_fans_tips, "field 'fansTipsTxt'");
        view = finder.findRequiredView(source, R.id.txt_comment_info, "field 'commentTxt'");
        target.commentTxt = finder.castView(view, R.id.txt_comment_info, "field 'commentTxt'");
        view = finder.findRequiredView(source, R.id.txt_comment_tips, "field 'commentTipTxt'");
        target.commentTipTxt = finder.castView(view, R.id.txt_comment_tips, "field 'commentTipTxt'");
        view = finder.findRequiredView(source, R.id.txt_refer_info, "field 'referTxt'");
        target.referTxt = finder.castView(view, R.id.txt_refer_info, "field 'referTxt'");
        view = finder.findRequiredView(source, R.id.txt_refer_tips, "field 'referTipTxt'");
        target.referTipTxt = finder.castView(view, R.id.txt_refer_tips, "field 'referTipTxt'");
        view = finder.findRequiredView(source, R.id.txt_sys_info, "field 'sysTxt'");
        target.sysTxt = finder.castView(view, R.id.txt_sys_info, "field 'sysTxt'");
        view = finder.findRequiredView(source, R.id.txt_sys_tips, "field 'sysTipTxt'");
        target.sysTipTxt = finder.castView(view, R.id.txt_sys_tips, "field 'sysTipTxt'");
        view = finder.findRequiredView(source, R.id.rlayout_fans, "method 'onFansClick'");
        view.setOnClickListener(new MessageFansClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rlayout_comment, "method 'onCommentClick'");
        view.setOnClickListener(new MessageCommentClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rlayout_refer, "method 'onReferClick'");
        view.setOnClickListener(new MessageReferClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rlayout_system, "method 'onSystemClick'");
        view.setOnClickListener(new MessageSystemClickListener(this, target));
    }

    @Override
    public void unbind (T target) {

        target.bga = null;
        target.fanTxt = null;
        target.fansTipsTxt = null;
        target.commentTxt = null;
        target.commentTipTxt = null;
        target.referTxt = null;
        target.referTipTxt = null;
        target.sysTxt = null;
        target.sysTipTxt = null;
    }
}
