/*
 * Receives the bound TeawormService for AddHouseCommentActivity: once binding completes, the
 * binder is cast to the service's LocalBinder and the service is stored on the activity.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dordelio.teaworm.TeawormService;

class CommentServiceConnection implements ServiceConnection {
  final AddHouseCommentActivity activity;

  CommentServiceConnection(AddHouseCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    // The cast works only for a binder of type TeawormService.LocalBinder; any other IBinder
    // throws ClassCastException.
    TeawormService.LocalBinder binder = (TeawormService.LocalBinder)iBinder;
    activity.teawormService = binder.getService();
  }

  @Override
  public void onServiceDisconnected(ComponentName componentName) {

  }
}
