/*
 * Draws the two horizontal lines that frame a wheel's selected row, using the wheel's border
 * positions, view width and paint; alpha and color filter calls are ignored.
 */
package com.dordelio.teaworm.library.picker;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

class BorderDrawable extends Drawable {

    final CalendarWheelView wheelView;

    BorderDrawable(CalendarWheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void draw(Canvas canvas) {
        int[] border = this.wheelView.obtainSelectedAreaBorder();
        // Each line runs from one sixth to five sixths of the view width, in integer pixels: with
        // viewWidth 600 that is x 100 to 500, at y border[0] for the first line and border[1] for
        // the second.
        canvas.drawLine((float) (this.wheelView.viewWidth / 6), (float) border[0], (float) (this.wheelView.viewWidth * 5 / 6), (float) border[0], this.wheelView.paint);
        canvas.drawLine((float) (this.wheelView.viewWidth / 6), (float) border[1], (float) (this.wheelView.viewWidth * 5 / 6), (float) border[1], this.wheelView.paint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
