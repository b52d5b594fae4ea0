/*
 * Shows an app update offer as a blurred dialog and drives the download and install of the new
 * package. onCreateDialog inflates the layout, finds the views and hooks up the update, close and
 * key listeners. onActivityCreated then creates the downloader and fills the views from the
 * UpdateObject, which requires those views to exist already. startUpdate installs a package that
 * is already downloaded, or else starts a download and passes this fragment to its callback.
 */
package com.dordelio.teaworm.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.UpdateObject;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.FileDownloader;
import com.dordelio.teaworm.utils.ToastUtils;

import fr.tvbarthel.lib.blurdialogfragment.BlurDialogFragment;

import java.io.File;

public class UpdateVersionFragment extends BlurDialogFragment {

    /**
     * The framework recreates fragments through the no-argument constructor. A recreated instance
     * therefore has a null updateObject, and its views are left unfilled.
     */
    @SuppressLint("ValidFragment")
    public UpdateVersionFragment(UpdateObject updateObject) {
        this.updateObject = updateObject;
    }

    public UpdateVersionFragment() {
    }

    ProgressBar progressBar;
    private FileDownloader apkUpdater;
    private TextView updateTextView;
    private ImageButton closeBtn;
    private TextView versionInfoTxt;
    TextView updateButton;
    RelativeLayout progressLayout;
    private Activity activity;
    private Dialog dialog;

    /**
     * Null leaves the dialog texts unset and makes startUpdate return at once.
     */
    UpdateObject updateObject;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for installApk, which starts the installer from this activity.
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // The downloader must exist before updateViews, which asks it whether this version's
        // package is already on disk.
        apkUpdater = new FileDownloader();
        updateViews();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The host is cast to BaseActivity to read the screen size, so any other host activity
        // fails with a ClassCastException.
        BaseActivity maincontroller = (BaseActivity) getActivity();
        View viewRadio = LayoutInflater.from(getActivity()).inflate(
                R.layout.fragment_update_version, null);
        this.versionInfoTxt = (TextView) viewRadio.findViewById(R.id.txt_version_info);
        this.updateTextView = (TextView) viewRadio.findViewById(R.id.text_update);
        updateButton = (TextView) viewRadio.findViewById(R.id.btn_update);
        progressBar = (ProgressBar) viewRadio.findViewById(R.id.progressbar);

        closeBtn = (ImageButton) viewRadio.findViewById(R.id.imgbtn_close);
        progressLayout = (RelativeLayout) viewRadio.findViewById(R.id.progressbar_layout);

        updateButton.setOnClickListener(new UpdateVersionConfirmListener(this));
        closeBtn.setOnClickListener(new UpdateVersionDismissListener(this));

        dialog = new AlertDialog.Builder(getActivity(), R.style.dialog).create();
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setContentView(viewRadio);
        // The dialog window is sized to the full screen width and height reported by the activity,
        // with its content centred.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = maincontroller.getmScreenWidth();
        params.height =  maincontroller.getmScreenHeight();

        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setOnKeyListener(new UpdateVersionKeyListener(this));
        return dialog;
    }

    @Override
    protected float getDownScaleFactor() {
        // Passed to the blur library: the background is scaled down by this factor before it is
        // blurred.
        return 5.0f;
    }

    @Override
    protected int getBlurRadius() {
        return 5;
    }

    private void updateViews() {
        if (updateObject != null) {
            versionInfoTxt.setText("版本编号:" + updateObject.getMobileVersion());
            StringBuilder sb = new StringBuilder();
            // Each update note becomes a numbered line. For example, notes {"a","b"} give
            // "1.a\n2.b\n".
            for (int i = 0; i < updateObject.getUpdateInfo().length; i++) {
                sb.append((i + 1) + ".");
                sb.append(updateObject.getUpdateInfo()[i]);
                sb.append("\n");
            }
            updateTextView.setText(sb.toString());
            // Update state 2 hides the close button; any other state shows it.
            if (updateObject.getUpdateState() == 2) {
                closeBtn.setVisibility(View.GONE);
            } else {
                closeBtn.setVisibility(View.VISIBLE);
            }
            // The button label depends on whether the package for this version number has already
            // been downloaded.
            if (isApkDownloaded()) {
                updateButton.setText("立刻安装");
            } else {
                updateButton.setText("毅然更新");
            }
        }
    }


    private boolean isApkDownloaded() {
        return apkUpdater.isDownloaded(updateObject.getVersionNum());
    }


    final void startUpdate() {
        if (updateObject == null) {
            return;
        }
        // A downloaded package is installed directly. If its file cannot be obtained, a toast is
        // shown and the code falls through to download the package again.
        if (isApkDownloaded()) {
            File file = apkUpdater.getDownloadedFile(updateObject.getVersionNum());
            if (file != null) {
                installApk(file);
                return;
            } else {
                ToastUtils.show("安装失败，请重新下载");
            }
        }
        // The download is keyed by version number, the same key that isDownloaded and
        // getDownloadedFile use.
        apkUpdater.download(updateObject.getUpdateUrl(), updateObject.getVersionNum(), new UpdateVersionCallback(this));
    }

    final void installApk(File file) {
        // The installer is opened through an ACTION_VIEW intent on a file URI with the Android
        // package MIME type. NEW_TASK makes it start in its own task.
        Uri uri = Uri.fromFile(file);
        Intent installApkIntent = new Intent(Intent.ACTION_VIEW);
        installApkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installApkIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivityForResult(installApkIntent, 114);
    }

}
