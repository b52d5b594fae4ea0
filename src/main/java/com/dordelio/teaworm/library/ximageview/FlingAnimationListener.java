/*
 * Turns a fling animation into step-by-step moves of the bitmap manager. Each animation frame
 * scales both velocities by the animated fraction, converts them to fling distances through the
 * GestureManager, and multiplies the distances by the per-axis scale. The listener moves by the
 * change since the previous frame, not by the running total.
 */
package com.dordelio.teaworm.library.ximageview;

import android.animation.ValueAnimator;

final class FlingAnimationListener implements ValueAnimator.AnimatorUpdateListener {
	final float xScale;
	final float yScale;
	final float xVelocity;
	final float yVelocity;
	final GestureManager manager;
	/**
	 * NaN marks that no frame has been seen yet, so the first update only records a baseline and
	 * does not move.
	 */
	private Double lastX;
	private Double lastY;

	FlingAnimationListener(GestureManager mgr, float vx, float sx, float vy, float sy) {
		manager = mgr;
		xVelocity = vx;
		xScale = sx;
		yVelocity = vy;
		yScale = sy;
		lastX = Double.NaN;
		lastY = Double.NaN;
	}

	@Override
	public void onAnimationUpdate(final ValueAnimator animation) {
		float value = (Float) animation.getAnimatedValue();
		double x = manager.getSplineFlingDistance(xVelocity * value) * xScale;
		double y = manager.getSplineFlingDistance(value * yVelocity) * yScale;
		if(!lastX.isNaN() && !lastY.isNaN()) {
			// The difference is truncated to int, but lastX keeps the exact double, so fractions
			// are not lost across frames. For example, 10.0 then 25.7 moves by 15, and the next
			// step is measured from 25.7.
			int dx = (int) (x - lastX);
			int dy = (int) (y - lastY);
			// With no bitmap manager the move is skipped, but the baselines still advance.
			if(manager.mBM != null)
				manager.mBM.move(dx, dy);
			lastX = x;
			lastY = y;
		} else {
			lastX = x;
			lastY = y;
		}
	}
}
