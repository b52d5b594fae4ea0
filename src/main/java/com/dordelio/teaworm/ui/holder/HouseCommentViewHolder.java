/*
 * Binds one tea house comment into a list row: nickname, time, star grade, text and a grid of
 * attached pictures. The constructor looks up the row's views once. Each call to bind fills them
 * and gives the grid a new CommentImageAdapter, whose PictureClickListener opens the picture
 * viewer at the tapped image.
 */
package com.dordelio.teaworm.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.HouseComObject;
import com.dordelio.teaworm.library.widgets.GradeShowView;
import com.dordelio.teaworm.library.widgets.NoScrollGridview;
import com.dordelio.teaworm.listener.ConfirmListener;
import com.dordelio.teaworm.ui.adapter.CommentImageAdapter;

public class HouseCommentViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-visible so PictureClickListener can start the picture viewer from this row's
     * context.
     */
    Context        context;
    private TextView                 nameText;
    private TextView                 timeText;
    private GradeShowView gradeView;
    private TextView                 contentText;
    private NoScrollGridview         imageGrid;

    public HouseCommentViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        nameText = (TextView) itemView.findViewById(R.id.txt_uname);
        timeText = (TextView) itemView.findViewById(R.id.txt_time);
        gradeView = (GradeShowView) itemView.findViewById(R.id.grade_view);
        contentText = (TextView) itemView.findViewById(R.id.txt_content);
        imageGrid = (NoScrollGridview) itemView.findViewById(R.id.grid_view_img);
    }

    public void bind(HouseComObject object, ConfirmListener confirmListener, int position, int columns,
                     int totalCount) {
        // A null comment skips every update, so a recycled row keeps the content of its earlier
        // bind.
        if (object != null) {
            nameText.setText(object.getNickName());
            timeText.setText(object.getTime());
            // The star value is rounded to a whole level, so 3.5 shows 4 stars and 3.4 shows 3.
            gradeView.setLevel(Math.round(object.getStarNum()));
            contentText.setText(object.getContent());
            CommentImageAdapter imageAdapter = new CommentImageAdapter(object.getImgs(), context, columns, new
                    PictureClickListener
                    (this, object));
            imageGrid.setAdapter(imageAdapter);
            imageAdapter.notifyDataSetChanged();
        }
    }
}
