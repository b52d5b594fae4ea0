/*
 * Runnable wrapper around a full refresh of the environment photo adapter, so the refresh can be
 * scheduled as a task.
 */
package com.dordelio.teaworm.ui.activity.settled;

class StoreFaceRefreshTask implements Runnable {
  final StoreFaceActivity activity;

  StoreFaceRefreshTask(StoreFaceActivity target) {
    this.activity = target;
  }

  @Override
  public void run() {
    activity.environmentAdapter.notifyDataSetChanged();
  }
}
