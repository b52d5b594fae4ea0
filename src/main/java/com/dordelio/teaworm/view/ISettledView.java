package com.dordelio.teaworm.view;

/**
 * 认证说明
 */
public interface ISettledView extends BaseUIView {
}
