/*
 * Tab of the circle screen that lists talks from followed users, using its own presenter types. It
 * applies comment-count changes (event 17) while resumed. A follow change (event 14) reloads the
 * list at once when the tab is visible and resumed, and otherwise sets needsRefresh. That pending
 * flag is consumed in onUserVisible, which starts a pull-to-refresh.
 */
package com.dordelio.teaworm.ui.fragment;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.FocusChangeObject;
import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.entity.UserInfoObject;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.eventbus.IEventReceiverListenter;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.presenter.impl.AdPresenter;
import com.dordelio.teaworm.presenter.impl.TalkPresenter;

import java.util.ArrayList;

public class CircleFocusFragment extends CircleBaseFragment implements IEventReceiverListenter {

	/**
	 * Set when a follow change arrives while hidden or paused, and cleared once the deferred
	 * refresh starts.
	 */
	private boolean needsRefresh = false;
	/**
	 * Mirrors onPause and onResume, so events received while paused are deferred or dropped.
	 */
	private boolean paused = false;

	@Override
	protected void initViewsAndEvents() {
		super.initViewsAndEvents();
		talkPresenter = new TalkPresenter(this, 1);
		adPresenter = new AdPresenter(3, this, this);
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.fragment_circle_focus;
	}

	@Override
	public void showHeader(UserInfoObject object) {

	}

	@Override
	protected boolean isBindEventBusHere() {
		return true;
	}

	@Override
	protected void onUserVisible() {
		if (needsRefresh) {
			needsRefresh = false;
			// The flag is cleared before refreshing, so each pending change triggers one refresh.
			bga.beginRefreshing();
			Logger.e("关注列表_可见");
		}
	}

	@Override
	protected void onUserInvisible() {
		super.onUserInvisible();
	}

	@Override
	public void onPause() {
		super.onPause();
		paused = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		paused = false;
	}

	@Override
	public void onEventMainThread(EventCenter mEventCenter) {
		// When no talk matches, an event 17 does not return here and falls through to the
		// follow-change handling below.
		if (!paused && mEventCenter.getEventCode() == 17) {
			FocusChangeObject changeObject = (FocusChangeObject) mEventCenter.getData();
			String uid = changeObject.getUid();
			int state = changeObject.getState();
			ArrayList<TalkDetailObject> talks = talkPresenter.getTalkList();
			for (int i = 0, size = talks.size(); i < size; i++) {
				TalkDetailObject talk = talks.get(i);
				if (uid.equals(talk.getTalkId())) {
					talk.setCommentNum(talk.getCommentNum() + state);
					adapter.notifyItemChanged(i + 1);
					return;
				}
			}
		} else if (isFirstLoad || mEventCenter.getEventCode() != 14) {
			return;
		}
        final FocusChangeObject data = (FocusChangeObject) mEventCenter.getData();
        if (data != null) {
            Logger.e("关注列表_" + getUserVisibleHint());
            // Reloads immediately only when both visible and resumed, and otherwise defers to
            // onUserVisible.
            if (getUserVisibleHint() && !paused) {
                //可见状态，立即刷新
                talkPresenter.initialized();
            }else {
                needsRefresh = true;
            }
        }
	}
}
