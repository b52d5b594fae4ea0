/*
 * Wraps a framework AlertDialog in a one-button message box whose content is a custom inflated
 * layout. The constructor inflates the layout and wires its button to CustomDialogClickListener.
 * It then shows the dialog at once, so a new instance is already visible, and installs the layout
 * on the window afterwards. The text setters change the live views directly. Because isCancale
 * starts false, back presses and outside touches do not close the box until setCancale is called.
 */
package com.dordelio.teaworm.library.widgets.alertdialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordelio.teaworm.library.R;

public class CustomAlertDialog {
	
	private Context mContext;

	private TextView clickTxt;

	private TextView infoTxt;

	private boolean isCancale = false;

	IalertDialogInterface dialogInterface = null;

	Dialog dialog;

	public CustomAlertDialog(Context context, int width) {
		this.mContext = context;
		LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.custom_alertdialog_layout, null);
		infoTxt = (TextView) layout.findViewById(R.id.info_alert);
		clickTxt = (TextView) layout.findViewById(R.id.click_text);
		clickTxt.setOnClickListener(new CustomDialogClickListener(this));
		dialog = new AlertDialog.Builder(mContext).create();
		// Show comes before setContentView because the dialog builds its own layout on first show,
		// which would replace a content view set earlier.
		dialog.show();
		dialog.setCancelable(isCancale);
		dialog.setCanceledOnTouchOutside(isCancale);
		dialog.getWindow().setContentView(layout);
	}

	public void setDialogInterface(IalertDialogInterface dialogInterface){
		this.dialogInterface = dialogInterface;
	}
	

	/**
	 * Callback that CustomDialogClickListener runs on a button click, just before it dismisses the
	 * dialog.
	 */
	public interface IalertDialogInterface {
		
		public void onSubmitClick();
		
	}
	/*****
	 * set info text
	 * @param txt
	 */
	public void setInfoTxtString(String txt){
		this.infoTxt.setText(txt);
	}
	/*****
	 * set click text
	 * @param txt
	 */
	public void setClickTxtString(String txt){
		this.clickTxt.setText(txt);
	}

	/**
	 * Changes only back-key cancellation of the already built dialog; the outside-touch setting
	 * made in the constructor stays as it was.
	 */
	public void setCancale(boolean isCancale){
		this.isCancale = isCancale;
		dialog.setCancelable(this.isCancale);
		dialog.setCancelable(this.isCancale);
	}

	public void show() {
		dialog.show();
	}
}
