/*
 * Wires SystemInfoActivity to its layout. bind finds the refresh layout, recycler view and title
 * text by id, casts each into the target's field, and attaches a SystemInfoBackClickListener to
 * the back button. unbind clears the three view fields. The quoted descriptions identify the field
 * or method if a required view is missing.
 */
package com.dordelio.teaworm.ui.activity.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

public class SystemInfoActivity$$ViewBinder<T extends SystemInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bga_layout, "field 'bgaLayout'");
    target.bgaLayout = (BGARefreshLayout) finder.castView(view, R.id.bga_layout, "field 'bgaLayout'");
    view = finder.findRequiredView(source, R.id.recycle_sys_info, "field 'sysRecycleView'");
    target.sysRecycleView = (RecyclerView) finder.castView(view, R.id.recycle_sys_info, "field 'sysRecycleView'");
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = (TextView) finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    // The back button is not kept in a field. Its description names the method it triggers,
    // onBackClick.
    view = finder.findRequiredView(source, R.id.back_imgbtn, "method 'onBackClick'");
    view.setOnClickListener(new SystemInfoBackClickListener(this, target));
  }

  /**
   * Only the view fields are cleared. The back button's listener is left in place and still
   * references the target.
   */
  @Override public void unbind(T target) {
    target.bgaLayout = null;
    target.sysRecycleView = null;
    target.titleTxt = null;
  }
}
