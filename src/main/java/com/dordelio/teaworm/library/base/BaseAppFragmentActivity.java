package com.dordelio.teaworm.library.base;

/**
 * 带Fragment的Activity基类, 与BaseAppCompatActivity相同
 */
public abstract class BaseAppFragmentActivity extends BaseAppCompatActivity {
}
