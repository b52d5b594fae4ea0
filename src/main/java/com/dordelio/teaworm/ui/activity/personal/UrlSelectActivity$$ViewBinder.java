/*
 * Connects UrlSelectActivity to its layout. bind assigns the title, list, URL input and choose
 * button, then gives the choose button and the back button their click listeners. unbind clears
 * the four fields.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

public class UrlSelectActivity$$ViewBinder<T extends UrlSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_txt, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.list_selected, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_selected, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.txt_url, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.txt_url, "field 'mEditText'");
    // The choose button is both a bound field and a click target, so one lookup serves both and
    // its description names both uses.
    view = finder.findRequiredView(source, R.id.btn_chooise, "field 'chooiseBtn' and method 'onChooiseClick'");
    target.chooiseBtn = finder.castView(view, R.id.btn_chooise, "field 'chooiseBtn'");
    view.setOnClickListener(new UrlSelectChooseClickListener(this,target));
    // The back button is never stored as a field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back_imgbtn, "method 'onClickListener'");
    view.setOnClickListener(new UrlSelectClickListener(this,target));
  }

  @Override public void unbind(T target) {
    target.titleText = null;
    target.mListView = null;
    target.mEditText = null;
    target.chooiseBtn = null;
  }
}
