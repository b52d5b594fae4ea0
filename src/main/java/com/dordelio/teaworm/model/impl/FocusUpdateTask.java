/*
 * Copies a follow-state change onto each talk in the owner's list whose uid matches.
 * TalkModelImpl.updateFocus runs it on a separate thread.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.entity.FocusChangeObject;
import com.dordelio.teaworm.entity.TalkDetailObject;

class FocusUpdateTask implements Runnable {
	final TalkModelImpl owner;
	final FocusChangeObject focusChange;

	FocusUpdateTask(TalkModelImpl owner, FocusChangeObject focusChange) {
		this.owner = owner;
		this.focusChange = focusChange;
	}

	@Override
	public void run() {
		// There is no break, so every matching entry is updated, not just the first.
		for (TalkDetailObject obj : owner.talkList) {
			if (obj.getUid().equals(focusChange.getUid())) {
				obj.setIsFocusOn(focusChange.getState());
			}
		}
	}

}
