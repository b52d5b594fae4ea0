/*
 * A timer task that sends message 1 to the button's handler on each run, so the UI update happens
 * on the handler's thread.
 */
package com.dordelio.teaworm.library.widgets;

import java.util.TimerTask;

/**
 * 定时通知TimeButton刷新倒计时
 */
class TimeButtonTask extends TimerTask {
	 final  TimeButton button;

	TimeButtonTask(TimeButton button) {
		this.button = button;
	}

	@Override
	public void run() {
		button.han.sendEmptyMessage(1);
	}
}
