// Stand-in for the support library's android.support.v4.app.FragmentActivity (support-v4): a framework
// Activity whose support FragmentManager is a view of its own framework FragmentManager, and whose
// layouts may hold <fragment> tags naming support fragments.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FragmentActivity extends Activity {
    private FragmentManager supportFragmentManager;

    public FragmentManager getSupportFragmentManager() {
        if (supportFragmentManager == null) {
            supportFragmentManager = new FragmentManager(getFragmentManager());
        }
        return supportFragmentManager;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if ("fragment".equals(name)) {
            View container = getSupportFragmentManager().inflateFragment(context, attrs);
            if (container != null) {
                return container;
            }
        }
        return super.onCreateView(parent, name, context, attrs);
    }

    // The fragments of the layout's <fragment> tags are added once their containers are in the window.

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        getFragmentManager().executePendingTransactions();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        getFragmentManager().executePendingTransactions();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        getFragmentManager().executePendingTransactions();
    }
}
