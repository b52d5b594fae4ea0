/*
 * Shows a non-cancelable dialog that uploads a list of images one at a time and reports progress.
 * A background thread walks the list by index. It skips images already recorded in a static map
 * keyed by file name and type, and sends each remaining one as a base64 JSON request. Progress and
 * failure are passed to a handler as messages with codes 1 and 2. Dismissing the dialog cancels
 * requests sent under its tag.
 */
package com.dordelio.teaworm.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.SettledImgObject;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.FileUtil;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ApiConfig;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageUploadDialog extends Dialog {
	
	/**
	 * Tag attached to every upload request, so that dismiss can cancel them as a group.
	 */
	private final String TAG = "ImageUploadDialog";
	
	private TextView mPrecentTxt;
	
	private TextView mTotalTxt;
	
	private TextView titleTxt;
	
	private ProgressBar mProgressBar;

	ArrayList<SettledImgObject> mArrayList;
	
	/**
	 * Position of the next item to handle; only skipToNext advances it.
	 */
	int currentIndex = 0;
	
	/**
	 * Static, so it is shared by every dialog instance. The key is file name + "_" + type, and a
	 * non-empty value means that image needs no upload.
	 */
	public static HashMap<String, String> uploadedImgHashMap = new HashMap<String, String>();
	
	UploadImageListener mListener;
	
	private ApiClient mHttpEntity;
	
	public interface UploadImageListener{
		
		void onUpliadFail();
		
		void onUploadSuccess();
	}
	
	/**
	 * Returns this so it can be chained. It must be called before the dialog is shown, because the
	 * thread calls the listener without a null check.
	 */
	public ImageUploadDialog setListener(UploadImageListener listener){
		this.mListener = listener ;
		return this;
	}
	
	private Handler mHandler = new ImageUploadHandler(this);
	
	/**
	 * Keeps the caller's list rather than a copy, so changing it during an upload changes what
	 * gets uploaded.
	 */
	public ImageUploadDialog(Context context, ArrayList<SettledImgObject> arrayList) {
		super(context,R.style.alert_dialog);
		this.mArrayList = arrayList;	
		mHttpEntity = new ApiClient();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_image_upload);
		titleTxt = (TextView) findViewById(R.id.txt_title);
		mProgressBar = (ProgressBar) findViewById(R.id.progressbar_img);
		mPrecentTxt = (TextView) findViewById(R.id.txt_precent);
		mTotalTxt = (TextView) findViewById(R.id.txt_total);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		
		// With a null list, no progress is shown and no thread starts.
		if(mArrayList != null){
			updateProgressInfo(0, mArrayList.size());
			new UploadThread().start();
		}
	}
	
	final void updateProgressInfo(int index, int count){
		mProgressBar.setMax(count);
		mProgressBar.setProgress(index);
		// For example, index 3 and count 8 gives 37.5, which rounds to 38%. A count of 0 gives
		// NaN, which Math.round turns into 0.
		int precent = Math.round(index * 1.0f / count * 100f);
		mPrecentTxt.setText(precent+"%");
		// The total is taken from the list size, not from count.
		mTotalTxt.setText(index + "/" + mArrayList.size());
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
		if(mHttpEntity != null){
			mHttpEntity.cancelByTag(TAG);
		}
	}

	@Override
	public void show() {
		super.show();
	}

	class UploadThread extends Thread{

		@Override
		public void run() {
			super.run();
			// If every image already has a map entry, the dialog finishes at once with success and
			// sends no request.
			boolean succ = hasPendingImages();
			if(succ)
				uploadNext();
			else{
				mListener.onUploadSuccess();
				dismiss();
			}
		}

		private boolean hasPendingImages(){
			boolean isPending = false;
			// Stops at the first image with no map entry.
			for (int i = 0; i < mArrayList.size(); i++) {
				SettledImgObject img = mArrayList.get(i);
				String fileName = FileUtil.getFileName(img.getPhotoInfo().getOriginalPath());
				String tempPath = uploadedImgHashMap.get(fileName + "_" + img.getType());
				if(CommonUtils.isEmpty(tempPath)){
					isPending = true;
					break;
				}
			}
			return isPending;
		}
		
		private void uploadNext() {
			// An index at or past the end does nothing here.
			if(currentIndex < mArrayList.size()){
				SettledImgObject settledImgObject = mArrayList.get(currentIndex);
				String fileName = FileUtil.getFileName(settledImgObject.getPhotoInfo().getOriginalPath());
				Logger.e(fileName + "_" +  currentIndex);
				String tempPath = uploadedImgHashMap.get(fileName + "_" + settledImgObject.getType());
				// Already-uploaded images go straight to the next item, so the loop resumes after
				// earlier partial uploads.
				if(!CommonUtils.isEmpty(tempPath)){
					skipToNext();
				}else {
					String imageBase64 = FileUtil.getPicBase64(settledImgObject.getPhotoInfo().getOriginalPath());
					JSONObject object = new JSONObject();
					try {
						object.put("token", TeawormApplication.getInstance().getToken());
			        	object.put("img", imageBase64);
			        	object.put("type", String.valueOf(settledImgObject.getType()));
			        	object.put("thId", settledImgObject.getThid());
			        	// A JSONException is only printed, so the request can be sent with some
			        	// fields missing.
			        	object.put("index", String.valueOf(settledImgObject.getIndex()));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// The callback receives this thread, the file name and the item.
					mHttpEntity.sendJsonRequest(ApiConfig.uploadThRegisterImgPath, object, new ImageUploadCallback(this,fileName,settledImgObject), TAG);
				}
			}
		}
		
		final void skipToNext() {
			currentIndex++;
			// 1: progress updated (arg1: the images done so far)
			mHandler.sendMessage(mHandler.obtainMessage(1, currentIndex, 0));
			// Recurses through skipped images, so a long run of uploaded items deepens the call
			// stack.
			if(currentIndex < mArrayList.size()){
				uploadNext();
			}
		}
		
		final void dispatchFailMessage(){
			Message msg = mHandler.obtainMessage();
			// 2: upload failed
			msg.what = 2;
			// dispatchMessage handles the message on the calling thread right away, whereas
			// sendMessage queues it on the handler's looper.
			mHandler.dispatchMessage(msg);
		}
	}
	
}
