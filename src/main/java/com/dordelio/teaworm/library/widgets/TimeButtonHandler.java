/*
 * Runs each countdown tick of a TimeButton on this handler's thread: it updates the text, and
 * restores the button once time runs out.
 */
package com.dordelio.teaworm.library.widgets;

import android.os.Handler;
import android.os.Message;

/**
 * handler
 */
class TimeButtonHandler extends Handler {
	final TimeButton button;

	TimeButtonHandler(TimeButton timeButton) {
		button = timeButton;
	}

	@Override
	public void handleMessage(Message msg) {
		// For example, a time of 2000 shows "2", then "1", then "0", and the drop to -1000 calls
		// backInital.
		button.setText(button.time / 1000L + button.textafter);
		button.time -= 1000L;
		if (button.time < 0L) {
			button.backInital();
		}
	}
}
