/*
 * Item action callbacks: start, an update from prev to next, and binding a MessagePresenter.
 */
package com.dordelio.teaworm.model;

import com.dordelio.teaworm.presenter2.MessagePresenter;

public interface ItemActionListener {
	void onStart();
	void onUpdate(int prev, int next);
	void onBind(MessagePresenter presenter);
}
