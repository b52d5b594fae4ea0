/*
 * Binds one focus entry to a RecyclerView row: the constructor looks up the row's views once, and
 * bind refills them from a FocusObject each time the row is reused. bind routes clicks on the row
 * and on the follow label to the caller's ValueChangeListener, loads the head image with Glide,
 * and shows either a date, a follow label or neither.
 */
package com.dordelio.teaworm.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.FocusObject;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;
import com.dordelio.teaworm.library.widgets.RoundImageView;
import com.dordelio.teaworm.listener.ValueChangeListener;
import com.dordelio.teaworm.utils.ToastUtils;

public class FocusViewHolder2 extends RecyclerView.ViewHolder {
    private Context context;
    private LinearLayout focusLayout;
    TextView nickName;
    RoundImageView headPhoto;
    TextView userMsg;
    TextView time;
    TextView addFocus;
    ImageView userTag;

    public FocusViewHolder2(View itemView) {
        super(itemView);
        context = itemView.getContext();
        focusLayout = ((LinearLayout) itemView.findViewById(R.id.layout_focus));
        headPhoto = ((RoundImageView) itemView.findViewById(R.id.img_personal_focus_headPhoto));
        userTag = ((ImageView) itemView.findViewById(R.id.img_home_user_tag));
        nickName = ((TextView) itemView.findViewById(R.id.txt_personal_focus_nickName));
        userMsg = ((TextView) itemView.findViewById(R.id.txt_personal_focus_userMsg));
        time = ((TextView) itemView.findViewById(R.id.txt_focus_time));
        addFocus = ((TextView) itemView.findViewById(R.id.txt_add_focus));
    }

    /**
     * showTime takes priority over showAdd: when showTime is true the follow label stays hidden
     * whatever showAdd says; position is handed to the follow click so the listener can tell which
     * row was tapped.
     */
    public void bind(FocusObject focusObject, boolean showTime, boolean showAdd, ValueChangeListener listener, int position) {
        this.focusLayout.setOnClickListener(new FocusClickListener(this, listener, focusObject));

        com.bumptech.glide.Glide.with(this.context)
                .load(ImageParameterUtil.getContactHeadImg(focusObject
                        .getHeadImg()))
                .placeholder(
                        R.mipmap.def_community_headimg).centerCrop().crossFade().into(this.headPhoto);

        this.nickName.setText(focusObject.getNickName());

        this.userMsg.setText(focusObject.getInfo());
        ToastUtils.setCertificationIcon(userTag, focusObject.getCertification());
        if (showTime) {
            time.setText(focusObject.getDate());

            time.setVisibility(View.VISIBLE);
            addFocus.setVisibility(View.GONE);
        } else {
            time.setVisibility(View.GONE);
            if (showAdd) {
                addFocus.setVisibility(View.VISIBLE);
                // Only the string "1" counts as already followed; getIsFocus must not return null
                // here, since equals is called on it.
                if (focusObject.getIsFocus()
                        .equals("1")) {
                    addFocus.setText("已关注");
                    addFocus.setEnabled(false);
                } else {
                    addFocus.setText("+关注");
                    addFocus.setEnabled(true);
                    // A recycled row may keep this listener when it is later bound to a followed
                    // item, but that branch disables the label, so the listener does not receive
                    // clicks.
                    addFocus.setOnClickListener(new PositionClickListener(this, listener, position));
                }
            } else {
                addFocus.setVisibility(View.GONE);
            }
        }
    }
}
