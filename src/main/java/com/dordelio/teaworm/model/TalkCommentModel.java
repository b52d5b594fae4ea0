package com.dordelio.teaworm.model;

import com.dordelio.teaworm.entity.TalkComObject;

import java.util.ArrayList;

/**
 * Comment list model: read the list, load a detail by id, find a comment's position, update its
 * state or praise count, delete one, or clear all.
 */
public interface TalkCommentModel {
	ArrayList<TalkComObject> getComments();
	void loadDetail(String id);
	int getCommentPosition(String id);
	void setCommentState(String id, int zan, int osc);
	void setCommentPraise(String id, int count);
	void deleteComment(String id);
	void clearComments();
}
