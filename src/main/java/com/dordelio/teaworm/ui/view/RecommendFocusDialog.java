/*
 * A blurred dialog fragment that lists recommended users to follow, paged through
 * RecommendFocusPresenter. onCreateDialog builds the content view, wires the refresh and enter
 * buttons and the adapter's selection listener, then asks the presenter for the first page. The
 * AlertDialog it returns is only shown once loadData gets a non-empty page. addFocus sends the
 * selected user ids as one de-duplicated string, and changeData moves to the next page or back to
 * the first.
 */
package com.dordelio.teaworm.ui.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.RecommendFocusObject;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.presenter2.RecommendFocusPresenter;
import com.dordelio.teaworm.ui.adapter.RecommendFocusAdapter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.IRecommendFocusView;

import fr.tvbarthel.lib.blurdialogfragment.BlurDialogFragment;

import java.util.ArrayList;

public class RecommendFocusDialog  extends BlurDialogFragment implements IRecommendFocusView {

	private BaseActivity activity;
	
	RecommendFocusAdapter adapter;
	Dialog dialog;
	
	private View view;
	
	private ListView recommendList;
	
	private ImageButton recommendReferImg;
	
	private ImageButton recommendEnterImg;
	
 	private RecommendFocusPresenter presenter = new RecommendFocusPresenter(this);
	
 	 ArrayList<String> selectList;

	public RecommendFocusDialog(){
	}
	/**
	 * Blur settings read by BlurDialogFragment: the background is scaled down by a factor of 5 and
	 * blurred with radius 5.
	 */
	@Override
	protected float getDownScaleFactor() {
		// Allow to customize the down scale factor.
		return 5.0f;
	}

	@Override
	protected int getBlurRadius() {
		// Allow to customize the blur radius factor.
		return 5;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		activity = (BaseActivity) getActivity(); 
		view = LayoutInflater.from(getActivity()).inflate(R.layout.view_recommed_focus, null);
		recommendList = (ListView) view.findViewById(R.id.list_recommend);
		recommendReferImg = (ImageButton) view.findViewById(R.id.img_recommend_refresh);
		recommendEnterImg = (ImageButton) view.findViewById(R.id.img_recommend_enter);
		recommendReferImg.setOnClickListener(new RecommendChangeClickListener(this));
		recommendEnterImg.setOnClickListener(new RecommendAddFocusClickListener(this));
		dialog = new AlertDialog.Builder(getActivity(),R.style.dialog).create();
		adapter = new RecommendFocusAdapter(getActivity());
		recommendList.setAdapter(adapter);
		// selectList holds the list object returned by the adapter, which addFocus reads later.
		selectList = adapter.getUserIds();
		adapter.setSelectListener(new RecommendFocusItemClickListener(this));
		presenter.initialized();
		return dialog;
	}
	
	final void addFocus() {
		// Nothing is sent when no user is selected.
		if (selectList == null || selectList.size() == 0)
			return;

		String ids = ToastUtils.listToString(ToastUtils.removeDuplicates(selectList));
		Logger.i("uid            " + ids);
		
		presenter.addFocus(ids);
	}

	@Override
	public void loadData(ArrayList<RecommendFocusObject> result, int pager) {
		if(result.size() > 0){
			showDialog();
			adapter.setItems(result);
			adapter.notifyDataSetChanged();
		}else{
			if(pager != 1){
				presenter.initialized();
				ToastUtils.showToast("没有更多数据,已返回第一页");
			}else{
				dialog.dismiss();
			}
		}
	}
	
	/**
	 * show() comes first so that the window exists before its attributes are read. The window is
	 * then sized to the activity's screen dimensions and its content replaced by the inflated
	 * view.
	 */
	private void showDialog(){
		dialog.show();
		WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
		wmlp.width = activity.getmScreenWidth();
		wmlp.height = activity.getmScreenHeight();
		dialog.getWindow().setAttributes(wmlp);
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.getWindow().setContentView(view);
	}
	
	@Override
	public void loadFail(ApiClient.ErrorType error, String msg) {
		ToastUtils.showToast(msg);
	}
	/**
	 * Same wrap-around as loadData: with no further page, the presenter restarts at page 1 and the
	 * user is told.
	 */
	public void changeData() {
		if (presenter.isHasMore()) {
			presenter.loadMore();
		} else {
			presenter.initialized();
			ToastUtils.showToast("没有更多数据,已返回第一页");
		}
	}
	

}
