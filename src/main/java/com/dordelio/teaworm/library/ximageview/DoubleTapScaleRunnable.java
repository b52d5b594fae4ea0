/*
 * Posted task that asks the view's mBM to run doubleTapScale with arguments 0, 0, true and 500.
 */
package com.dordelio.teaworm.library.ximageview;

final class DoubleTapScaleRunnable implements Runnable {
	final XImageView imageView;

	DoubleTapScaleRunnable(XImageView iv) {
		imageView = iv;
	}

	public void run() {
		imageView.mBM.doubleTapScale(0, 0, true, 500);
	}
}
