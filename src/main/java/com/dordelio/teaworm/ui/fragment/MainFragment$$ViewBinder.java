package com.dordelio.teaworm.ui.fragment;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.viewpager.CustomViewPager;
import com.dordelio.teaworm.ui.view.BottomNavigationLayout;

public class MainFragment$$ViewBinder<T extends MainFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind (final butterknife.ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.main_viewpager, "field 'mainPager'");
        target.mainPager = finder.castView(view, R.id.main_viewpager, "field 'mainPager'");
        view = finder.findRequiredView(source, R.id.imgbtn_sign, "field 'signBtn' and method 'onSignClick'");
        target.signBtn = finder.castView(view, R.id.imgbtn_sign, "field 'signBtn'");
        view.setOnClickListener(new MainSignClickListener(this, target));
        view = finder.findRequiredView(source, R.id.bottom_layout, "field 'mNavigationLayout'");
        target.mNavigationLayout = finder.castView(view, R.id.bottom_layout, "field 'mNavigationLayout'");
    }

    @Override
    public void unbind (T target) {

        target.mainPager = null;
        target.signBtn = null;
        target.mNavigationLayout = null;
    }
}
