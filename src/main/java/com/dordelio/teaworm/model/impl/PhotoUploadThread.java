/*
 * Builds the body for posting a teahouse review off the main thread. Each photo's original file is
 * read as Base64 into an imgs array, and the token, thId, content and starNum are added. The JSON
 * is then posted to TeahouseModelImpl's handler as message 1, so the actual send is left to
 * whatever handles what == 1 on that handler.
 */
package com.dordelio.teaworm.model.impl;

import android.os.Message;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.PhotoObject;
import com.dordelio.teaworm.library.utils.FileUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PhotoUploadThread extends Thread{

    final TeahouseModelImpl teaHouseModel;
    /**
     * A raw list whose elements are cast to PhotoObject, so an element of any other type throws
     * ClassCastException and ends the thread.
     */
    final ArrayList photos;
    final String thId;
    final String content;
    final String starNum;

    PhotoUploadThread(TeahouseModelImpl teahouseModel, ArrayList photos, String thId, String content, String starNum) {
        this.teaHouseModel = teahouseModel;
        this.photos = photos;
        this.thId = thId;
        this.content = content;
        this.starNum = starNum;
    }

    @Override
    public void run() {
        super.run();
        JSONArray array = new JSONArray();
        // Photos keep their list order in imgs; for example, two photos give two objects, each
        // with one img field.
        for (int i = 0; i < photos.size(); i++) {
            String picBase64 = FileUtil.getPicBase64(((PhotoObject) photos.get(i)).getOriginalPath());
            JSONObject object = new JSONObject();
            try {
                object.put("img", picBase64);
                array.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject json = new JSONObject();
        try {
            json.put("token", TeawormApplication.getInstance().getToken());
            json.put("thId", thId);
            json.put("content", content);
            json.put("starNum", starNum);
            json.put("imgs", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Message msg = teaHouseModel.handler.obtainMessage();
        // what = 1 marks the message as a finished review body, and obj carries the JSON.
        msg.what = 1;
        msg.obj = json;
        teaHouseModel.handler.sendMessage(msg);
    }

}
