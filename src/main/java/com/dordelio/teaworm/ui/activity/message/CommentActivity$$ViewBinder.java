/*
 * Connects CommentActivity to its layout: the title text view is looked up and stored in
 * titleText, and clicks on the back image button are forwarded to onBackClick.
 */
package com.dordelio.teaworm.ui.activity.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.teaworm.R;

public class CommentActivity$$ViewBinder<T extends CommentActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_title, "field 'titleText'");
        target.titleText = finder.castView(view, R.id.text_title, "field 'titleText'");
        view = finder.findRequiredView(source, R.id.imgbtn_back, "method 'onBackClick'");
        // The debouncing listener filters out repeated clicks delivered back to back before they
        // reach onBackClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onBackClick();
            }
          });
    }

    /**
     * Only the field is cleared; the click listener stays on the back button.
     */
    @Override public void unbind(T target) {
        target.titleText = null;
    }
}
