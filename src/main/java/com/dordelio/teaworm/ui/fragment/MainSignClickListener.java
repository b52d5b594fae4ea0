/*
 * Forwards clicks on the main fragment's sign view to onSignClick. The DebouncingOnClickListener
 * base filters out repeat clicks before doClick runs.
 */
package com.dordelio.teaworm.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainSignClickListener extends DebouncingOnClickListener {
    MainSignClickListener(MainFragment$$ViewBinder binder, MainFragment mainFragment)
    {
        this.binder = binder;
        this.fragment = mainFragment;
    }

    @Override
    public void doClick(View view)
    {
        fragment.onSignClick();
    }

    final MainFragment$$ViewBinder binder;
    final MainFragment fragment;

}
