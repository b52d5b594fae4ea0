package com.dordelio.teaworm.library.utils;

/**
 * 公共配置
 */
public class DefaultLibConfig {

    /** 客服电话 */
    public static final String CALL_PHONE = "400-000-0000";
}
