/*
 * Butter Knife binder for AddCommentActivity. bind looks up each required view by id, casts it
 * into the activity's fields and attaches click listeners that forward to the submit, keyboard and
 * finish handlers. unbind clears the seven view fields. findRequiredView throws if an id is
 * missing from the layout, and castView throws if the view has the wrong type; the quoted
 * description names the field or method in that error.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.emoji.EmojiEditText;

public class AddCommentActivity$$ViewBinder<T extends AddCommentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View)finder.findRequiredView(source, R.id.text_title, "field \'titleTxt\'");
        target.titleTxt = (TextView)finder.castView(view, R.id.text_title, "field \'titleTxt\'");
        // btn_submit serves as both the submitBtn field and the submit click target, so the same
        // view reference is used for both.
        view = (View)finder.findRequiredView(source, R.id.btn_submit, "field \'submitBtn\' and method \'onSubmitClick\'");
        target.submitBtn = (TextView)finder.castView(view, R.id.btn_submit, "field \'submitBtn\'");
        view.setOnClickListener(new SubmitClickListener(this, target));
        view = (View)finder.findRequiredView(source, R.id.txt_add_comment, "field \'addEdit\'");
        target.addEdit = (EmojiEditText)finder.castView(view, R.id.txt_add_comment, "field \'addEdit\'");
        view = (View)finder.findRequiredView(source, R.id.txt_info, "field \'infoTxt\'");
        target.infoTxt = (TextView)finder.castView(view, R.id.txt_info, "field \'infoTxt\'");
        view = (View)finder.findRequiredView(source, R.id.main_activity_emoji, "field \'emojiButton\'");
        target.emojiButton = (ImageButton)finder.castView(view, R.id.main_activity_emoji, "field \'emojiButton\'");
        view = (View)finder.findRequiredView(source, R.id.main_activity_root_view, "field \'rootView\'");
        target.rootView = (ViewGroup)finder.castView(view, R.id.main_activity_root_view, "field \'rootView\'");
        view = (View)finder.findRequiredView(source, R.id.emoji_comment_layout, "field \'emojiLayout\'");
        target.emojiLayout = (RelativeLayout)finder.castView(view, R.id.emoji_comment_layout, "field \'emojiLayout\'");
        // keyboard_text and imgbtn_back only get listeners; no field holds them, which is why
        // unbind clears seven fields and not these.
        view = (View)finder.findRequiredView(source, R.id.keyboard_text, "method \'onKeyboardClick\'");
        view.setOnClickListener(new AddCommentKeyboardClickListener(this, target));
        view = (View)finder.findRequiredView(source, R.id.imgbtn_back, "method \'onFinishClick\'");
        view.setOnClickListener(new AddCommentFinishClickListener(this, target));
    }

    /**
     * Only field references are cleared; listeners stay on the views, and any later access to
     * these fields sees null.
     */
    @Override
    public void unbind(T target) {
        target.titleTxt = null;
        target.submitBtn = null;
        target.addEdit = null;
        target.infoTxt = null;
        target.emojiButton = null;
        target.rootView = null;
        target.emojiLayout = null;
    }
}
