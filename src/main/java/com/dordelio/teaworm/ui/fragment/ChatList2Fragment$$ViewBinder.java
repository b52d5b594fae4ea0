/*
 * Looks up the list and refresh-layout views by id in the inflated layout and assigns them to the
 * fragment's fields. findRequiredView fails when an id is absent, naming the field in the message,
 * and castView converts the view to the field's declared type.
 */
package com.dordelio.teaworm.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

public class ChatList2Fragment$$ViewBinder<T extends ChatList2Fragment> implements ButterKnife.ViewBinder<T> {
    @Override 
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.chat_list_recycler, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.chat_list_recycler, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.chat_list_bga, "field 'bgaLayout'");
        target.bgaLayout = finder.castView(view, R.id.chat_list_bga, "field 'bgaLayout'");
    }

    /**
     * Clearing both fields drops the fragment's references to the old view hierarchy once it is
     * unbound.
     */
    @Override public void unbind(T target) {
        target.recyclerView = null;
        target.bgaLayout = null;
    }
}
