// Stand-in for the support library's android.support.v4.view.ViewPropertyAnimatorCompat (support-v4),
// over the framework's ViewPropertyAnimator.
package android.support.v4.view;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public final class ViewPropertyAnimatorCompat {
    private final ViewPropertyAnimator animator;

    ViewPropertyAnimatorCompat(View view) {
        // Keeps the framework animator itself, where the support class holds the view through a
        // weak reference.
        animator = view.animate();
    }

    public ViewPropertyAnimatorCompat setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public ViewPropertyAnimatorCompat setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
        return this;
    }

    public ViewPropertyAnimatorCompat translationY(float value) {
        animator.translationY(value);
        return this;
    }

    public void start() {
        animator.start();
    }

    public void cancel() {
        animator.cancel();
    }
}
