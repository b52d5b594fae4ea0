/*
 * Shows one collected video. The constructor caches the duration, title and play-count text views
 * plus a round cover image, and bindVideo fills them from a CollectObject, loading the cover
 * through ImageParameterUtil.getCollect with Glide.
 */
package com.dordelio.teaworm.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.CollectObject;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;
import com.dordelio.teaworm.library.widgets.RoundImageView;

public class CollectVideoViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    TextView durationTxt;
    TextView titleTxt;
    TextView playNumTxt;
    RoundImageView videoImg;
    public CollectVideoViewHolder(View itemView) {
        super(itemView);
        context= itemView.getContext();
        durationTxt= (TextView) itemView.findViewById(R.id.txt_fddurTime);
        titleTxt= (TextView) itemView.findViewById(R.id.txt_video_fdTitle);
        playNumTxt= (TextView) itemView.findViewById(R.id.txt_fdplayNum);
        videoImg= (RoundImageView) itemView.findViewById(R.id.img_video_fdImg);

    }
    public void bindVideo(CollectObject video){
        // The placeholder shows until Glide finishes, and centerCrop fills the round view.
        com.bumptech.glide.Glide.with(context).load(ImageParameterUtil.getCollect(video.getFdImg())).placeholder(R.mipmap.def_community_headimg)
                .centerCrop().into(videoImg);
        // Duration and play count are concatenated into fixed labels as they come from the object,
        // with no formatting or unit conversion here.
        durationTxt.setText("时长："+video.getFddurtime());
        titleTxt.setText(video.getFdTitle());
        playNumTxt.setText("播放次数："+video.getFdplayNum()+"次");
    }
}
