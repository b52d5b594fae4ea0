/*
 * Keeps the old tea circle list API working on top of TeaCirclePresenter. Each method forwards to
 * that one wrapped presenter, which is built from the view and the list type, so loading, state
 * and cleanup all live there.
 */
package com.dordelio.teaworm.presenter.impl;

import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.presenter2.TeaCirclePresenter;
import com.dordelio.teaworm.view.ITeaCircleView;

import java.util.ArrayList;

/**
 * 旧茶友圈列表(1 关注, 2 最新), 由 TeaCirclePresenter 完成
 */
public class TalkPresenter implements Presenter {

    private final TeaCirclePresenter presenter;

    public TalkPresenter(ITeaCircleView view, int type) {
        // The type is passed straight through; this class does no loading of its own.
        presenter = new TeaCirclePresenter(view, type);
    }

    @Override
    public void initialized() {
        presenter.initialized();
    }

    /**
     * 本地缓存的列表
     */
    public ArrayList<TalkDetailObject> getCacheList() {
        return presenter.getTalkList();
    }

    /**
     * 当前显示的列表
     */
    public ArrayList<TalkDetailObject> getTalkList() {
        return presenter.getCachedTalkList();
    }

    public void praise(TalkDetailObject talk) {
        // Forwards the talk to the wrapped presenter's reportTalk.
        presenter.reportTalk(talk);
    }

    public void removeTalk(String talkId) {
        presenter.removeTalkById(talkId);
    }

    @Override
    public void onDestory() {
        // Cleanup is entirely the wrapped presenter's; this class holds no other state.
        presenter.onDestory();
    }
}
