/*
 * Runs a countdown on a button: onClick() saves the current label, disables the button and starts
 * a Timer firing TimeButtonTask every second; backInital() stops the timer and restores the label
 * and enabled state. onDestroy() stops the timer and clears pending messages on the handler.
 */
package com.dordelio.teaworm.library.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Button;

import java.util.Timer;

/**
 * 获取验证码的倒计时按钮: onClick() 后显示剩余秒数并不可点击, 结束后恢复
 */
public class TimeButton extends Button {

    /**
     * Countdown length in milliseconds, 60 seconds.
     */
    private static final long LENGTH = 60 * 1000L;

    long time;
    String textafter = "秒后重新获取";
    private String textbefore;
    /**
     * TimeButtonTask and TimeButtonHandler are each given this button itself.
     */
    final Handler han = new TimeButtonHandler(this);
    private Timer timer;

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始倒计时
     */
    public void onClick() {
        textbefore = getText().toString();
        time = LENGTH;
        setEnabled(false);
        // Delay 0 makes the first tick run right away, then once every 1000 ms.
        timer = new Timer();
        timer.schedule(new TimeButtonTask(this), 0, 1000);
    }

    /**
     * 倒计时结束, 恢复按钮
     */
    void backInital() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        setText(textbefore);
        setEnabled(true);
    }

    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Passing null removes every pending callback and message on this handler.
        han.removeCallbacksAndMessages(null);
    }
}
