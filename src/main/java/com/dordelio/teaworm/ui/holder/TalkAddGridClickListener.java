/*
 * Click handler built on OnNoDoubleClickListener that hands each click it receives to the
 * clickListener stored on its TalkAddGridHolder, read at click time rather than at construction.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;

class TalkAddGridClickListener extends OnNoDoubleClickListener {
    final TalkAddGridHolder gridHolder;

    TalkAddGridClickListener(TalkAddGridHolder gridHolder) {
        this.gridHolder = gridHolder;
    }

    @Override
    public void onNoDoubleClick(View v) {
        gridHolder.clickListener.onClick(v);
    }
}
