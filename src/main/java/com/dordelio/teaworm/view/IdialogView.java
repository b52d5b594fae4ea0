/*
 * Dialog outcome callbacks. Failure carries a string code rather than an ApiClient error type.
 */
package com.dordelio.teaworm.view;

/**
 * 对话框
 */
public interface IdialogView extends BaseUIView {
    void onSuccess(String msg);
    void onFail(String code, String msg);
}
