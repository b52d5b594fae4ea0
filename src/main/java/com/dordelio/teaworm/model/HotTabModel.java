/*
 * Model for hot tabs and talks. The two getters expose lists the model holds, while the load
 * methods fetch whole lists or pages by position and count. The remaining methods update focus
 * points, follow counts and follow state for users.
 */
package com.dordelio.teaworm.model;

import com.dordelio.teaworm.entity.FocusChangeObject;
import com.dordelio.teaworm.entity.HotTabObject;
import com.dordelio.teaworm.entity.TalkDetailObject;

import java.util.ArrayList;

public interface HotTabModel {
	ArrayList<HotTabObject> getHotTabs();
	ArrayList<TalkDetailObject> getTalks();
	void loadHotTabs();
	void loadTalks(int destPos, int count);

	void updateFocus(FocusChangeObject points);

    void setFollowCount(String uid, int count, int hot);

    /**
     * Paged form taking the next position and a page size.
     */
    void loadTalkPage(int next, int count);

    void loadHotTabPage(int next, int count);

    void followUser(String artistId);

	void setFollowState(String user, int cancel);
}
