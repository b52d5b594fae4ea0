package com.dordelio.teaworm.listener;

public interface LifecycleListener {
    //初始化
    public void init();
    //销毁
    public void release();
    //暂停
    public void pause();
    //恢复
    public void resume();
}
