/*
 * Builds a picker for a start and an end week-and-time: a top row holds two buttons with a label
 * between them, and a week wheel and a time wheel sit below. The static wheelPickerIndex (1 or 2)
 * says which of the two value pairs the wheels edit. The wheel listeners write into the matching
 * selectedWeek/selectedTime fields and refresh that pair's button through update. Clicks on either
 * button go to their own listener along with both wheels. Once the base class has set the content
 * view, a TimeConfirmListener is registered. Both lists must be non-empty, because init reads
 * their first entries.
 */
package com.dordelio.teaworm.library.picker;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordelio.teaworm.library.R;
import com.dordelio.teaworm.library.utils.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 时间滚轮选择器
 */
public class TimePicker extends WheelPicker {

    /**
     * Gap between week and time in a button's text, as in week + SEPARATOR + time.
     */
    public static final String SEPARATOR = "    ";
    /**
     * Static, so every TimePicker instance shares it; 1 makes the wheels edit pair 1 (first
     * button), 2 makes them edit pair 2 (second button).
     */
    static int wheelPickerIndex = 1;
    /**
     * Own copies filled by the constructors; the two wheels display these lists.
     */
    List<String> weekList = new ArrayList<>();//周列表
    List<String> timeList = new ArrayList<>();//时间列表
    /**
     * Pair-1 fields belong to the first button and pair-2 fields to the second; the strings start
     * empty and init sets both pairs to the lists' first entries.
     */
    String selectedWeek1 = "";
    String selectedTime1 = "";
    String selectedWeek2 = "";
    String selectedTime2 = "";
    /**
     * Wheel positions for each pair; they stay 0 until a wheel listener reports a selection.
     */
    int selectedWeekIndex1 = 0;
    int selectedTimeIndex1 = 0;
    int selectedWeekIndex2 = 0;
    int selectedTimeIndex2 = 0;
    OnTimePickListener onTimePickListener;
    /**
     * Read in init from the screen metrics and used to size the top row.
     */
    private int screenWidth;
    /**
     * Start and end buttons; they are null until initContentView runs, and update ignores a null
     * view.
     */
    Button t1;
    Button t2;

    /**
     * Uses the built-in seven weekdays and 24 hourly times from 00:00 to 23:00.
     */
    public TimePicker(Activity activity) {
        super(activity);
        //  设置默认数据
        weekList.addAll(getDefaultWeekDatas());
        timeList.addAll(getDefaultTimeDatas());
        init();
    }

    /**
     * Copies the contents of the given lists into this picker's own lists; both must be non-empty,
     * since init reads index 0 of each.
     */
    public TimePicker(Activity activity, List<String> weekList, List<String> timeList) {
        super(activity);
        this.weekList.addAll(weekList);
        this.timeList.addAll(timeList);
        init();
    }

    private List<String> getDefaultWeekDatas() {
        return Arrays.asList("周一", "周二", "周三", "周四", "周五", "周六", "周日");
    }

    private List<String> getDefaultTimeDatas() {
        return Arrays.asList("00:00", "01:00", "02:00", "03:00", "04:00",
                "05:00", "06:00", "07:00", "08:00", "09:00", "10:00",
                "11:00", "12:00", "13:00", "14:00", "15:00", "16:00",
                "17:00", "18:00", "19:00", "20:00", "21:00", "22:00",
                "23:00");
    }

    /**
     * Returns the internal list itself, so changes made by a caller show up in this picker.
     */
    public List<String> getWeekList() {
        return weekList;
    }

    public List<String> getTimeList() {
        return timeList;
    }

    private void init() {
        this.screenWidth = screen.widthPixels;
        // Set back to 1 so a new picker starts on pair 1, whatever value an earlier instance left
        // in the static field.
        wheelPickerIndex = 1;
        selectedWeek1 = selectedWeek2 = weekList.get(0);
        selectedTime1 = selectedTime2 = timeList.get(0);
    }


    public void setOnTimePickListener(OnTimePickListener onTimePickListener) {
        this.onTimePickListener = onTimePickListener;
    }

    @Override
    protected View initContentView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        //  顶部选择行
        //表沿，包裹两个按钮
        LinearLayout hor1 = new LinearLayout(activity);
        hor1.setOrientation(LinearLayout.HORIZONTAL);
        hor1.setGravity(Gravity.CENTER_HORIZONTAL);
        // The row is measured in tenths of the screen width: each button takes 4 and the label
        // takes 1, 9 in all. With a 1080 px screen, minPix is 108, each button is 432 px wide and
        // the label is 108 px.
        int minPix = screenWidth / 10;
        Logger.d("screenWidth>" + screenWidth + ";minPix>" + minPix);
        int height = activity.getResources().getDimensionPixelOffset(R.dimen.dimen_40);
        t1 = new Button(activity);
        LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(4 * minPix, height);
        t1.setLayoutParams(p1);
        // The first button shows the lists' first week and time and is styled as selected; the
        // second starts in the default style.
        String data = weekList.get(0) + SEPARATOR + timeList.get(0);
        t1.setText(data);

        t1.setBackgroundResource(R.drawable.bg_orange_corner_selected);
        t1.setTextColor(Color.WHITE);
        // The size is set to 0.3 times the value returned by the button's current getTextSize.
        t1.setTextSize(t1.getTextSize() * 0.3F);

        hor1.addView(t1);

        TextView t1t2 = new TextView(activity);
        LinearLayout.LayoutParams p1t2 = new LinearLayout.LayoutParams(1 * minPix, ViewGroup.LayoutParams.WRAP_CONTENT);
        t1t2.setLayoutParams(p1t2);
        t1t2.setText("至");
        // 10 dp of side padding, converted to pixels, for the label.
        int padding = CompatUtils.toPx(activity, 10);
        t1t2.setPadding(padding, 0, padding, 0);
        t1t2.setGravity(Gravity.CENTER);
        t1t2.setTextColor(Color.parseColor("#3D3D3D"));
        hor1.addView(t1t2);

        t2 = new Button(activity);
        LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(4 * minPix, height);
        t2.setLayoutParams(p2);
        // The second button shows a prompt until update writes a week and time into it for pair 2.
        t2.setText("   点我选择   ");
        t2.setBackgroundResource(R.drawable.bg_orange_corner_defalut);
        t2.setTextColor(Color.WHITE);
        t2.setTextSize(t2.getTextSize() * 0.3F);
        hor1.addView(t2);

        //  中部滚轮区
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        //  第一项
        final WheelView wv1 = new WheelView(activity);
        LinearLayout.LayoutParams p_1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wv1.setLayoutParams(p_1);
        wv1.setTextSize(textSize);
        wv1.setTextColor(textColorNormal, textColorFocus);
        wv1.setLineVisible(lineVisible);
        wv1.setLineColor(lineColor);
        content.addView(wv1);

        //  第二项
        final WheelView wv2 = new WheelView(activity);
        LinearLayout.LayoutParams p_2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wv2.setLayoutParams(p_2);
        wv2.setTextSize(textSize);
        wv2.setTextColor(textColorNormal, textColorFocus);
        wv2.setLineVisible(lineVisible);
        wv2.setLineColor(lineColor);
        wv2.setOffset(offset);
        content.addView(wv2);

        // Both wheels open on the values of the pair being edited; any other wheelPickerIndex
        // leaves them without items.
        if (wheelPickerIndex == 1) {
            wv1.setItems(weekList, selectedWeek1);
            wv2.setItems(timeList, selectedTime1);
        } else if (wheelPickerIndex == 2) {
            wv1.setItems(weekList, selectedWeek2);
            wv2.setItems(timeList, selectedTime2);
        }
        // The listeners are attached after setItems, and on each selection they read
        // wheelPickerIndex to choose which pair to write.
        wv1.setOnWheelViewListener(new WeekWheelListener(this));
        wv2.setOnWheelViewListener(new TimeWheelListener(this));
        //  第一个按钮
        t1.setOnClickListener(new FirstButtonClickListener(this, wv1, wv2));
        //  第二个按钮
        t2.setOnClickListener(new SecondButtonClickListener(this, wv1, wv2));
        // The button row goes above the wheel row.
        layout.addView(hor1);
        layout.addView(content);
        return layout;
    }

    /**
     * Writes week + SEPARATOR + time into tv. If tv is null, or either part is null or empty, it
     * returns without changing the text.
     */
    final void update(TextView tv, String sw, String st) {
        if (tv == null || TextUtils.isEmpty(sw) || TextUtils.isEmpty(st)) {
            return;
        }
        String data1 = sw + SEPARATOR + st;
        tv.setText(data1);
    }

    /**
     * reset1 true styles tv1 as selected and tv2 as default, and false does the reverse; reset2
     * only sets tv2's text color (orange when true, white otherwise), while tv1 stays white.
     */
    final void updateStatus(TextView tv1, TextView tv2, boolean reset1, boolean reset2) {
        tv1.setBackgroundResource(reset1 ? R.drawable.bg_orange_corner_selected : R.drawable.bg_orange_corner_defalut);
        tv2.setBackgroundResource(reset1 ? R.drawable.bg_orange_corner_defalut : R.drawable.bg_orange_corner_selected);
        tv1.setTextColor(Color.WHITE);
        tv2.setTextColor(reset2 ? Color.parseColor("#E95400") : Color.WHITE);
    }

    @Override
    protected void setContentViewAfter(View contentView) {
        super.setContentViewAfter(contentView);
        super.setOnConfirmListener(new TimeConfirmListener(this));
    }

    /**
     * Result callback: onTimePicked receives the week and time of both pairs, and onMsg receives a
     * text message.
     */
    public interface OnTimePickListener {
        void onTimePicked(String sw1, String st1, String sw2, String st2);

        void onMsg(String msg);

    }
}
