/*
 * Photo picking contract: bind the picker grid to a context, and submit photos with location, sort
 * and text fields, reporting through a ToggleCallback. It also has a clear method.
 */
package com.dordelio.teaworm.model;

import android.content.Context;

import com.dordelio.teaworm.callback.ToggleCallback;
import com.dordelio.teaworm.library.widgets.NoScrollGridview;

public interface PhotoPickerModel {
	void bindGrid(Context context, NoScrollGridview gridView);
	void submitPhotos(String scenic, String zoneid, int sort,
					  String content, String topic, String address, ToggleCallback callback);
	void clear();
}
