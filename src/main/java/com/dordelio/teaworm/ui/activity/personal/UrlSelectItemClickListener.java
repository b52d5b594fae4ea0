/*
 * Stores the server address of the tapped row as the activity's selected URL by indexing
 * serverUrls with the row position, so the list rows have to match that array in order and length.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;
import android.widget.AdapterView;

class UrlSelectItemClickListener implements AdapterView.OnItemClickListener {
  final UrlSelectActivity activity;

  UrlSelectItemClickListener(UrlSelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    activity.selectedUrl = activity.serverUrls[position];
  }
}
