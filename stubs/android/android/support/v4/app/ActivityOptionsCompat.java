// Stand-in for the support library's android.support.v4.app.ActivityOptionsCompat (support-v4), over the
// framework's ActivityOptions.
package android.support.v4.app;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Bundle;
import android.view.View;

public class ActivityOptionsCompat {
    private final ActivityOptions options;

    private ActivityOptionsCompat(ActivityOptions options) {
        this.options = options;
    }

    public static ActivityOptionsCompat makeScaleUpAnimation(View source, int startX, int startY,
                                                             int startWidth, int startHeight) {
        return new ActivityOptionsCompat(
                ActivityOptions.makeScaleUpAnimation(source, startX, startY, startWidth, startHeight));
    }

    public static ActivityOptionsCompat makeSceneTransitionAnimation(Activity activity, View sharedElement,
                                                                     String sharedElementName) {
        return new ActivityOptionsCompat(
                ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement, sharedElementName));
    }

    public Bundle toBundle() {
        return options.toBundle();
    }
}
