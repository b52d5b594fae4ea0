/*
 * Bottom bar for a detail page that inflates view_bottom_nav_layout into itself and binds four
 * labels: time, like, comment and share. Like, comment and share route their clicks through the
 * one onClick to an OnBottomClickListener, and the time label is display only. The like state is
 * kept in mLiked and mirrored in the like label's selected flag and left icon, so setLiked keeps
 * all three in step.
 */
package com.dordelio.teaworm.library.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordelio.teaworm.library.R;

/**
 * 详情页底部栏: 时间、点赞、评论、分享, 点击回调 {@link OnBottomClickListener}
 */
public class BottomNavLayout extends LinearLayout implements View.OnClickListener {

    private final TextView mTimeTxt;
    private final TextView mLikeTxt;
    private final TextView mCommentTxt;
    private final TextView mShareTxt;
    private boolean mLiked;
    private OnBottomClickListener mListener;

    public BottomNavLayout(Context context) {
        this(context, null);
    }

    public BottomNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // attachToRoot is true, so the inflated views are added to this horizontal LinearLayout,
        // and the findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.view_bottom_nav_layout, this, true);
        mTimeTxt = (TextView) findViewById(R.id.bottom_nav_time);
        mLikeTxt = (TextView) findViewById(R.id.bottom_nav_like);
        mCommentTxt = (TextView) findViewById(R.id.bottom_nav_comment);
        mShareTxt = (TextView) findViewById(R.id.bottom_nav_share);
        mLikeTxt.setOnClickListener(this);
        mCommentTxt.setOnClickListener(this);
        mShareTxt.setOnClickListener(this);
    }

    public void setOnBottomClickListener(OnBottomClickListener listener) {
        mListener = listener;
    }

    public void setTime(String time) {
        mTimeTxt.setText(time);
    }

    public void setLike(String like) {
        mLikeTxt.setText(like);
    }

    public void setComment(String comment) {
        mCommentTxt.setText(comment);
    }

    public void setShare(String share) {
        mShareTxt.setText(share);
    }

    public void setLiked(boolean liked) {
        mLiked = liked;
        mLikeTxt.setSelected(liked);
        // The chosen icon goes on the left, and the zeros clear any top, right and bottom
        // drawables.
        mLikeTxt.setCompoundDrawablesWithIntrinsicBounds(
                liked ? R.drawable.ic_bottom_like_selected : R.drawable.ic_bottom_like_normal, 0, 0, 0);
    }

    public boolean isLike() {
        return mLiked;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a click does nothing at all, not even toggling the like state.
        if (mListener == null) {
            return;
        }
        // Views are matched by identity against the three bound labels, and clicks from any other
        // view are ignored.
        if (v == mLikeTxt) {
            // 点赞/取消点赞: the listener reads the new state from isLike()
            setLiked(!mLiked);
            mListener.onLike();
        } else if (v == mCommentTxt) {
            mListener.onComment();
        } else if (v == mShareTxt) {
            mListener.onShare();
        }
    }

    public interface OnBottomClickListener {
        void onLike();

        void onComment();

        void onShare();
    }
}
