/*
 * Binds one search result row: head image, title, time, content and a certification badge. Which
 * result fields feed the title, content and time depends on the search type. The title and content
 * go through SearchTextView.setContentTag together with the search string. The holder builds
 * separate click listeners for the whole row, the title and the content, each given the same
 * position and PositionListener.
 */
package com.dordelio.teaworm.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.SearchResultObject;
import com.dordelio.teaworm.library.widgets.SearchTextView;
import com.dordelio.teaworm.listener.PositionListener;

public class SearchResultHolder extends RecyclerView.ViewHolder {
    private Context context;
    private ImageView headImage;
    private SearchTextView titleText;
    private ImageView certImage;
    private TextView fromText;
    private TextView timeText;
    private SearchTextView contentText;

    public SearchResultHolder(View view) {
        super(view);
        context = view.getContext();

        headImage = (ImageView) view.findViewById(R.id.img_head);
        titleText = (SearchTextView) view.findViewById(R.id.txt_title);
        certImage = (ImageView) view.findViewById(R.id.img_certification);
        fromText = (TextView) view.findViewById(R.id.txt_from);
        timeText = (TextView) view.findViewById(R.id.txt_time);
        contentText = (SearchTextView) view.findViewById(R.id.txt_content);
    }

    /**
     * Does nothing when result is null, so the row keeps whatever it showed before.
     */
    public void bind(SearchResultObject result, int searchType, String searchStr, int position, PositionListener
            listener) {
        if (result != null) {
            // Title, content and time start from the generic fields, with empty or null values
            // turned into "" so setText never receives null.
            String title = TextUtils.isEmpty(result.getTitle()) ? "" : result.getTitle();
            String content = TextUtils.isEmpty(result.getContent()) ? "" : result.getContent();
            String time = TextUtils.isEmpty(result.getTime()) ? "" : result.getTime();

            // Certification "1" shows the personal-vip badge and "2" the business-vip badge. Any
            // other value, including null, hides the badge.
            String certType = result.getCertification();
            if (certType != null && certType.equals("1")) {
                certImage.setVisibility(View.VISIBLE);
                certImage.setImageResource(R.mipmap.comcard_tip_personalvip_normal);
            } else if (certType != null && certType.equals("2")) {
                certImage.setVisibility(View.VISIBLE);
                certImage.setImageResource(R.mipmap.comcard_tip_businessvip_normal);
            } else {
                certImage.setVisibility(View.GONE);
            }

            // The search type can replace the generic fields; any value other than 1, 2 or 3 keeps
            // them.
            switch (searchType) {
                // Type 1 takes the title from the nickname and the content from the description.
                case 1:
                    title = TextUtils.isEmpty(result.getNickName()) ? "" : result.getNickName();
                    content = TextUtils.isEmpty(result.getDescription()) ? "" : result.getDescription();
                    break;
                // Type 2 only replaces the title with the nickname and keeps the generic content
                // and time.
                case 2:
                    title = TextUtils.isEmpty(result.getNickName()) ? "" : result.getNickName();
                    break;
                // Type 3 takes the title from the name and the content from the description, and
                // shows the city name in the time slot. For example, a city name of "Hangzhou"
                // appears where the time would be.
                case 3:
                    title = TextUtils.isEmpty(result.getName()) ? "" : result.getName();
                    content = TextUtils.isEmpty(result.getDescription()) ? "" : result.getDescription();
                    time = TextUtils.isEmpty(result.getCityName()) ? "" : result.getCityName();
                    break;
                default:
                    break;
            }

            Glide.with(context).load(result.getHeadImg()).placeholder(R.mipmap.def_community_headimg).centerCrop().crossFade()
                    .into(headImage);
            // The search string is passed along so SearchTextView can use it together with the
            // displayed text.
            titleText.setContentTag(title, searchStr);
            timeText.setText(time);
            contentText.setContentTag(content, searchStr);

            // With a null listener no listeners are attached, and any set by an earlier bind stay
            // on the recycled views.
            if (listener != null) {
                itemView.setOnClickListener(new SearchItemClickListener(this, listener, position));
                titleText.setOnClickListener(new SearchTitleClickListener(this, listener, position));
                contentText.setOnClickListener(new SearchContentClickListener(this, listener, position));
            }
        }
    }
}
