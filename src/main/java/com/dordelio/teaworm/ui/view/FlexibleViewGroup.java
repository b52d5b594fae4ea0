/*
 * Shows one child per item of a ListAdapter in a horizontal LinearLayout and turns clicks on
 * CheckBox children into checked-state callbacks. setAdapter moves mDataObserver to the new
 * adapter and calls setupChildren, which rebuilds the children and viewList so that both follow
 * adapter positions. Each enabled child gets an ItemClickListener holding its position. In
 * single-choice mode the listener unchecks the CheckBox at mLastCheckedPosition and records the
 * new one; in multi-choice mode it only reports.
 */
package com.dordelio.teaworm.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.dordelio.teaworm.R;

import java.util.ArrayList;
import java.util.List;

public class FlexibleViewGroup extends LinearLayout {
	
	private boolean singleChoice = true ;
	
	private List<View> viewList;
	
	private ListAdapter mAdapter;
    private DataSetObserver mDataObserver;
    private OnCheckedChangedListener listener;
    private boolean mAreAllItemsSelectable ;
    private int mLastCheckedPosition = -1 ;
	
	public FlexibleViewGroup(Context context) {
		super(context);
		mDataObserver = new FlexibleChildrenObserver(this);
		init(context,null) ;
	}

	public FlexibleViewGroup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mDataObserver = new FlexibleChildrenObserver(this);
		init(context,attrs) ;
	}
	
	public FlexibleViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		mDataObserver = new FlexibleChildrenObserver(this);
		init(context,attrs) ;
	}
	
	@TargetApi(21) public FlexibleViewGroup(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		mDataObserver = new FlexibleChildrenObserver(this);
		init(context,attrs) ;
	}
	
	public void setOnCheckChangedListener(OnCheckedChangedListener listener){
		this.listener = listener ;
	}
	
	private void init(Context context,AttributeSet attrs){
		setOrientation(HORIZONTAL);
		TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.FlexibleViewGroup);
		// Index 0 of the FlexibleViewGroup styleable sets the choice mode; with no attributes,
		// single choice (true) is the default.
		singleChoice = a.getBoolean(0,true) ;
		a.recycle();
		viewList = new ArrayList<View>();
	}
	
	@SuppressWarnings("deprecation")
	public void setAdapter(ListAdapter adapter) {
        // Unregistering first means a replaced adapter no longer holds this group's observer.
        if (null != mAdapter) {
        	mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (null != mAdapter) {
        	mAdapter.registerDataSetObserver(mDataObserver);
        	// Cached only when an adapter is set, so setupChildren relies on the value from the
        	// latest setAdapter call.
        	mAreAllItemsSelectable = mAdapter.areAllItemsEnabled();
        }
        setupChildren();
    }

    final void setupChildren(){
    	removeAllViews();
    	// keep viewList indexed by adapter position
    	viewList.clear();
    	// Drops a checked position the adapter no longer has, since onClick indexes viewList with
    	// it. For example, if the count shrinks from 5 to 3 while position 4 is checked, the
    	// position resets to -1.
    	if (mAdapter == null || mLastCheckedPosition >= mAdapter.getCount())
    		mLastCheckedPosition = -1 ;
        if (mAdapter == null || mAdapter.isEmpty()) {
        } else {
        	for (int i=0; i<mAdapter.getCount(); i++) {
                View child = mAdapter.getView(i, null, this);
                viewList.add(child) ;
                // Disabled items get no click listener, so they never report a change.
                if ((mAreAllItemsSelectable || mAdapter.isEnabled(i))) {
                    child.setOnClickListener(new ItemClickListener(i));
                }
                addViewInLayout(child, -1, child.getLayoutParams(), true);
            }
        }
    }
    
    private class ItemClickListener implements android.view.View.OnClickListener{

    	int position;
    	
    	public ItemClickListener(int index){
    		this.position = index ;
    	}
		@Override
		public void onClick(View v) {
			if(singleChoice){ 
				if(mLastCheckedPosition != -1 && mLastCheckedPosition != position){
					// The type test runs on a newly built view for that position, but the view
					// that gets unchecked is the stored child from viewList.
					View itemView = mAdapter.getView(mLastCheckedPosition, null, FlexibleViewGroup.this);
					if(itemView instanceof CheckBox){
						CheckBox c = (CheckBox) viewList.get(mLastCheckedPosition);
						c.setChecked(false);
					}
				}
				if(v instanceof CheckBox){
					CheckBox c = (CheckBox) v ;
					// A CheckBox toggles itself before its OnClickListener runs, so this is
					// already the new state. Clicking position 2 while 0 is checked unchecks 0,
					// sets the position to 2 and reports (2, true); clicking 2 again reports (2,
					// false) and resets it to -1.
					boolean isChecked = c.isChecked();
					if(isChecked)
						mLastCheckedPosition = position ;
					else
						mLastCheckedPosition = -1 ;
					if(listener != null)
						listener.onItemChecked(FlexibleViewGroup.this, position, isChecked);
				}
			}else{
				if(v instanceof CheckBox){
					if(listener != null)
						listener.onItemChecked(FlexibleViewGroup.this, position, ((CheckBox)v).isChecked());
				}
			}
		}
    	
    }

    public boolean isSingleChoice(){
    	return singleChoice;
    }
    
    /**
     * Switching modes unchecks every CheckBox child.
     */
    public void setChoiceMode(boolean isSingle){
    	this.singleChoice = isSingle;
    	clearChecked();
    }
    
    public void clearChecked(){
    	for (View view : viewList) {
    		if(view instanceof CheckBox){
        		CheckBox c = (CheckBox) view ;
        		if (c.isChecked()) {
        			// setChecked does not fire OnClickListener, so clearing sends no onItemChecked
        			// callbacks.
        			c.setChecked(false);
				}
        	}
		}
    }

    /**
     * Interface definition for a callback to be invoked when the checked
     * state of an item in this group changes.
     */
    public interface OnCheckedChangedListener{
    	
    	/**
         * Called when the checked state of an item has changed.
         * 
         * @param group the group containing the item
         * @param position the adapter position of the item
         * @param isChecked the new checked state of the item
         */
        public void onItemChecked(FlexibleViewGroup group, int position, boolean isChecked);
    }

}
