/*
 * Binds the teahouse fragment's views from a layout source and wires its click handlers. bind
 * looks up each required view by id, casts it to the field's type and stores it on the fragment.
 * The city text and the map image get listeners that call back into the fragment. unbind clears
 * the stored view fields so they stop pointing at the old views.
 */
package com.dordelio.teaworm.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

public class TeahouseFragment$$ViewBinder<T extends TeahouseFragment>
    implements ButterKnife.ViewBinder<T>
{

    public TeahouseFragment$$ViewBinder()
    {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T teahouseFragment, Object source)
    {
        teahouseFragment.teaRecyclerView = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.tea_recycleview, "field 'teaRecyclerView'"), R.id.tea_recycleview, "field 'teaRecyclerView'");
        // The city view is looked up once. It serves both as the cityTxt field and as the click
        // target for the location handler.
        View cityView = (View)finder.findRequiredView(source, R.id.city_txt, "field 'cityTxt' and method 'onCityLocationClick'");
        teahouseFragment.cityTxt = (TextView)finder.castView(cityView, R.id.city_txt, "field 'cityTxt'");
        cityView.setOnClickListener(new TeahouseCityLocationClickListener(this, teahouseFragment));
        teahouseFragment.bga = (BGARefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.bga_layout, "field 'bga'"), R.id.bga_layout, "field 'bga'");
        ((View)finder.findRequiredView(source, R.id.map_img, "method 'onMapView'")).setOnClickListener(new TeahouseMapClickListener(this, teahouseFragment));
    }

    @Override
    public void unbind(T teahouseFragment)
    {
        // The listeners set in bind stay on their views; only the fragment's fields are cleared
        // here.
        teahouseFragment.teaRecyclerView = null;
        teahouseFragment.cityTxt = null;
        teahouseFragment.bga = null;
    }
}
