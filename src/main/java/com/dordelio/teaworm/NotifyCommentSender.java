/*
 * Runnable that, each time it runs, starts a fresh CommentSendThread on the receiver's service for
 * the stored comment.
 */
package com.dordelio.teaworm;

import com.dordelio.teaworm.entity.NotifyCommentObject;

class NotifyCommentSender implements Runnable {

    final TeawormService.ButtonBroadcastReceiver receiver;
    final NotifyCommentObject comment;

    NotifyCommentSender(TeawormService.ButtonBroadcastReceiver receiver, NotifyCommentObject comment) {
        this.receiver = receiver;
        this.comment = comment;
    }

    @Override
    public void run() {
        // The qualified inner-class creation binds the new thread to this particular service
        // instance.
        receiver.service.new CommentSendThread(comment).start();
    }
}
