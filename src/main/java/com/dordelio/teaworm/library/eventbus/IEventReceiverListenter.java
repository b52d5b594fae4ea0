package com.dordelio.teaworm.library.eventbus;

/**
 * 接收 EventBus 事件的页面实现此接口（EventBus 在主线程回调 onEventMainThread）
 */
public interface IEventReceiverListenter {

    void onEventMainThread(EventCenter eventCenter);
}
