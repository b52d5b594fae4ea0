/*
 * Wires PersonalCenterActivity to its layout for ButterKnife. bind looks up each required view by
 * id in source, casts it to the field's type and stores it on the target. It also attaches
 * listener objects that forward clicks to the activity's handlers. unbind clears only the field
 * assignments, so the click listeners stay on the views.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.library.widgets.blurView.BlurView;

public class PersonalCenterActivity$$ViewBinder<T extends PersonalCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bga_layout, "field 'bga'");
    target.bga = (BGARefreshLayout) finder.castView(view, R.id.bga_layout, "field 'bga'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // The remark text is both a field and a click target, so the same found view is cast into
    // addRemarkTxt and then given the listener that leads to onAddRemark.
    view = finder.findRequiredView(source, R.id.txt_add_remark, "field 'addRemarkTxt' and method 'onAddRemark'");
    target.addRemarkTxt = (TextView) finder.castView(view, R.id.txt_add_remark, "field 'addRemarkTxt'");
    view.setOnClickListener(new PersonalCenterAddRemarkClickListener(this, target));
    view = finder.findRequiredView(source, R.id.top_layout, "field 'mTopLayout'");
    target.mTopLayout = (RelativeLayout) finder.castView(view, R.id.top_layout, "field 'mTopLayout'");
    view = finder.findRequiredView(source, R.id.blur_view, "field 'mBlurView' and method 'onBlurClick'");
    target.mBlurView = (BlurView) finder.castView(view, R.id.blur_view, "field 'mBlurView'");
    view.setOnClickListener(new PersonalCenterBlurClickListener(this, target));
    view = finder.findRequiredView(source, R.id.big_ration_img, "field 'mBigView'");
    target.mBigView = (ImageView) finder.castView(view, R.id.big_ration_img, "field 'mBigView'");
    // The back button has no field; it is looked up only to attach the listener for onBackClick,
    // so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "method 'onBackClick'");
    view.setOnClickListener(new PersonalCenterBackClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.bga = null;
    target.recyclerView = null;
    target.addRemarkTxt = null;
    target.mTopLayout = null;
    target.mBlurView = null;
    target.mBigView = null;
  }
}
