/*
 * Connects RemarkNameActivity to its layout. It stores the remark edit text, the title, the save
 * text and the clear button. Each text change in the edit text is routed to onEditChange, and
 * clicks on save, clear and back go to onSaveClick, onClearClick and onBackClick. unbind clears
 * the four stored fields.
 */
package com.dordelio.teaworm.ui.activity.message;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.teaworm.R;

public class RemarkNameActivity$$ViewBinder<T extends RemarkNameActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and the text listener, so the description names both.
        view = finder.findRequiredView(source, R.id.edit_remark, "field 'remarkEdit' and method 'onEditChange'");
        target.remarkEdit = finder.castView(view, R.id.edit_remark, "field 'remarkEdit'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
          @Override
          public void afterTextChanged(Editable p0) {

          }

          @Override
          public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

          }

          @Override
          public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            target.onEditChange();
          }
        });
        view = finder.findRequiredView(source, R.id.text_title, "field 'titleText'");
        target.titleText = finder.castView(view, R.id.text_title, "field 'titleText'");
        view = finder.findRequiredView(source, R.id.text_save, "field 'saveText' and method 'onSaveClick'");
        target.saveText = finder.castView(view, R.id.text_save, "field 'saveText'");
        // Debounced listeners filter out repeated clicks delivered back to back before they reach
        // onSaveClick and onClearClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onSaveClick();
          }
        });
        view = finder.findRequiredView(source, R.id.imgbtn_clear, "field 'clearBtn' and method 'onClearClick'");
        target.clearBtn = finder.castView(view, R.id.imgbtn_clear, "field 'clearBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClearClick();
          }
        });
        // The back button has no field, so only its listener is set and unbind leaves nothing to
        // clear.
        view = finder.findRequiredView(source, R.id.imgbtn_back, "method 'onBackClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onBackClick();
          }
        });
    }

    @Override public void unbind(T target) {
        target.remarkEdit = null;
        target.titleText = null;
        target.saveText = null;
        target.clearBtn = null;
    }
}
