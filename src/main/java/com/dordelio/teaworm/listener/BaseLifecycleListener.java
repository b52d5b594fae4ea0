/*
 * Empty implementations of init, release, pause and resume, so subclasses override only the hooks
 * they use.
 */
package com.dordelio.teaworm.listener;

public abstract class BaseLifecycleListener implements LifecycleListener {
    @Override
    public void init() {
    }
    @Override
    public void release() {
    }
    @Override
    public void pause() {
    }
    @Override
    public void resume() {
    }
}
