/*
 * Row of five star ImageViews, where the stars before the current level use the selected image and
 * the rest use the normal one. The constructor creates the stars and draws them empty, setLevel
 * clamps and redraws, and setCanSelect attaches or removes a click listener per star carrying that
 * star's 1-based level.
 */
package com.dordelio.teaworm.library.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dordelio.teaworm.library.R;

/**
 * 星级评分: 五颗星, 可选择时点击第 n 颗星即评为 n 级并回调 {@link GradeViewChangeListener}
 */
public class GradeView extends LinearLayout {

    static final int MAX_LEVEL = 5;

    /**
     * 当前等级, -1 表示还没有等级
     */
    int level = -1;
    GradeViewChangeListener changeListener;
    private final ImageView[] stars = new ImageView[MAX_LEVEL];

    public GradeView(Context context) {
        this(context, null);
    }

    public GradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // About 2 dp of horizontal padding on each side of every star, truncated, so density 1.5
        // gives 3 px.
        int padding = (int) (2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < MAX_LEVEL; i++) {
            stars[i] = new ImageView(context);
            stars[i].setPadding(padding, 0, padding, 0);
            addView(stars[i], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        setGradeLevel();
    }

    public void setChangeListener(GradeViewChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * 是否可以点击选择等级
     */
    public void setCanSelect(boolean canSelect) {
        for (int i = 0; i < MAX_LEVEL; i++) {
            // Star i gets level i + 1, so the first star means level 1. Passing false removes the
            // listeners and makes the stars unclickable again.
            stars[i].setOnClickListener(canSelect ? new GradeLevelClickListener(this, i + 1) : null);
            stars[i].setClickable(canSelect);
        }
    }

    public void setLevel(int level) {
        // Values above 5 become 5, for example setLevel(8) lights all five stars.
        this.level = Math.min(level, MAX_LEVEL);
        setGradeLevel();
    }

    public int getLevel() {
        return level;
    }

    /**
     * 按等级点亮星星
     */
    void setGradeLevel() {
        for (int i = 0; i < MAX_LEVEL; i++) {
            // Star i is lit when i < level, so level 3 lights stars 0, 1 and 2.
            stars[i].setImageResource(i < level ? R.drawable.ic_grade_star_selected : R.drawable.ic_grade_star_normal);
        }
    }

    public interface GradeViewChangeListener {
        void onViewChange(int level);
    }
}
