/*
 * View that inflates its own layout and shows one photo image. Clicks on the image go to a
 * ForwardClickListener that holds this view. The OnClickListener passed to the constructor is kept
 * in a package field, and the one-argument constructor leaves it null.
 */
package com.dordelio.teaworm.ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dordelio.teaworm.R;

public class PhotographHolder extends LinearLayout {

    private ImageView graphImage;
    View.OnClickListener clickListener;

    public PhotographHolder(Context context) {
        this(context, null);
    }

    public PhotographHolder(Context context, View.OnClickListener clickListener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_photo_graph_layout, this, true);
        this.clickListener = clickListener;
        graphImage = (ImageView) findViewById(R.id.image_graph);
        graphImage.setOnClickListener(new ForwardClickListener(this));
    }
}
