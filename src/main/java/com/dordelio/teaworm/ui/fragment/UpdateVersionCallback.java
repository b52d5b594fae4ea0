/*
 * Relays download events from FileDownloader into UpdateVersionFragment's views. Starting hides
 * the update button and shows the progress area, and progress values drive the bar. Finishing or
 * failing brings the button back, and on finish the downloaded file is handed to the fragment's
 * installApk.
 */
package com.dordelio.teaworm.ui.fragment;

import android.view.View;

import com.dordelio.teaworm.utils.FileDownloader;

import java.io.File;

class UpdateVersionCallback implements FileDownloader.DownloadListener {
    final UpdateVersionFragment updateFragment;

    UpdateVersionCallback(UpdateVersionFragment fragment) {
        updateFragment = fragment;
    }

    @Override
    public void onProgress(int i) {
        // The value is passed to the bar unchanged, so the downloader's progress range must match
        // the bar's maximum.
        updateFragment.progressBar.setProgress(i);
    }

    @Override
    public void onStart() {
        updateFragment.updateButton.setVisibility(View.GONE);
        updateFragment.progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish(File file) {
        updateFragment.updateButton.setVisibility(View.VISIBLE);
        updateFragment.progressBar.setVisibility(View.GONE);
        updateFragment.updateButton.setText("现在安装");
        updateFragment.installApk(file);
    }

    @Override
    public void onFail() {
        // Restores the layout from before the download so the update button can be pressed again.
        updateFragment.updateButton.setVisibility(View.VISIBLE);
        updateFragment.progressLayout.setVisibility(View.GONE);
    }
}
