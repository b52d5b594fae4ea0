/*
 * Submits a teahouse request, made of name, location, address and photos, through
 * TeahouseModelImpl and reports the outcome to an IrequestView. initialized registers this
 * presenter as the model's listener, and the model answers through onJoinSuccess or onJoinFailure,
 * each forwarded only while the view is non-null.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.entity.PhotoObject;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.impl.TeahouseModelImpl;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.presenter.LoadView;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;
import com.dordelio.teaworm.view.IrequestView;

import java.util.ArrayList;

/**
 * 
 * 发送茶馆请求
 * 
 */
public class TeahouseRequestPresenter extends BasePresenter implements LoadView {
	private IrequestView view;

	public TeahouseRequestPresenter(IrequestView view) {
		super(view);
		this.view = view;
		// Assigns the public model field declared further down.
		model = new TeahouseModelImpl();
	}

	@Override
	public void initialized() {
		// This presenter is registered as the model's listener only here, not in the constructor.
		model.setTertiaryListener(this);
	}

	public void uploadPhotos(String countName, String location, String address, ArrayList<PhotoObject> photos) {
		
		// The arguments go to the model unchanged, and the outcome comes back through the listener
		// callbacks.
		model.uploadPhotos(countName, location, address, photos);
		
	}
	
	@Override
	public void onJoinSuccess() {
		if (view != null) {
			// A success carries no payload, so the view receives null.
			view.onSuccess(null);
		}
	}

	@Override
	public void onJoinFailure(ErrorType type, String message) {
		if (view != null) {
			view.onFail(type, message);
		}
	}

	/**
	 * Public, so code outside the presenter can read or replace the model.
	 */
	public TeahouseModelImpl model;

	@Override
	public BaseModel getModel() {
		return model;
	}
}
