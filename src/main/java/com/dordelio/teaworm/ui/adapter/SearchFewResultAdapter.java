/*
 * Lists search results. The title and content text of each row come from different fields
 * depending on resultType and are rendered through SearchTextView together with the current
 * keyword. The adapter owns its result list: replaceResults clears and appends, appendResults adds
 * to the end, and both call notifyDataSetChanged. getView reuses rows through a holder stored as
 * the tag, sets a certification badge from the result's code, loads the head image, and attaches
 * title and content click listeners built with the result. Set resultType and keyword before rows
 * are bound, because getView reads them at bind time.
 */
package com.dordelio.teaworm.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.SearchResultObject;
import com.dordelio.teaworm.library.widgets.SearchTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Comments:少结果
 */
public class SearchFewResultAdapter extends BaseAdapter {
    /**
     * Never null: it starts empty and is changed in place, so getResults hands out the live list.
     */
    private List<SearchResultObject> results = new ArrayList<>();
    private Context context;
    /**
     * Chooses the field mapping in getView. Values 1, 2 and 3 have cases; any other value leaves
     * the result's own title, content and time in place.
     */
    private int resultType;
    /**
     * Sent with each text to setContentTag; changing it affects only rows bound afterwards, since
     * no notify follows.
     */
    private String keyword;
    SearchResultClickListener clickListener;

    public SearchFewResultAdapter(Context context) {
        this.context=context;
    }

    public void setClickListener(SearchResultClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public List<SearchResultObject> getResults() {
        return results;
    }

    public void clearResults() {
        results.clear();
        notifyDataSetChanged();
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Clears, then appends the new results; the argument must be non-null because addAll throws on
     * null.
     */
    public void replaceResults(List<SearchResultObject> results) {
        clearResults();
        appendResults(results);
        notifyDataSetChanged();
    }

    public void appendResults(List<SearchResultObject> results) {
        this.results.addAll(results);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SearchResultHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_search_result, parent, false);
            holder = new SearchResultHolder();
            holder.headImage = (ImageView) view.findViewById(R.id.img_head);
            holder.titleText = (SearchTextView) view.findViewById(R.id.txt_title);
            holder.certificationImage = (ImageView) view.findViewById(R.id.img_certification);
            holder.fromText = (TextView) view.findViewById(R.id.txt_from);
            holder.timeText = (TextView) view.findViewById(R.id.txt_time);
            holder.contentText = (SearchTextView) view.findViewById(R.id.txt_content);
            // The inflate call has already returned a view here, so the tag is always set on a new
            // row.
            if (view != null) {
                view.setTag(holder);
            }
        } else {
            holder = (SearchResultHolder) view.getTag();
        }

        // getItem indexes the list directly, so result is null only if the list itself holds a
        // null entry.
        SearchResultObject result = (SearchResultObject) getItem(position);
        if (result != null) {
            // Null or empty fields become "", so the text views never get null.
            String title = TextUtils.isEmpty(result.getTitle()) ? "" : result.getTitle();
            String content = TextUtils.isEmpty(result.getContent()) ? "" : result.getContent();
            String time = TextUtils.isEmpty(result.getTime()) ? "" : result.getTime();
            String cer = result.getCertification();
            // Code "1" shows the personal badge and "2" the business badge; any other value, null
            // included, hides it. Every branch sets visibility because rows are recycled.
            if (cer != null && cer.equals("1")) {
                holder.certificationImage.setVisibility(View.VISIBLE);
                holder.certificationImage.setImageResource(R.mipmap.comcard_tip_personalvip_normal);
            } else if (cer != null && cer.equals("2")) {
                holder.certificationImage.setVisibility(View.VISIBLE);
                holder.certificationImage.setImageResource(R.mipmap.comcard_tip_businessvip_normal);
            } else {
                holder.certificationImage.setVisibility(View.GONE);
            }

            // The type replaces the defaults: type 1 shows nickname and description; type 2
            // replaces only the title with the nickname; type 3 shows name and description and
            // puts the city name in the time slot.
            switch (resultType) {
                case 1:
                    title = TextUtils.isEmpty(result.getNickName()) ? "" : result.getNickName();
                    content = TextUtils.isEmpty(result.getDescription()) ? "" : result.getDescription();

                    break;
                case 2:
                    title = TextUtils.isEmpty(result.getNickName()) ? "" : result.getNickName();
                    break;
                case 3:
                    title = TextUtils.isEmpty(result.getName()) ? "" : result.getName();
                    content = TextUtils.isEmpty(result.getDescription()) ? "" : result.getDescription();
                    time = TextUtils.isEmpty(result.getCityName()) ? "" : result.getCityName();
                    break;
            }

            // The head image URL is loaded as given, with centre crop and a placeholder.
            com.bumptech.glide.Glide.with(context).load(result.getHeadImg()).placeholder(R.mipmap.def_community_headimg).centerCrop().crossFade().into(holder.headImage);
            holder.titleText.setContentTag(title, keyword);
            holder.timeText.setText(time);
            holder.contentText.setContentTag(content, keyword);

            // Title and content get separate listener objects, both built with this adapter and
            // the current result; fromText is never filled in here.
            holder.titleText.setOnClickListener(new SearchFewResultClickListener(this, result));
            holder.contentText.setOnClickListener(new SearchFewResultItemClickListener(this, result));
        }

        return view;
    }

    class SearchResultHolder {
        ImageView headImage;
        SearchTextView titleText;
        ImageView certificationImage;
        TextView fromText;
        TextView timeText;
        SearchTextView contentText;
    }

    /**
     * Receives the result whose row was tapped.
     */
    public interface SearchResultClickListener {
        void onResultClick(SearchResultObject result);
    }
}
