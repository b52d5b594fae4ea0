/*
 * A styled one-button confirmation dialog. Callers chain setInfoTxt, setBtnTxt and
 * setClickListener before it is shown. On first show, onCreate copies those values into the
 * inflated layout and wires the button to ConfirmClickListener. show then fixes the window width
 * once the window is up. The fields are read only in onCreate, so setters called after that do not
 * change the visible text.
 */
package com.dordelio.teaworm.library.widgets.alertdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dordelio.teaworm.library.R;
import com.dordelio.teaworm.library.utils.CommonUtils;

public class ConfirmDialog extends Dialog {

	private String infoTxt = "";

	private String btnTxt = "";

	View.OnClickListener listener;

	public ConfirmDialog(Context context) {
		super(context, R.style.alert_dialog);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.confirm_dialog_layout);
		((TextView) findViewById(R.id.info_txt)).setText(infoTxt);
		TextView confirmTxt = (TextView) findViewById(R.id.confirm_txt);
		// An empty button text keeps the label from the layout file instead of blanking it.
		if(!CommonUtils.isEmpty(btnTxt)){
			confirmTxt.setText(btnTxt);
		}
		((TextView)findViewById(R.id.confirm_txt)).setOnClickListener(new ConfirmClickListener(this));
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);

	}

	@Override
	public void show() {
		super.show();
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_250);
		getWindow().setAttributes(params);
	}

	public ConfirmDialog setInfoTxt(String infoTxt) {
		this.infoTxt = infoTxt;
		return this;
	}

	public ConfirmDialog setBtnTxt(String btnTxt) {
		this.btnTxt = btnTxt;
		return this;
	}

	public ConfirmDialog setClickListener(View.OnClickListener listener) {
		this.listener = listener;
		return this;
	}
}
