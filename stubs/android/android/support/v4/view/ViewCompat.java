// Stand-in for the support library's android.support.v4.view.ViewCompat (support-v4): the two helpers
// the app calls, done by the framework's own View methods.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    private ViewCompat() {
    }

    public static ViewPropertyAnimatorCompat animate(View view) {
        return new ViewPropertyAnimatorCompat(view);
    }

    public static void setTransitionName(View view, String transitionName) {
        view.setTransitionName(transitionName);
    }
}
