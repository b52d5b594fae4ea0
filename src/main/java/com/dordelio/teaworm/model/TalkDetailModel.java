package com.dordelio.teaworm.model;

import com.dordelio.teaworm.entity.TalkDetailObject;

import java.util.ArrayList;

public interface TalkDetailModel {
	ArrayList<TalkDetailObject> getTalks();
	TalkDetailObject getTalk(int pos);
	int getTalkPosition(String id);
	void setTalkCount(String id, int count);
	void setTalkState(String id, int zan, int osc);
	void setTalkFlags(String id, int t, int k);
	void setTalkPraise(String id, int count);
	void clearTalks();
	void updateTalkCount(int pos, int count);
	void moveTalk(int pos, int sub);
	void deleteTalk(String id);
	void removeTalk(String id);
}
