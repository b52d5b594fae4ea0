/*
 * When this ColorSpan is clicked, it opens FreeAgreementActivity through readyGo with agreeType
 * set to "free".
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.os.Bundle;
import android.view.View;

class FreeAgreementClickListener extends ChooseServeActivity.ColorSpan {
  final ChooseServeActivity activity;

  FreeAgreementClickListener(ChooseServeActivity activity, int color) {
    // ColorSpan is an inner class, so this qualified super call gives it its enclosing
    // ChooseServeActivity.
    activity.super(color);
    this.activity = activity;
  }

  @Override public void onClick(View view) {
      Bundle args = new Bundle();
      args.putString("agreeType", "free");
      activity.readyGo(FreeAgreementActivity.class, args);
  }
}
