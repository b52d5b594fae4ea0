/*
 * Click handler that toggles AddTalk2Activity's emoji popup open or shut on each press.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

class EmojiToggleClickListener implements View.OnClickListener {
  final AddTalk2Activity activity;

  EmojiToggleClickListener(AddTalk2Activity addTalk2Activity) {
    activity = addTalk2Activity;
  }

  @Override public void onClick(View v) {
    activity.emojiPopup.toggle();
  }
}
