// Stand-in for the support design library's android.support.design.widget.AppBarLayout: the bar on top
// of a CoordinatorLayout, a vertical LinearLayout of its children.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
