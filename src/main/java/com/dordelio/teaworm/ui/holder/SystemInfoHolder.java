/*
 * Binds a system message row, showing its content, an optional talk detail line and a date header.
 * The date header is shown only when it differs from the previous row's time, so consecutive
 * messages that share a time appear grouped under one header.
 */
package com.dordelio.teaworm.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.SystemInfoObject;
import com.dordelio.teaworm.library.utils.CommonUtils;

public class SystemInfoHolder extends RecyclerView.ViewHolder {
    private TextView contentText;
    private TextView timeText;
    private TextView talkDetailText;

    public SystemInfoHolder(View itemView) {
        super(itemView);

        contentText = (TextView) itemView.findViewById(R.id.txt_info);
        timeText = (TextView) itemView.findViewById(R.id.txt_info_time);
        talkDetailText = (TextView) itemView.findViewById(R.id.txt_talkdetail);
    }

    /**
     * prev is the item before this one, or null for the first row; when it is given, its time must
     * be non-null.
     */
    public void bind(SystemInfoObject prev, SystemInfoObject data, int position) {
        contentText.setText(data.getContent());
        // An empty detail hides the line with GONE, so it takes no space.
        if (CommonUtils.isEmpty(data.getTalkDetail())) {
            talkDetailText.setVisibility(View.GONE);
        } else {
            talkDetailText.setVisibility(View.VISIBLE);
            talkDetailText.setText(data.getTalkDetail());
        }

        if (prev != null && prev.getTime().equalsIgnoreCase(data.getTime())) {
            timeText.setVisibility(View.GONE);
        } else {
            timeText.setVisibility(View.VISIBLE);
            String originTimeString = data.getTime();
            try {
                // An eight-character time in yyyyMMdd form becomes yyyy-MM-dd; times of any other
                // length leave the text as it was.
                if (originTimeString.length() == 8) {
                    String yearString = originTimeString.substring(0, 4);
                    String monthString = originTimeString.substring(4, 6);
                    String dayString = originTimeString.substring(6);
                    originTimeString = yearString + "-" + monthString + "-" + dayString;
                    timeText.setText(originTimeString);
                }
            } catch (Error e) {
                timeText.setText(originTimeString);
            }
        }
    }
}
