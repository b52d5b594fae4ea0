package com.dordelio.teaworm.model;

import com.dordelio.teaworm.entity.TalkDetailObject;

import java.util.ArrayList;

/**
 * Talk list model. It reads talks whole or by position, looks up a position by id, and loads tag,
 * person, focus and new talks by page size and number. It also updates focus state and praise
 * counts, loads hot tabs and user info, and queries a relation.
 */
public interface TalkDetailModel {
	ArrayList<TalkDetailObject> getTalks();
	TalkDetailObject getTalk(int pos);
	int getTalkPosition(String id);
	void setFocusState(String uid, int state);
	void loadTagTalks(String tagId, int pageSize, int pageNo);
	void loadPersonTalks(String uid, int pageSize, int pageNo);
	void setTalkPraise(String id, int count);
	void loadHotTabList();
	void loadFocusTalks(int pageSize, int pageNo);
	void loadNewTalks(int pageSize, int pageNo);
	void loadUserInfo(String uid);
	void queryRelation(String friendUserId);
}
