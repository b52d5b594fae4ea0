package com.dordelio.teaworm.listener;

import android.view.View;

import com.dordelio.teaworm.library.entity.ImageObject;
import com.dordelio.teaworm.library.entity.TalkTabObject;

import java.util.ArrayList;

/**
 * Handles a plain view click, a talk tab change, a tag click, and a click on one image in a list,
 * which passes the whole list, the clicked position and the view.
 */
public interface ImageListener {
    void onClick(View v);

    void onTabChanged(TalkTabObject talkTab);

    void onTagClick(String tag);

    void onImagesClick(ArrayList<ImageObject> images, int position, View v);
}
