/*
 * Looks up views by resource id in a source, stores them in fields of an ArticleDetailActivity,
 * and attaches click listeners to four of them. bind is called with a ButterKnife Finder, and
 * unbind clears what bind stored. Each lookup goes through findRequiredView and then castView, so
 * a missing id or wrong view type fails during binding instead of later. Each listener is built
 * with this binder and the target.
 */
package com.dordelio.teaworm.ui.activity.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.webview.ProgressWebViewX5;
import com.dordelio.teaworm.library.widgets.BottomNavLayout;
import com.dordelio.teaworm.library.widgets.DrawableCenterTextView;
import com.dordelio.teaworm.library.widgets.SwipeableLayout;

public class ArticleDetailActivity$$ViewBinder<T extends ArticleDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. The description string passed with each id names
        // the field or method being bound, so an error for a missing view says which binding
        // failed.
        View view;
        view = finder.findRequiredView(source, R.id.txt_title, "field 'titleTxt'");
        target.titleTxt = (TextView) finder.castView(view, R.id.txt_title, "field 'titleTxt'");
        // This view is both stored in btnFav and given a click listener. The view from
        // findRequiredView gets the listener, and the cast copy goes into the field, so one lookup
        // serves both.
        view = finder.findRequiredView(source, R.id.btn_fav, "field 'btnFav' and method 'onClick'");
        target.btnFav = (ImageView) finder.castView(view, R.id.btn_fav, "field 'btnFav'");
        view.setOnClickListener(
                new ArticleDetailClickListenerOne(this, target)
        );
        view = finder.findRequiredView(source, R.id.layout_swipable, "field 'swipeableLayout'");
        target.swipeableLayout = (SwipeableLayout) finder.castView(view, R.id.layout_swipable, "field 'swipeableLayout'");
        view = finder.findRequiredView(source, R.id.imgbtn_back_swipe, "field 'swipeBack' and method 'onClick'");
        target.swipeBack = (ImageButton) finder.castView(view, R.id.imgbtn_back_swipe, "field 'swipeBack'");
        view.setOnClickListener(
                new ArticleDetailClickListenerTwo(this, target)
        );
        view = finder.findRequiredView(source, R.id.dot_rGroup_swipe, "field 'swipeGroup'");
        target.swipeGroup = (RadioGroup) finder.castView(view, R.id.dot_rGroup_swipe, "field 'swipeGroup'");
        // Like btnFav, swipeFav is stored in a field and given its own listener instance.
        view = finder.findRequiredView(source, R.id.imgbtn_fav_swipe, "field 'swipeFav' and method 'onClick'");
        target.swipeFav = (ImageView) finder.castView(view, R.id.imgbtn_fav_swipe, "field 'swipeFav'");
        view.setOnClickListener(
                new ArticleDetailClickListenerThree(this, target)
        );
        view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = (ViewPager) finder.castView(view, R.id.pager, "field 'pager'");
        view = finder.findRequiredView(source, R.id.layout_home_nav, "field 'layoutHomeNav'");
        target.layoutHomeNav = (BottomNavLayout) finder.castView(view, R.id.layout_home_nav, "field 'layoutHomeNav'");
        view = finder.findRequiredView(source, R.id.bottom_nav_share, "field 'bottomNavShareTxt'");
        target.bottomNavShareTxt = (DrawableCenterTextView) finder.castView(view, R.id.bottom_nav_share, "field 'bottomNavShareTxt'");
        view = finder.findRequiredView(source, R.id.webview, "field 'webviewFrame'");
        target.webviewFrame = (ProgressWebViewX5) finder.castView(view, R.id.webview, "field 'webviewFrame'");
        // imgbtn_back gets only a listener and no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.imgbtn_back, "method 'onClick'");
        view.setOnClickListener(
                new ArticleDetailClickListenerFour(this, target)
        );
    }

    @Override
    public void unbind(T target) {
        target.titleTxt = null;
        target.btnFav = null;
        target.swipeableLayout = null;
        target.swipeBack = null;
        target.swipeGroup = null;
        target.swipeFav = null;
        target.pager = null;
        target.layoutHomeNav = null;
        target.bottomNavShareTxt = null;
        target.webviewFrame = null;
    }
}
