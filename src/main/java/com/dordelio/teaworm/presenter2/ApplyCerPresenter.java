/*
 * Loads a certificate status through CertStatusModelImpl and hands it to an IApplyCerView.
 * initialized starts the model's refresh. The model answers through the CertificateView callbacks:
 * loadStatus on success, loadFail on error. Each callback forwards to the view only while the view
 * reference is non-null.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.entity.CerStausObject;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.impl.CertStatusModelImpl;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.presenter.CertificateView;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;
import com.dordelio.teaworm.view.IApplyCerView;

/**
 * 
 * 我的资质
 * 
 */
public class ApplyCerPresenter extends BasePresenter implements CertificateView {

	private IApplyCerView view;

	private CertStatusModelImpl model;

	public ApplyCerPresenter(IApplyCerView view) {
		super(view);
		this.view = view;
		// The model receives this presenter so that it can call loadStatus or loadFail when the
		// refresh ends.
		model = new CertStatusModelImpl(this);
	}

	@Override
	public BaseModel getModel() {
		return null;
	}

	@Override
	public void initialized() {
		model.onRefresh();

	}

	@Override
	public void loadStatus(CerStausObject status) {
		if (view != null) {
			view.onSuccess(status);
		}

	}

	@Override
	public void loadFail(ErrorType type, String message) {

		if (view != null) {
			view.onFail(type, message);
		}

	}

}
