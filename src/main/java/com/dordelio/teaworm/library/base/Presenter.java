package com.dordelio.teaworm.library.base;

/**
 * 所有Presenter的基础接口
 */
public interface Presenter {

    /**
     * 初始化(首次加载数据)
     */
    void initialized();

    /**
     * 界面销毁时释放
     */
    void onDestory();
}
