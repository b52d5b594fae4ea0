/*
 * Runnable that smooth-scrolls a wheel to y = index × itemHeight, stores index plus offset as the
 * selected index, then fires the selection callback.
 */
package com.dordelio.teaworm.library.picker;

class ScrollToIndexTask implements Runnable {
    final CalendarWheelView wheelView;
    final int index;

    ScrollToIndexTask(CalendarWheelView wheelView, int index) {
        this.wheelView = wheelView;
        this.index = index;
    }

    @Override
    public void run() {
        this.wheelView.smoothScrollTo(0, this.index * this.wheelView.itemHeight);
        this.wheelView.selectedIndex = this.index + this.wheelView.offset;
        this.wheelView.onSelectedCallBack();
    }
}
