// Stand-in for the support library's android.support.v4.app.FragmentManager (support-v4): a view of the
// framework's android.app.FragmentManager in which each support Fragment stands as a HostFragment.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FragmentManager {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    final android.app.FragmentManager frameworkManager;

    FragmentManager(android.app.FragmentManager frameworkManager) {
        this.frameworkManager = frameworkManager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(frameworkManager.beginTransaction());
    }

    public boolean executePendingTransactions() {
        return frameworkManager.executePendingTransactions();
    }

    public Fragment findFragmentById(int id) {
        return supportFragmentOf(frameworkManager.findFragmentById(id));
    }

    public Fragment findFragmentByTag(String tag) {
        return supportFragmentOf(frameworkManager.findFragmentByTag(tag));
    }

    static Fragment supportFragmentOf(android.app.Fragment fragment) {
        return fragment instanceof HostFragment ? ((HostFragment) fragment).fragment : null;
    }

    static HostFragment hostOf(Fragment fragment) {
        if (fragment.host == null) {
            HostFragment host = new HostFragment();
            Bundle state = new Bundle();
            state.putString(HostFragment.KEY_CLASS, fragment.getClass().getName());
            state.putBundle(HostFragment.KEY_ARGUMENTS, fragment.getArguments());
            host.setArguments(state);
            host.fragment = fragment;
            fragment.host = host;
        }
        return fragment.host;
    }

    /**
     * A {@code <fragment>} tag naming a support fragment: the fragment goes into a FrameLayout that takes
     * the tag's id and place. Returns null for anything else (a framework fragment inflates as usual).
     */
    View inflateFragment(Context context, AttributeSet attrs) {
        String name = attrs.getAttributeValue(null, "class");
        if (name == null) {
            name = attrs.getAttributeValue(ANDROID_NS, "name");
        }
        if (name == null) {
            return null;
        }
        try {
            if (!Fragment.class.isAssignableFrom(context.getClassLoader().loadClass(name))) {
                return null;
            }
        } catch (ClassNotFoundException e) {
            return null;
        }
        int id = attrs.getAttributeResourceValue(ANDROID_NS, "id", View.NO_ID);
        String tag = attrs.getAttributeValue(ANDROID_NS, "tag");
        // A parent container's id does not count here, unlike the support library, which also
        // accepts a `<fragment>` tag without android:id or android:tag when its parent has an id.
        if (id == View.NO_ID && tag == null) {
            throw new IllegalArgumentException(attrs.getPositionDescription()
                    + ": Must specify unique android:id or android:tag for " + name);
        }
        FrameLayout container = new FrameLayout(context);
        container.setId(id != View.NO_ID ? id : View.generateViewId());
        Fragment fragment = id != View.NO_ID ? findFragmentById(id) : null;
        if (fragment == null && tag != null) {
            fragment = findFragmentByTag(tag);
        }
        if (fragment == null) {
            // The fragment is added by an ordinary transaction and gets no onInflate call, while
            // the support library marks a layout fragment as coming from layout, calls its
            // onInflate with the tag's attributes and puts the fragment's own view in the tag's
            // place rather than inside a wrapping FrameLayout.
            beginTransaction().add(container.getId(), Fragment.instantiate(context, name), tag).commitAllowingStateLoss();
        }
        return container;
    }

    /**
     * The framework fragment that carries one support fragment through the framework FragmentManager.
     * When the framework re-creates it (restored state), it makes its support fragment again by name.
     */
    public static class HostFragment extends android.app.Fragment {
        static final String KEY_CLASS = "android:support:fragment";
        static final String KEY_ARGUMENTS = "android:support:arguments";

        Fragment fragment;

        public HostFragment() {
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (fragment == null) {
                fragment = Fragment.instantiate(context, getArguments().getString(KEY_CLASS),
                        getArguments().getBundle(KEY_ARGUMENTS));
                fragment.host = this;
            }
            fragment.onAttach(context);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            fragment.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return fragment.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            fragment.onViewCreated(view, savedInstanceState);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            fragment.onActivityCreated(savedInstanceState);
        }

        @Override
        public void onStart() {
            super.onStart();
            fragment.onStart();
        }

        @Override
        public void onResume() {
            super.onResume();
            fragment.onResume();
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            fragment.onHiddenChanged(hidden);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            fragment.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            fragment.onSaveInstanceState(outState);
        }

        @Override
        public void onPause() {
            super.onPause();
            fragment.onPause();
        }

        @Override
        public void onStop() {
            super.onStop();
            fragment.onStop();
        }

        @Override
        public void onLowMemory() {
            super.onLowMemory();
            fragment.onLowMemory();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            fragment.onDestroyView();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            fragment.onDestroy();
        }

        @Override
        public void onDetach() {
            super.onDetach();
            fragment.onDetach();
        }

        @Override
        public String toString() {
            return "HostFragment{" + fragment + "}";
        }
    }
}
