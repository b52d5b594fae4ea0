/*
 * Hides the main fragment's sign button once its animator stops. Both a normal end and a cancel
 * lead to this, so an interrupted animation also leaves the button hidden. Start and repeat events
 * are ignored.
 */
package com.dordelio.teaworm.ui.fragment;

import android.animation.Animator;
import android.view.View;

class SignButtonAnimatorListener
    implements Animator.AnimatorListener
{

    SignButtonAnimatorListener(MainFragment mainFragment)
    {
        fragment = mainFragment;
    }

    @Override
    public void onAnimationCancel(Animator animator)
    {
        fragment.signBtn.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
        fragment.signBtn.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animator)
    {
    }

    @Override
    public void onAnimationStart(Animator animator)
    {
    }

    final MainFragment fragment;
}
