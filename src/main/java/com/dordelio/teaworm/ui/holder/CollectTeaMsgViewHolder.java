/*
 * Shows one collected tea-news item, and the caller picks one of two bind methods. The constructor
 * caches an image, title, time and view-count view. bindTeaMsg fills all four, while
 * bindTeaMsgHidden fills the same image, title and time but hides the view-count line.
 */
package com.dordelio.teaworm.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.CollectObject;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;

public class CollectTeaMsgViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    ImageView imageView;
    TextView titleTxt;
    TextView timeTxt;
    TextView viewNumTxt;

    public CollectTeaMsgViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        imageView = (ImageView) itemView.findViewById(R.id.img_fdImg);
        titleTxt = (TextView) itemView.findViewById(R.id.txt_fdTitle);
        timeTxt = (TextView) itemView.findViewById(R.id.txt_collectTime);
        viewNumTxt = (TextView) itemView.findViewById(R.id.txt_fdviewNum);
    }

    public void bindTeaMsg(CollectObject collectObject) {
        // Image paths here use ImageParameterUtil.getCollectTeaMsg, not the getCollect helper used
        // by the other collect holders.
        com.bumptech.glide.Glide.with(context).load(ImageParameterUtil.getCollectTeaMsg(collectObject
                .getFdImg()))
                .placeholder(R.mipmap.def_community_headimg).centerCrop().into(imageView);
        titleTxt.setText(collectObject.getFdTitle());
        timeTxt.setText(collectObject.getFdTime());
        // The count is concatenated between a fixed view-count label and suffix, so no number
        // formatting is applied.
        viewNumTxt.setText("浏览量：" + collectObject.getFdviewnum() + "次");
    }

    public void bindTeaMsgHidden(CollectObject collectObject) {
        // GONE also frees the line's layout space, and nothing in this class sets it back to
        // visible.
        viewNumTxt.setVisibility(View.GONE);

        com.bumptech.glide.Glide.with(context).load(ImageParameterUtil.getCollectTeaMsg(collectObject
                .getFdImg()))
                .placeholder(R.mipmap.def_community_headimg).centerCrop().into(imageView);
        titleTxt.setText(collectObject.getFdTitle());
        timeTxt.setText(collectObject.getFdTime());
    }
}
