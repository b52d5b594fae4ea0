/*
 * Base activity that only holds a public ProgressWebViewX5 field, which subclasses assign and use.
 */
package com.dordelio.teaworm.library.base;

import com.dordelio.teaworm.library.webview.ProgressWebViewX5;
import com.dordelio.teaworm.ui.base.BaseActivity;

/**
 * X5网页Activity基类
 */
public abstract class BaseWebX5Activity extends BaseActivity {

    public ProgressWebViewX5 webView;
}
