/*
 * A four-button bottom navigation bar whose active button comes from the selectIndex layout
 * attribute. Each button's click listener is built with this view and is expected to call
 * onClickView with that button's index. onClickView posts an EventCenter with a code on the
 * default EventBus, and the code depends on whether the tapped index equals selectIndex.
 */
package com.dordelio.teaworm.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.eventbus.EventCenter;

public class BottomNavigationLayout extends FrameLayout {


    private Button mTeawormBtn;
    private Button mCommunityBtn;
    private Button mNearbyBtn;
    private Button mPersonalBtn;
    private int selectIndex = 0;

    public BottomNavigationLayout(Context context) {
        this(context, null);
    }

    public BottomNavigationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BottomNavigationLayout, defStyleAttr, 0);
        // Index 0 of the BottomNavigationLayout styleable picks the active tab; selectIndex is set
        // only here, so onClickView always compares against this value.
        selectIndex = ta.getInt(0, 0);
        ta.recycle();
        // Inflated with no parent, so the root's own layout params are not applied; the view joins
        // this layout through addView at the end.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.main_bottom_layout, null);
        mTeawormBtn = (Button) view.findViewById(R.id.btn_teaworm);
        mCommunityBtn = (Button) view.findViewById(R.id.btn_community);
        mNearbyBtn = (Button) view.findViewById(R.id.btn_nearby);
        mPersonalBtn = (Button) view.findViewById(R.id.btn_personal);
        mTeawormBtn.setOnClickListener(new BottomNavFirstClickListener(this));
        mCommunityBtn.setOnClickListener(new BottomNavSecondClickListener(this));
        mNearbyBtn.setOnClickListener(new BottomNavThirdClickListener(this));
        mPersonalBtn.setOnClickListener(new BottomNavFourthClickListener(this));
        // Only the button for indexes 0 to 3 is activated; any other value leaves all four buttons
        // inactive.
        switch (selectIndex) {
            case 0:
                mTeawormBtn.setActivated(true);
                break;
            case 1:
                mCommunityBtn.setActivated(true);
                break;
            case 2:
                mNearbyBtn.setActivated(true);
                break;
            case 3:
                mPersonalBtn.setActivated(true);
                break;

        }
        addView(view);
    }

    /**
     * Tapping the tab that is already selected posts one set of codes, and tapping another tab
     * posts a different set; an index outside 0 to 3 falls back to 40 or 10.
     */
    final void onClickView(int index) {
        if (index == selectIndex) {
            int value = 40;
            switch (index) {
                case 0:
                    value = 40;
                    break;
                case 1:
                    value = 43;
                    break;
                case 2:
                    value = 41;
                    break;
                case 3:
                    value = 42;
                    break;
            }
            de.greenrobot.event.EventBus.getDefault().post(
                    new EventCenter(value));
        } else {
            int value = 10;
            switch (index) {
                case 0:
                    value = 10;
                    break;
                case 1:
                    value = 33;
                    break;
                case 2:
                    value = 30;
                    break;
                case 3:
                    value = 32;
                    break;
            }
            de.greenrobot.event.EventBus.getDefault().post(
                    new EventCenter(value));
        }
    }
}
