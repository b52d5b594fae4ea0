/*
 * Forwards debounced clicks from the view binder to the teahouse fragment's onCityLocationClick
 * along with the clicked view; rapid repeats are filtered by the debouncing base class.
 */
package com.dordelio.teaworm.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TeahouseCityLocationClickListener extends DebouncingOnClickListener {
    TeahouseCityLocationClickListener(TeahouseFragment$$ViewBinder binder, TeahouseFragment teahouseFragment)
    {
        this.binder = binder;
        this.fragment = teahouseFragment;
    }

    @Override
    public void doClick(View view)
    {
        fragment.onCityLocationClick(view);
    }

    final TeahouseFragment$$ViewBinder binder;
    final TeahouseFragment fragment;

}
