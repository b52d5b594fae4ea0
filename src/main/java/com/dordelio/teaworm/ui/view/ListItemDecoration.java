/*
 * Draws a divider drawable after each child currently attached to a RecyclerView, below items in a
 * vertical list or to their right in a horizontal one. The drawable is loaded once in the
 * constructor and is reused with new bounds for every child.
 */
package com.dordelio.teaworm.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dordelio.teaworm.R;

public class ListItemDecoration extends RecyclerView.ItemDecoration{
	private static final int DEFAULT_ORENTATION = LinearLayoutManager.VERTICAL;

	private Drawable drawable;

	private int orientation;

	public ListItemDecoration(Context context, int orentation) {

		// Any orientation value other than HORIZONTAL or VERTICAL falls back to VERTICAL.
		if (orentation != LinearLayoutManager.HORIZONTAL && orentation != LinearLayoutManager.VERTICAL) {
			orentation = DEFAULT_ORENTATION;
		}

		this.orientation = orentation;

		this.drawable = context.getResources().getDrawable(
				R.drawable.bg_recyclerview_item);
	}

	/**
	 * onDraw paints before the items, so item views draw over the divider wherever they overlap
	 * it.
	 */
	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

		if (orientation == LinearLayoutManager.HORIZONTAL) {
			drawHorizontal(c, parent);
		} else {
			drawVertical(c, parent);
		}

	}

	/**
	 * The divider spans the parent's width inside its padding and starts just under the child's
	 * bottom margin. Example: child bottom 100, bottom margin 4 and intrinsic height 2 give top
	 * 104 and bottom 106.
	 */
	private void drawVertical(Canvas c, RecyclerView parent) {
		final int left = parent.getPaddingLeft();
		final int right = parent.getWidth() - parent.getPaddingRight();

		final int chicdCount = parent.getChildCount();

		for (int i = 0; i < chicdCount; i++) {
			final View child = parent.getChildAt(i);
			RecyclerView v = new RecyclerView(parent.getContext());
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

			final int top = child.getBottom() + params.bottomMargin;
			final int bottom = top + drawable.getIntrinsicHeight();

			drawable.setBounds(left, top, right, bottom);
			drawable.draw(c);
		}
	}

	/**
	 * Counterpart of drawVertical: full height inside the padding, starting after the child's
	 * right margin.
	 */
	private void drawHorizontal(Canvas c, RecyclerView parent) {

        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            final int left = child.getRight() + params.rightMargin;
            final int right = left +drawable.getIntrinsicHeight();
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(c);
        }

	}
}
