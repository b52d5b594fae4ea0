/*
 * Event passed through EventBus: an integer code that tells receivers what happened, plus optional
 * data of any type.
 */
package com.dordelio.teaworm.library.eventbus;

/**
 * EventBus 传递的事件：事件码 + 可选数据
 */
public class EventCenter<T> {

    private final int eventCode;
    private final T data;

    public EventCenter(int eventCode) {
        // Used for code-only events, so getData() returns null.
        this(eventCode, null);
    }

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }
}
