/*
 * Handles the server reply for one image upload step: a result type of 1 moves the upload thread
 * on to the next image and records this one, while any other result or an error makes the thread
 * dispatch its failure message.
 */
package com.dordelio.teaworm.ui.view;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.SettledImgObject;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class ImageUploadCallback implements RequestCallback {

    final ImageUploadDialog.UploadThread listenerHolder;
    final String key;
    final SettledImgObject settledImg;

    ImageUploadCallback(ImageUploadDialog.UploadThread listenerHolder, String key, SettledImgObject settledImg) {
        this.listenerHolder = listenerHolder;
        this.key = key;
        this.settledImg = settledImg;
    }

    @Override
    public void onResult(int resultType, String data, String totalCount, JSONObject extra) {
        if (resultType == 1) {
            listenerHolder.skipToNext();
            // The entry key joins key and image type, so key "a1" with type 2 stores "a1_2" mapped
            // to "a1"; the map is static, so all dialogs share it.
            ImageUploadDialog.uploadedImgHashMap.put(key + "_" + settledImg.getType(), key);
        } else {
            listenerHolder.dispatchFailMessage();
        }
    }

    @Override
    public void onError(ApiClient.ErrorType type, String msg) {
        listenerHolder.dispatchFailMessage();
    }
}
