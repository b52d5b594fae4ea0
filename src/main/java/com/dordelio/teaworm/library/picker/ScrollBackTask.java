/*
 * Runnable that snaps a wheel back into line: it smooth-scrolls to initialY minus distance plus
 * one item height, sets the selected index to position plus offset plus one, then fires the
 * selection callback.
 */
package com.dordelio.teaworm.library.picker;

class ScrollBackTask implements Runnable {
    final CalendarWheelView.ScrollerTask owner;
    final int distance;
    final int position;

    ScrollBackTask(CalendarWheelView.ScrollerTask owner, int distance, int position) {
        this.owner = owner;
        this.distance = distance;
        this.position = position;
    }

    @Override
    public void run() {
        this.owner.wheelView.smoothScrollTo(0, this.owner.wheelView.initialY - this.distance + this.owner.wheelView.itemHeight);
        this.owner.wheelView.selectedIndex = this.position + this.owner.wheelView.offset + 1;
        this.owner.wheelView.onSelectedCallBack();
    }
}
