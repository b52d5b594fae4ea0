/*
 * Base holder for home-feed rows that adds a date or weather header above the row content. The
 * five-argument bindItem from ItemCallback fills the layout_fill container by comparing the
 * current item with the previous one, using weather data only for the first row. It then calls the
 * abstract three-argument bindItem, which subclasses implement to fill their own views. Subclasses
 * use the shared context field for inflating and loading images.
 */
package com.dordelio.teaworm.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.HomePageObject;
import com.dordelio.teaworm.entity.WeatherObject;
import com.dordelio.teaworm.listener.PositionListener;
import com.dordelio.teaworm.library.utils.DateUtils;

public abstract class HomeItemHolder extends RecyclerView.ViewHolder implements ItemCallback {

    Context context;
    LinearLayout layoutFill;

    public HomeItemHolder(View view) {
        super(view);
        context = view.getContext();
        layoutFill = (LinearLayout) view.findViewById(R.id.layout_fill);
    }

    @Override
    public void bindItem(Object curItem, Object preItem, Object weatherObject, int position, PositionListener listener) {
        HomePageObject curObject = (HomePageObject) curItem;
        HomePageObject preObject = (HomePageObject) preItem;
        WeatherObject weatherObject1 = (WeatherObject) weatherObject;
        if (curObject != null) {
            // The container is cleared first because holders are reused and each inflate below
            // adds views to it; without this, headers from earlier bindings would pile up.
            layoutFill.removeAllViews();
            // The first row always gets a header. It gets the weather header when its createTime
            // falls on today, and the plain date header otherwise.
            if (position == 0) {//加载日期布局
                if (curObject != null && DateUtils.isToday(curObject.getCreateTime())) {//显示天气信息
                    layoutFill.setVisibility(View.VISIBLE);
                    View view = LayoutInflater.from(context).inflate(R.layout.view_weather, layoutFill, true);
                    TextView txt_weather_city = (TextView) view.findViewById(R.id.txt_weather_city);
                    ImageView img_weather_type = (ImageView) view.findViewById(R.id.img_weather_type);
                    TextView txt_weather_temperature = (TextView) view.findViewById(R.id.txt_weather_temperature);
                    TextView txt_weather_date = (TextView) view.findViewById(R.id.txt_weather_date);
                    // Without weather data, the weather header is still inflated and shown, but
                    // its views keep their layout defaults.
                    if (weatherObject1 != null) {
                        txt_weather_city.setText(weatherObject1.getCity());
                        com.bumptech.glide.Glide.with(context).load(weatherObject1.getImgUrl()).into(img_weather_type);
                        txt_weather_temperature.setText(weatherObject1.getTemp() + "℃");
                        txt_weather_date.setText(curObject.getCreateTime());
                    }
                } else {
                    layoutFill.setVisibility(View.VISIBLE);
                    View view = LayoutInflater.from(context).inflate(R.layout.view_date, layoutFill, true);
                    TextView dateTxt = (TextView) view.findViewById(R.id.txt_item_date);
                    dateTxt.setText(curObject.getCreateTime());
                }
            } else if (position > 0 && curObject != null && preObject != null) {
                if (!curObject.getCreateTime().equals(preObject.getCreateTime())) {//加载日期布局
                    layoutFill.setVisibility(View.VISIBLE);
                    View view = LayoutInflater.from(context).inflate(R.layout.view_date, layoutFill, true);
                    TextView dateTxt = (TextView) view.findViewById(R.id.txt_item_date);
                    dateTxt.setText(curObject.getCreateTime());
                } else {
                    layoutFill.setVisibility(View.GONE);
                }
            }
            // The subclass binding runs only for a non-null current item, after the header is
            // settled.
            bindItem(curItem, position, listener);
        }
    }

    @Override
    public abstract void bindItem(Object item, int position, PositionListener listener);
}
