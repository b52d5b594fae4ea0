/*
 * Photo upload contract keyed by a scenic id: set a HouseView callback, page uploads, upload a
 * photo list with content and topic, delete an upload, and page its comments.
 */
package com.dordelio.teaworm.model;

import com.dordelio.teaworm.entity.PhotoObject;
import com.dordelio.teaworm.presenter.HouseView;

import java.util.ArrayList;

public interface PhotoUploadModel {
	void setCallback(HouseView callback);
	void loadPage(String scenic, int next, int count);
	void uploadPhotos(String scenic, String content, String topic, ArrayList<PhotoObject> picList);
	void deleteUpload(String id);
	void loadComments(String upload, int next, int count);
}
