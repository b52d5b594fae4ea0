/*
 * GradeView subclass with only its two constructors, so its stars stay unclickable unless
 * setCanSelect(true) is called.
 */
package com.dordelio.teaworm.library.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 只显示星级、不能点击的评分控件
 */
public class GradeShowView extends GradeView {

    public GradeShowView(Context context) {
        super(context);
    }

    public GradeShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
