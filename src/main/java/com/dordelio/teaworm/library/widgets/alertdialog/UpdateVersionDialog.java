/*
 * An update prompt dialog. Callers chain setters for the version text, release notes, force flag
 * and click listener, and onCreate reads these once to fill the layout and wire the close and
 * download views to their listener classes. In forced mode the close icon is hidden and made
 * unclickable, and the dialog ignores back presses and outside touches, so only the download view
 * responds. show widens the window to a fixed dimension after the window appears.
 */
package com.dordelio.teaworm.library.widgets.alertdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordelio.teaworm.library.R;

/**
 * 此类用于 [更新]
 */
public class UpdateVersionDialog extends Dialog {


	private String versionStr;

	private String contentStr;

	private boolean isForce = false;

	public interface UpdateClickListener{
		public void onDownClick();
		public void onCloseClick();
	}

	UpdateClickListener listener;

	public UpdateVersionDialog(Context context) {
		super(context, R.style.alert_dialog);
	}

	public UpdateVersionDialog setListener(UpdateClickListener listener) {
		this.listener = listener;
		return this;
	}

	public UpdateVersionDialog setVersionStr(String versionStr) {
		this.versionStr = versionStr;
		return this;
	}

	public UpdateVersionDialog setContentStr(String contentStr) {
		this.contentStr = contentStr;
		return this;
	}

	public UpdateVersionDialog setForce(boolean isForce){
		this.isForce = isForce;
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_alert_dialog);
		ImageView closeImg = (ImageView) findViewById(R.id.img_close);
		TextView versionTxt = (TextView) findViewById(R.id.txt_version_info);
		TextView contentTxt = (TextView) findViewById(R.id.txt_content);
		TextView downloadTxt = (TextView) findViewById(R.id.txt_download);
		closeImg.setOnClickListener(new UpdateCloseClickListener(this));
		// A null versionStr appears as the text null after the prefix, because string
		// concatenation converts it.
		versionTxt.setText("最新版本：" + versionStr);
		contentTxt.setText(contentStr);

		downloadTxt.setOnClickListener(new UpdateDownloadClickListener(this));

		if(isForce){
			closeImg.setVisibility(View.GONE);
		}
		closeImg.setClickable(!isForce);
		setCancelable(!isForce);
		setCanceledOnTouchOutside(!isForce);
		// Lets long release notes scroll inside the text view instead of being cut off.
		contentTxt.setMovementMethod(ScrollingMovementMethod.getInstance());
	}

	@Override
	public void show() {
		super.show();
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_290);
		getWindow().setAttributes(params);
	}
}
