/*
 * A bottom-anchored list dialog of actions. The constructor turns each DialogObject's title into a
 * row of an ArrayAdapter. It wires the rows to MoreDialogItemClickListener and the cancel button
 * to MoreDialogCancelListener. It then shows the dialog and sizes, positions and animates its
 * window. Row positions index straight into arrayList, which both the adapter list and the item
 * listener rely on, so the list must not change after construction.
 */
package com.dordelio.teaworm.library.widgets.alertdialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dordelio.teaworm.library.R;
import com.dordelio.teaworm.library.entity.DialogObject;

import java.util.ArrayList;

public class MoreAlertDialog {
	
	public static class DialogKey{
		public static final String COLLECT = "1";
		public static final String CANCEL_COLLECT= "2";
		public static final String FOCUS= "3";
		public static final String CANCEL_FOCUS= "4";
		public static final String REPORT= "5";
		public static final String DELETE= "6";
		public static final String HIDDEN= "7";
		public static final String REMARK= "8";
		
	}
	
	/**
	 * Receives the DialogObject of the clicked row; the dialog is dismissed right after this
	 * returns.
	 */
	public interface DialogListItemClick{
		public void onClickItem(DialogObject obj);
	}
	
	private Context mContext;

	/**
	 * Defaults to true, so back presses and outside touches close this dialog unless setCancale
	 * changes it.
	 */
	private boolean isCancale = true;

	Dialog dialog;
	
	private ListView listView;
	
	private Button cancelBtn;
	
	private DialogListItemClick itemClick = null;
	
	ArrayList<DialogObject> arrayList;

	public MoreAlertDialog(int width, Context mContext, ArrayList<DialogObject> arrayList, DialogListItemClick itemClick) {
		this.mContext = mContext;
		this.arrayList = arrayList;
		LinearLayout layout = (LinearLayout) LayoutInflater.from(this.mContext).inflate(R.layout.view_more_alert_layout, null);
		listView = (ListView) layout.findViewById(R.id.list_view);
		cancelBtn =	(Button) layout.findViewById(R.id.cancel_btn);
		// Titles are copied in order, so row i shows arrayList.get(i); for example, three objects
		// give rows 0 to 2, which map back to those same three objects on click.
		ArrayList<String> list = new ArrayList<String>();
		for(int i = 0;i<this.arrayList.size();i++){
			list.add(this.arrayList.get(i).getTitle());
		}
		listView.setAdapter(new ArrayAdapter<String>(mContext, R.layout.item_dialog_text,list));
		cancelBtn.setOnClickListener(new MoreDialogCancelListener(this));
		listView.setOnItemClickListener(new MoreDialogItemClickListener(this, itemClick));
		// The dialog is shown before the content and window attributes are set, so the window
		// already exists. The width argument is in pixels and replaces the window's own width.
		dialog = new AlertDialog.Builder(this.mContext,R.style.dialog).create();
		dialog.show();
		dialog.setCancelable(isCancale);
		dialog.setCanceledOnTouchOutside(isCancale);
		dialog.getWindow().setContentView(layout);
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = width;
		dialog.getWindow().setAttributes(params);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.getWindow().setWindowAnimations(R.style.dialog_anim);
	}

	/***********
	 * dialog compat location, such as Gravity.BOTTOM
	 * @param whichLocation
	 */
	public void setLocation(int whichLocation){
		dialog.getWindow().setGravity(whichLocation);
	}

	public void setCancale(boolean isCancale){
		this.isCancale = isCancale;
		dialog.setCancelable(this.isCancale);
		dialog.setCancelable(this.isCancale);
	}
	
	public void show() {
		dialog.show();
	}
}
