/*
 * Handler subclass holding a ContactModelImpl reference; its handleMessage only defers to the base
 * Handler.
 */
package com.dordelio.teaworm.model.impl;

import android.os.Handler;
import android.os.Message;

class ContactHandler extends Handler {

    final ContactModelImpl model;

    ContactHandler(ContactModelImpl model) {
        this.model = model;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
