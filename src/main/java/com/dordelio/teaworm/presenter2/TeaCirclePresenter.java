/*
 * Loads a paged feed of talks chosen by feedType. Type 0 loads tag talks for a user id, types 1
 * and 2 load the focus and new feeds, and type 3 first loads a user's info and then that user's
 * talks. Results arrive through loadData, which updates hasMore, or through loadFail. A feedType
 * outside 0 to 3 issues no loads.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.entity.UserInfoObject;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.impl.TalkModelImpl2;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.presenter.ResultView;
import com.dordelio.teaworm.presenter.TalkDetailView;
import com.dordelio.teaworm.ui.activity.personal.PersonalCenterActivity;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;
import com.dordelio.teaworm.view.ITeaCircleView;

import java.util.ArrayList;

/**
 * 茶圈
 */
public class TeaCirclePresenter extends BasePresenter implements TalkDetailView, ResultView {
	private ITeaCircleView view;
	private int pageIndex = 1;
	public static final int PAGE_SIZE = 20;
	private int feedType = 0;
	private String userId;
	private boolean hasMore = true;
	private TalkModelImpl2 model;
	private PersonalCenterActivity activity;

	private String targetId;

	public TeaCirclePresenter(ITeaCircleView view, int type) {
		this(view, type, null, null);
	}

	public boolean hasMoreTalks() {
		return hasMore;
	}

	public TeaCirclePresenter(ITeaCircleView view, int type, String userId) {
		// The userId given here becomes the targetId parameter of the four-argument constructor.
		this(view, type, userId, null);
	}

	public TeaCirclePresenter(ITeaCircleView view, int type, String targetId, PersonalCenterActivity switcher) {
		super(view);
		this.view = view;
		feedType = type;
		activity = switcher;
		// That shared parameter is stored as userId for type 0 and as targetId for type 3; the
		// other types keep neither.
		if (feedType == 0) {
			userId = targetId;
		} else if (feedType == 3) {
			this.targetId = targetId;
		}
		model = new TalkModelImpl2(this);
	}

	@Override
	public void initialized() {
		pageIndex = 1;
		hasMore = true;
		if (feedType == 0) {
			model.loadTagTalks(userId, PAGE_SIZE, pageIndex);
		} else if (feedType == 1) {
			model.loadFocusTalks(PAGE_SIZE, pageIndex);
		} else if (feedType == 2) {
			model.loadNewTalks(PAGE_SIZE, pageIndex);
		} else if (feedType == 3) {
			// Type 3 requests no talks here; loadData requests them once the user info arrives.
			model.loadUserInfo(targetId);
		}
	}

	public TalkDetailObject getTalkDetail(int index) {
		return model.getTalk(index);
	}

	public void removeTalk(TalkDetailObject object) {
		model.getTalks().remove(object);
	}

	@Override
	public void reportTalk(TalkDetailObject object) {
		// 点赞状态已在列表中切换
		int poise = object.getIsPraise() ? 1 : 0;
		// The value sent is 1 when the talk is now praised and 0 otherwise.
		model.setTalkPraise(object.getTalkId(), poise);
	}

	@Override
	public void loadMoreTalks() {
		// The page index is incremented first, so after initialized the first call requests page
		// 2.
		pageIndex++;
		if (feedType == 0) {
			model.loadTagTalks(userId, PAGE_SIZE, pageIndex);
		} else if (feedType == 1) {
			model.loadFocusTalks(PAGE_SIZE, pageIndex);
		} else if (feedType == 2) {
			model.loadNewTalks(PAGE_SIZE, pageIndex);
		} else if (feedType == 3) {
			model.loadPersonTalks(targetId, PAGE_SIZE, pageIndex);
		}
	}

	@Override
	public void loadData(Object obj) {
		if (view != null) {
			if (obj instanceof UserInfoObject) {
				view.showHeader((UserInfoObject) obj);
				// Uses the current pageIndex, which initialized has set to 1.
				model.loadPersonTalks(targetId, PAGE_SIZE, pageIndex);
			} else {
				@SuppressWarnings("unchecked")
				ArrayList<TalkDetailObject> list = (ArrayList<TalkDetailObject>) obj;
				view.showData(list);
				if (list != null) {
					if (feedType == 3) {
						// Type 3 treats the result as full only when the size equals pageIndex ×
						// PAGE_SIZE, for example 40 on page 2. The other types compare with the
						// model's total: with a total of 45, 40 loaded gives true and 45 gives
						// false.
						hasMore = (pageIndex * PAGE_SIZE != list.size()) ? false : true;
					} else {
						hasMore = (list.size() >= model.getTotalCount()) ? false : true;
					}
				}
			}
		}
	}

	@Override
	public void loadFail(ErrorType type, String message) {
		if (view != null) {
			view.loadFail(type, message);
		}
	}

	@Override
	public void showTip(String tip) {
		// Needs the four-argument constructor with a non-null switcher, because activity is used
		// here without a null check.
		activity.onTalkableChanged(tip);

	}

	@Override
	public void showReply(String position) {

		// The position string is passed unchanged to the model's relation query.
		model.queryRelation(position);

	}

	public ArrayList<TalkDetailObject> getTalkList() {
		return model.loadTalks(feedType);
	}
	public ArrayList<TalkDetailObject> getCachedTalkList() {
		return model.getTalks2();
	}
	@Override
	public BaseModel getModel() {
		return model;
	}
	public void loadTalkPage(String talkId, int count) {
		model.setFocusState(talkId, count);
	}

	public void removeTalkById(String id) {
		model.getTalkPosition(id);
	}
}
