/*
 * Default tab of the circle screen. After base setup, it creates its talk and ad presenters and
 * shows the sign-in button only when the user has not signed in. It listens on the event bus and
 * edits the talk list in place for four codes: 14 changes follow state, 16 deletes a talk, 17
 * changes a comment count, and 18 adds a newly posted talk.
 */
package com.dordelio.teaworm.ui.fragment;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.FocusChangeObject;
import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.entity.UserInfoObject;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.eventbus.IEventReceiverListenter;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.presenter.impl.AdPresenter;
import com.dordelio.teaworm.presenter.impl.TalkPresenter;
import com.dordelio.teaworm.ui.view.SignInView;
import com.dordelio.teaworm.utils.ToastUtils;

import java.util.ArrayList;

public class CircleDefaultFragment extends CircleBaseFragment implements IEventReceiverListenter {

	@Bind(R.id.sign_img_btn)
	protected ImageButton signBtn;
	
	@Override
	protected int getContentViewLayoutID() {
		return R.layout.fragment_circle_default;
	}

	@OnClick(R.id.sign_img_btn)
	protected void onSignClick(){
		// The popup is anchored at signBtn and sized from the screen width.
		if(!CommonUtils.isFastDoubleClick()){
			SignInView signView = new SignInView(getContext(), true, getmScreenWidth());
			signView.show(signBtn);
		}
	}

	@Override
	protected boolean isBindEventBusHere() {
		// Returning true lets the base class register this fragment, so onEventMainThread receives
		// events.
		return true;
	}

	@Override
	protected void initViewsAndEvents() {
		super.initViewsAndEvents();
		// Both presenters are created after the base setup has run.
		talkPresenter = new TalkPresenter(this, 2);
		adPresenter = new AdPresenter(2, this, this);
		// Sign-in state is read once here, so the button's visibility is not updated later by this
		// class.
		boolean isSigned = ToastUtils.isSigned(getContext());
		if (isSigned) {
			signBtn.setVisibility(View.GONE);
		}else {
			signBtn.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void showHeader(UserInfoObject object) {
	}

	@Override
	public void onEventMainThread(EventCenter mEventCenter) {
		switch (mEventCenter.getEventCode()) {
			case 14:
				// Event 14 carries a FocusChangeObject with the followed user's id and the new
				// state.
				final FocusChangeObject data = (FocusChangeObject) mEventCenter.getData();
				if (data != null) {
                    // The loop runs on a new thread and only changes the talk objects, so rows
                    // show the new flag when next bound. State 0 clears attention, 1 sets it, and
                    // any other value leaves it unchanged.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {

                            ArrayList<TalkDetailObject> talkData = talkPresenter.getTalkList();
                            String uid = data.getUid();
                            int state = data.getState();
                            for (int i = 0, size = talkData.size(); i < size; i++) {
                                TalkDetailObject object = talkData.get(i);
                                if (uid.equals(object.getUid())) {
                                    switch (state) {
                                        case 0:
                                            object.setHasAttention(false);
                                            break;
                                        case 1:
                                            object.setHasAttention(true);
                                            break;
                                    }
                                }
                            }
                        }
                    });
                    thread.start();
                }
				break;
			case 16://删除说说
                // Event 16 carries a talk id, and an empty id is ignored.
                String talkId = (String) mEventCenter.getData();
                if (!CommonUtils.isEmpty(talkId)) {
                    talkPresenter.removeTalk(talkId);
                    adapter.notifyDataSetChanged();
                }
				break;
			case 17:
				// Only the fragment currently visible to the user applies a comment-count change.
				if (getUserVisibleHint()) {
					FocusChangeObject changeObject = (FocusChangeObject) mEventCenter.getData();
					String uid = changeObject.getUid();
					int state = changeObject.getState();
					ArrayList<TalkDetailObject> talks = talkPresenter.getTalkList();
					for (int i = 0, size = talks.size(); i < size; i++) {
						TalkDetailObject talk = talks.get(i);
						// For event 17, uid holds a talk id and state is a delta. For example, a
						// count of 5 with state 1 becomes 6, and with state -1 becomes 4.
						if (uid.equals(talk.getTalkId())) {
							talk.setCommentNum(talk.getCommentNum() + state);
							// Adapter rows sit one past list indices, so index 3 refreshes row 4.
							// Only the first match is updated.
							adapter.notifyItemChanged(i + 1);
							return;
						}
					}
				}
				break;
			case 18://发表说说
				TalkDetailObject talkDetailObject = (TalkDetailObject) mEventCenter.getData();
				if (adapter != null) {
					((ArrayList) adapter.getItems()).add(0,talkDetailObject);
					adapter.notifyItemInserted(1);
				}
				break;
		}
	}
}
