/*
 * Posted task for one tile at a row and column. It loads the tile only if that tile is still
 * visible, then clears the tile's loading flag.
 */
package com.dordelio.teaworm.library.ximageview;

final class TileInvalidateRunnable implements Runnable {
	final BitmapManager.BitmapTask task;
	final int row;
	final int column;

	TileInvalidateRunnable(BitmapManager.BitmapTask t, int r, int c) {
		task = t;
		row = r;
		column = c;
	}

	public void run() {
		// A tile scrolled out of view is skipped entirely, and its loading flag stays as it was.
		if(task.isTileVisible(row, column)) {
			task.loadTile(row, column);
			task.tiles[row][column].loading = false;
			// A redraw is requested only when the loaded tile's sample size equals the manager's
			// current one. Tiles from an older zoom level do not trigger a redraw.
			if(task.tiles[row][column].sampleSize == task.bitmapManager.mSampleSize)
				task.bitmapManager.mXImageView.callPostInvalidate();
		}
	}
}
