/*
 * Posted task that prepares a BitmapTask and only then tells its bitmap manager that setting the
 * image finished, passing true.
 */
package com.dordelio.teaworm.library.ximageview;

final class SetImageFinishedRunnable implements Runnable {
	final BitmapManager.BitmapTask task;

	SetImageFinishedRunnable(BitmapManager.BitmapTask t) {
		task = t;
	}

	public void run() {
		System.currentTimeMillis();
		task.prepare();
		task.bitmapManager.onSetImageFinished(true);
	}
}
