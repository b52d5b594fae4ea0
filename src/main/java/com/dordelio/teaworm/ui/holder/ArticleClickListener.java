/*
 * Click handler for an article row. It keeps the position given at construction and reports it to
 * the PositionListener from onNoDoubleClick, so a holder bound to a new row needs a new instance.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;
import com.dordelio.teaworm.listener.PositionListener;

class ArticleClickListener extends OnNoDoubleClickListener {
	final ArticleItemHolder holder;
	final PositionListener listener;
	final int position;

	ArticleClickListener(ArticleItemHolder holder, PositionListener listener, int position) {
		this.holder = holder;
		this.listener = listener;
		this.position = position;
	}

	@Override
	public void onNoDoubleClick(View view) {
		listener.onPositionSelected(position);
	}
}
