/*
 * Shows weather in a list row. The constructor caches the city, icon, temperature and date views,
 * and bindWeather fills the city, icon and temperature from a WeatherObject.
 */
package com.dordelio.teaworm.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.WeatherObject;

public class WeatherViewHolder extends RecyclerView.ViewHolder {
    Context context;
    TextView cityTxt;
    ImageView weatherIcon;
    TextView tempTxt;
    TextView dateTxt;

    public WeatherViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        cityTxt = (TextView) itemView.findViewById(R.id.txt_weather_city);
        weatherIcon = (ImageView) itemView.findViewById(R.id.img_weather_type);
        tempTxt = (TextView) itemView.findViewById(R.id.txt_weather_temperature);
        dateTxt = (TextView) itemView.findViewById(R.id.txt_weather_date);
    }

    public void bindWeather(WeatherObject weather) {
        // A null weather object leaves the views as they were.
        if (weather != null) {
            cityTxt.setText(weather.getCity());
            // The icon URL is loaded as given, without ImageParameterUtil, with a sunny icon as
            // the placeholder.
            com.bumptech.glide.Glide.with(context)
                    .load(weather.getImgUrl())
                    .placeholder(R.mipmap.date_icon_sunny_normal)
                    .centerCrop()
                    .into(weatherIcon);
            // A Celsius sign is appended to the temperature by concatenation.
            tempTxt.setText(weather.getTemp() + "℃");
        }
    }
}
