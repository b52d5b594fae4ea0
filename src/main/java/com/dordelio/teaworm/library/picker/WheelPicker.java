/*
 * Base for wheel pickers shown in a confirm popup. It holds the wheel appearance settings and the
 * judge flag that TimeConfirmListener checks before accepting start and end choices.
 */
package com.dordelio.teaworm.library.picker;

import android.app.Activity;
import android.graphics.Color;

/**
 * 滚轮选择器的基类: 滚轮的字号、颜色、分隔线与上下留白项数
 */
public abstract class WheelPicker extends ConfirmPopup {

    protected int textSize = 16;
    protected int textColorNormal = 0xFF999999;
    protected int textColorFocus = Color.BLACK;
    protected int lineColor = 0xFFDDDDDD;
    protected boolean lineVisible = true;
    /**
     * 选中项上下各显示的项数
     */
    protected int offset = 2;
    /**
     * 确定时是否检查所选的值
     */
    boolean judge = false;

    public WheelPicker(Activity activity) {
        super(activity);
    }

    public void setJudge(boolean judge) {
        this.judge = judge;
    }
}
