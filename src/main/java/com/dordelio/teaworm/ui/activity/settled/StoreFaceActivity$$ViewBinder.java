/*
 * Wires StoreFaceActivity to its layout. bind finds each required view in source by resource id
 * and casts it into the matching target field. It also attaches listeners that send clicks on the
 * address row, the next-step button and the back button to the activity. unbind clears the six
 * fields again. The quoted descriptions name the field or method in ButterKnife's error message
 * when a view is missing.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

public class StoreFaceActivity$$ViewBinder<T extends StoreFaceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView throws if the layout lacks this id, so every id bound here must exist in
    // activity_settled_store_face.
    view = finder.findRequiredView(source, R.id.text_title, "field 'txtTopTitle'");
    target.txtTopTitle = finder.castView(view, R.id.text_title, "field 'txtTopTitle'");
    view = finder.findRequiredView(source, R.id.gridview_store_face_represent_photos, "field 'gridviewStoreFaceRepresentPhotos'");
    target.gridviewStoreFaceRepresentPhotos = finder.castView(view, R.id.gridview_store_face_represent_photos, "field 'gridviewStoreFaceRepresentPhotos'");
    view = finder.findRequiredView(source, R.id.txt_store_face_address, "field 'txtStoreFaceAddress'");
    target.txtStoreFaceAddress = finder.castView(view, R.id.txt_store_face_address, "field 'txtStoreFaceAddress'");
    view = finder.findRequiredView(source, R.id.ll_store_face_address, "field 'llStoreFaceAddress' and method 'toAddress'");
    target.llStoreFaceAddress = finder.castView(view, R.id.ll_store_face_address, "field 'llStoreFaceAddress'");
    // view and the cast field are the same object, so this listener is set on llStoreFaceAddress
    // itself.
    view.setOnClickListener(new StoreFaceAddressListener(this, target));
    view = finder.findRequiredView(source, R.id.settled_step_next, "field 'settledStepNext' and method 'toStepNext'");
    target.settledStepNext = finder.castView(view, R.id.settled_step_next, "field 'settledStepNext'");
    view.setOnClickListener(new StoreFaceStepNextListener(this, target));
    view = finder.findRequiredView(source, R.id.recycler_view_picture, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view_picture, "field 'mRecyclerView'");
    // The back button gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "method 'toFinish'");
    view.setOnClickListener(new StoreFaceFinishListener(this, target));
  }

  /**
   * Only the fields are nulled here; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.txtTopTitle = null;
    target.gridviewStoreFaceRepresentPhotos = null;
    target.txtStoreFaceAddress = null;
    target.llStoreFaceAddress = null;
    target.settledStepNext = null;
    target.mRecyclerView = null;
  }
}
