/*
 * Shows one tea house row and can also serve as a ValueCallback. The constructor caches the logo,
 * name, badges, scope, location, distance and grade views. Both bindData and the onValue callback
 * end in the same fill logic, and only onValue with a listener attaches a row click handler that
 * reports the given position. contentLayout, locationTxt and gradeView are public so other code
 * can reach them directly.
 */
package com.dordelio.teaworm.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.callback.ValueCallback;
import com.dordelio.teaworm.entity.TeahouseItemObject;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;
import com.dordelio.teaworm.library.widgets.GradeShowView;
import com.dordelio.teaworm.listener.PositionListener;

public class TeahouseViewHolder extends RecyclerView.ViewHolder implements ValueCallback {
    private Context context;

    public LinearLayout contentLayout;
    private ImageView logoImg;
    private TextView nameTxt;
    private ImageView businessImg;
    private ImageView freeImg;
    private ImageView brewImg;
    private TextView scopeTxt;
    public TextView locationTxt;
    private TextView distanceTxt;
    public GradeShowView gradeView;

    public TeahouseViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        contentLayout = (LinearLayout) itemView.findViewById(R.id.content_layout);
        logoImg = (ImageView) itemView.findViewById(R.id.teahouse_logo_img);
        nameTxt = (TextView) itemView.findViewById(R.id.teahouse_name_txt);
        businessImg = (ImageView) itemView.findViewById(R.id.teahouse_business_img);
        freeImg = (ImageView) itemView.findViewById(R.id.teahouse_free_img);
        brewImg = (ImageView) itemView.findViewById(R.id.teahouse_brew_img);
        scopeTxt = (TextView) itemView.findViewById(R.id.teahouse_scope_txt);
        locationTxt = (TextView) itemView.findViewById(R.id.teahouse_location_txt);
        distanceTxt = (TextView) itemView.findViewById(R.id.teahouse_distance_txt);
        gradeView = (GradeShowView) itemView.findViewById(R.id.grade_view);
    }

    public void bindData(Object object) {
        // Position -1 and a null listener mean the row is filled but no click handler is set.
        onValue(object, -1, null);
    }

    @Override
    public void onValue(Object object, int position, PositionListener listener) {
        // The cast throws ClassCastException for any other type. A null object passes the cast and
        // is skipped below.
        TeahouseItemObject teahouse = (TeahouseItemObject) object;
        if (teahouse != null) {
            nameTxt.setText(teahouse.getName());
            scopeTxt.setText(teahouse.getScope());
            locationTxt.setText(teahouse.getLocation());
            distanceTxt.setText(teahouse.getDistance());
            // The grade widget takes the level straight from the item.
            gradeView.setLevel(teahouse.getLevel());

            // The icon URL goes through ImageParameterUtil.getCollect, like the collect holders,
            // and crossFade blends from the placeholder when loading completes.
            com.bumptech.glide.Glide.with(context)
                    .load(ImageParameterUtil.getCollect(teahouse.getIconUrl()))
                    .placeholder(R.mipmap.def_community_headimg)
                    .centerCrop()
                    .crossFade()
                    .into(logoImg);
            // Without a listener, no new handler is attached.
            if (listener != null) {
                contentLayout.setOnClickListener(new TeahouseClickListener(this, listener, position));
            }
        }
    }

}
