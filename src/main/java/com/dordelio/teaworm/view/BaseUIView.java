package com.dordelio.teaworm.view;

/**
 * 基本ui接口
 */
public interface BaseUIView {
}
