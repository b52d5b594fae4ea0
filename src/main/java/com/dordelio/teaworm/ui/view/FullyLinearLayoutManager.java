/*
 * A LinearLayoutManager that sizes its RecyclerView to fit its content by measuring every adapter
 * item in onMeasure. For each position, measureScrapChild fetches, binds and measures a view,
 * writes its margin-inclusive size into mMeasuredDimension, and recycles the view. onMeasure sums
 * along the scroll axis and takes the cross-axis size from item 0, and an EXACTLY spec on either
 * axis replaces the computed value.
 */
package com.dordelio.teaworm.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FullyLinearLayoutManager extends LinearLayoutManager {
	/**
	 * Scratch buffer reused for every item: index 0 holds measured width plus horizontal margins,
	 * index 1 measured height plus vertical margins.
	 */
	private int[] mMeasuredDimension = new int[2];

	public FullyLinearLayoutManager(Context context) {
		super(context);
	}

	public FullyLinearLayoutManager(Context context, int orientation,
			boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}

	@Override
	public void onMeasure(RecyclerView.Recycler recycler,
			RecyclerView.State state, int widthSpec, int heightSpec) {

		// 获取测量模式
		final int widthMode = View.MeasureSpec.getMode(widthSpec);
		final int heightMode = View.MeasureSpec.getMode(heightSpec);

		// 获取测量大小
		final int widthSize = View.MeasureSpec.getSize(widthSpec);
		final int heightSize = View.MeasureSpec.getSize(heightSpec);

		int width = 0;
		int height = 0;

		// Every item is measured, not only the visible ones, so the cost grows with
		// getItemCount(); with zero items both sizes stay 0. Example: a vertical list of three
		// items, each 40px tall with 5px top and bottom margins, gives height 150.
		for (int i = 0; i < getItemCount(); i++) {

			if (getOrientation() == LinearLayoutManager.HORIZONTAL) {

				measureScrapChild(recycler, i,
						View.MeasureSpec.makeMeasureSpec(i,
								View.MeasureSpec.UNSPECIFIED), heightSpec,
						mMeasuredDimension);

				width = width + mMeasuredDimension[0];
				if (i == 0) {
					height = mMeasuredDimension[1];
				}
			} else {
				measureScrapChild(recycler, i, widthSpec,
						View.MeasureSpec.makeMeasureSpec(i,
								View.MeasureSpec.UNSPECIFIED), mMeasuredDimension);

				height = height + mMeasuredDimension[1];
				if (i == 0) {
					width = mMeasuredDimension[0];
				}
			}
		}

		// EXACTLY wins over the summed content size; the other modes keep the computed total.
		switch (widthMode) {
		case View.MeasureSpec.EXACTLY: {
			width = widthSize;
			break;
		}

		case View.MeasureSpec.UNSPECIFIED: {

			break;
		}
		}

		switch (heightMode) {
		case View.MeasureSpec.EXACTLY: {
			height = heightSize;
			break;
		}
		}

		setMeasuredDimension(width, height);
	}

	private void measureScrapChild(RecyclerView.Recycler recycler,
			int position, int widthSpec, int heightSpec, int[] measuredDimension) {
		View view = null;
		// On any exception the stack trace is printed and the array keeps its previous values.
		try {
			view = recycler.getViewForPosition(position);
			recycler.bindViewToPosition(view, position);

			if (view != null) {

				RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view
						.getLayoutParams();
				// Child specs subtract the layout manager's padding and honour the item's layout
				// params.
				int childWidthSpec = ViewGroup.getChildMeasureSpec(
						widthSpec, getPaddingLeft() + getPaddingRight(),
						p.width);
				int childHeightSpec = ViewGroup.getChildMeasureSpec(
						heightSpec, getPaddingTop() + getPaddingBottom(),
						p.height);

				view.measure(childWidthSpec, childHeightSpec);

				int width = view.getMeasuredWidth() + p.leftMargin
						+ p.rightMargin;
				measuredDimension[0] = width;
				int height = view.getMeasuredHeight() + p.bottomMargin;
				measuredDimension[1] = height + p.topMargin;
				recycler.recycleView(view);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
