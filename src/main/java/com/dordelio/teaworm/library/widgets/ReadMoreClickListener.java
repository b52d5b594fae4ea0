/*
 * Forwards a click on a TagTextView to its onTagClickListener as a read-more event, and does
 * nothing when no listener is set.
 */
package com.dordelio.teaworm.library.widgets;

import android.view.View;

/**
 * 点击文字时的阅读更多回调
 */
class ReadMoreClickListener implements View.OnClickListener{
	final TagTextView tagView;

	ReadMoreClickListener(TagTextView view){
		tagView =  view;
	}

	@Override
	public void onClick(View v) {
		if (tagView.onTagClickListener != null) {
			tagView .onTagClickListener.onReadMoreClick();
		}
	}
}
