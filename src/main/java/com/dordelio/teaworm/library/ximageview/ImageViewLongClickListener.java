/*
 * Long-click listener for XImageView that always returns false, so Android treats the long press
 * as not consumed.
 */
package com.dordelio.teaworm.library.ximageview;

import android.view.View;

final class ImageViewLongClickListener implements View.OnLongClickListener {
	final XImageView imageView;

	ImageViewLongClickListener(XImageView iv) {
		imageView = iv;
	}

	@Override
	public boolean onLongClick(View view) {
		return false;
	}
}
