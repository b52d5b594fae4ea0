/*
 * A two-button choice dialog whose isTrue flag decides which physical button plays the select role
 * and which plays the cancel role. The constructor inflates the layout and wires both buttons to
 * their listeners with the same flag. It then shows the dialog, sets the content, a fixed width
 * and a transparent background, and starts the entry animation on the content view. Setters return
 * this for chaining and act on live views. With isTrue false, setCancelTxt and setSelectTxt write
 * to the opposite buttons, which matches how the listeners swap the callbacks.
 */
package com.dordelio.teaworm.library.widgets.alertdialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordelio.teaworm.library.R;

public class SelectAlertDialog {
	
	private Context mContext;

	private TextView infoTxt;

	private Button cancelBtn;

	private Button selectBtn;

	private boolean isCancale = false;

	private View mDialogView;

	IdialogClick dialogInterface = null;

	Dialog dialog;

	/**
	 * When true, btn_select is the select button and btn_cancel is the cancel button; when false
	 * the roles swap. For example, setSelectTxt then labels btn_cancel, and clicking btn_cancel
	 * calls onSelectClick.
	 */
	private boolean isTrue;

	public SelectAlertDialog(Context context,boolean isTrue) {
		this.mContext = context;
		this.isTrue = isTrue;
		LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_select_layout, null);
		infoTxt = (TextView) layout.findViewById(R.id.info_alert);
		cancelBtn = (Button) layout.findViewById(R.id.btn_cancel);
		selectBtn = (Button) layout.findViewById(R.id.btn_select);
		cancelBtn.setOnClickListener(new SelectCancelClickListener(this,isTrue));
		selectBtn.setOnClickListener(new SelectConfirmClickListener(this,isTrue));
		dialog = new AlertDialog.Builder(mContext).create();
		dialog.show();
		dialog.setCancelable(isCancale);
		dialog.setCanceledOnTouchOutside(isCancale);
		dialog.getWindow().setContentView(layout);
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		int width = mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_280);
		params.width = width;
		dialog.getWindow().setAttributes(params);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		mDialogView = dialog.getWindow().getDecorView().findViewById(android.R.id.content);
		mDialogView.startAnimation((AnimationSet) OptAnimationLoader.loadAnimation(mContext, R.anim.modal_in));
	}
	
	public SelectAlertDialog setDialogInterface(IdialogClick dialogInterface){
		this.dialogInterface = dialogInterface;
		return this;
	}

	public SelectAlertDialog setInfoTxtString(String txt){
		this.infoTxt.setText(txt);
		return this;
	}

	public SelectAlertDialog setInfoTxtSize(int unit,int size){
		this.infoTxt.setTextSize(size);
		return this;
	}

	public SelectAlertDialog setCancelTxt(String cancelTxt){
		if(isTrue){
			cancelBtn.setText(cancelTxt);
		}else{
			selectBtn.setText(cancelTxt);
		}
		return this;
	}

	public SelectAlertDialog setSelectTxt(String selectTxt){
		if(isTrue){
			selectBtn.setText(selectTxt);
		}else{
			cancelBtn.setText(selectTxt);
		}
		return this;
	}

	public SelectAlertDialog setSelectTxtColor(int color){
		if(isTrue){
			selectBtn.setTextColor(color);
		}else{
			cancelBtn.setTextColor(color);
		}
		return this;
	}
	
	public void setCancale(boolean isCancale){
		this.isCancale = isCancale;
		dialog.setCancelable(this.isCancale);
		dialog.setCancelable(this.isCancale);
	}
	
	/**
	 * Callbacks for the two roles, not for the two physical buttons; isTrue decides which button
	 * fires which one.
	 */
	public interface IdialogClick {
		
		public void onSelectClick();
		
		public void onCacelClick();
		
	}
	
	public void show() {
		dialog.show();
	}
}
