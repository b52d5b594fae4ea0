/*
 * Assigns the comment list and its refresh layout from the inflated layout to the fragment's
 * fields by id. It fails with the field named if either id is missing, and it nulls both fields
 * again when unbound.
 */
package com.dordelio.teaworm.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

public class CommentFragment$$ViewBinder<T extends CommentFragment> implements ButterKnife.ViewBinder<T> {
    @Override 
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.comment_view_pager, "field 'commentView'");
        target.commentView = finder.castView(view, R.id.comment_view_pager, "field 'commentView'");
        view = finder.findRequiredView(source, R.id.bga_layout, "field 'bga'");
        target.bga = finder.castView(view, R.id.bga_layout, "field 'bga'");
    }

    @Override public void unbind(T target) {
        target.commentView = null;
        target.bga = null;
    }
}
