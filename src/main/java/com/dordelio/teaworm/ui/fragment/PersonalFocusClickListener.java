/*
 * Forwards debounced clicks from the view binder to the personal fragment's toFocus along with the
 * clicked view; the debouncing base class filters rapid repeats before doClick runs.
 */
package com.dordelio.teaworm.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalFocusClickListener extends DebouncingOnClickListener {
    PersonalFocusClickListener(PersonalFragment$$ViewBinder binder, PersonalFragment personalFragment)
    {
        this.binder = binder;
        this.fragment = personalFragment;
    }

    @Override
    public void doClick(View view)
    {
        fragment.toFocus(view);
    }

    final PersonalFragment$$ViewBinder binder;
    final PersonalFragment fragment;

}
