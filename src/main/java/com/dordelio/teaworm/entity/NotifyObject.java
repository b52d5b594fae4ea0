package com.dordelio.teaworm.entity;

/**
 * 后台发送任务 (通知栏显示进度) 的基类。
 */
public class NotifyObject {
}
