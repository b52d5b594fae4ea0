// Stand-in for the support library's android.support.v4.view.animation.LinearOutSlowInInterpolator
// (support-v4): the Material "decelerate" curve, a cubic Bezier through (0,0), (0,0), (0.2,1), (1,1).
package android.support.v4.view.animation;

import android.view.animation.PathInterpolator;

public class LinearOutSlowInInterpolator extends PathInterpolator {
    public LinearOutSlowInInterpolator() {
        super(0f, 0f, 0.2f, 1f);
    }
}
