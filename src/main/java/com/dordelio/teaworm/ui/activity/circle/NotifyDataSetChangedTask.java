/*
 * Runnable that refreshes AddTalk2Activity's photo grid by calling notifyDataSetChanged on
 * photoAdapter when run.
 */
package com.dordelio.teaworm.ui.activity.circle;

class NotifyDataSetChangedTask implements Runnable {
    final AddTalk2Activity activity;

    NotifyDataSetChangedTask(AddTalk2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.photoAdapter.notifyDataSetChanged();
    }
}
