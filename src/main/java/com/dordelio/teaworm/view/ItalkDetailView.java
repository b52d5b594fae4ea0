package com.dordelio.teaworm.view;

/**
 * 荟言详情
 * 接口
 */
public interface ItalkDetailView {

}
