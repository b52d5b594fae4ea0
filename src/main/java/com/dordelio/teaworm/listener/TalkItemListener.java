/*
 * Callback for a click on a message item at a position.
 */
package com.dordelio.teaworm.listener;

import android.view.View;

import com.dordelio.teaworm.entity.TeaMsgObject;

public interface TalkItemListener {
    void onItemClick(View v, int position, TeaMsgObject item);
}
