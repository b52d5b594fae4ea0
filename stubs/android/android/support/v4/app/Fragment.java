// Stand-in for the support library's android.support.v4.app.Fragment (support-v4). The framework's own
// android.app.FragmentManager runs it: each support fragment is added there through a framework host
// fragment (FragmentManager.HostFragment) that hands it every lifecycle call. It cannot extend
// android.app.Fragment itself, whose final getActivity()/getParentFragment()/getChildFragmentManager()
// return the framework types while callers (Glide 3.7.0's bytecode among them) expect the support ones.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** The framework fragment that stands for this one in the framework FragmentManager. */
    FragmentManager.HostFragment host;
    private Bundle arguments;
    private boolean userVisibleHint = true;
    private FragmentManager childFragmentManager;

    public Fragment() {
    }

    public static Fragment instantiate(Context context, String fname) {
        return instantiate(context, fname, null);
    }

    public static Fragment instantiate(Context context, String fname, Bundle args) {
        try {
            Fragment fragment = (Fragment) context.getClassLoader().loadClass(fname).getConstructor().newInstance();
            if (args != null) {
                args.setClassLoader(fragment.getClass().getClassLoader());
                fragment.setArguments(args);
            }
            return fragment;
        } catch (ReflectiveOperationException e) {
            // The support library throws Fragment.InstantiationException, a RuntimeException
            // subclass, which this stub does not define; here a plain RuntimeException is thrown.
            throw new RuntimeException("Unable to instantiate fragment " + fname
                    + ": make sure class name exists, is public, and has an empty constructor that is public", e);
        }
    }

    /**
     * Stores the bundle at any time in this stub; the support library throws IllegalStateException
     * when the fragment is already active and its state has been saved.
     */
    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final FragmentActivity getActivity() {
        return host == null ? null : (FragmentActivity) host.getActivity();
    }

    public Context getContext() {
        return host == null ? null : host.getContext();
    }

    public final Resources getResources() {
        return requireHost().getResources();
    }

    public final CharSequence getText(int resId) {
        return getResources().getText(resId);
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public View getView() {
        return host == null ? null : host.getView();
    }

    /** The manager this fragment was added to: its parent's child manager, or the activity's. */
    public final FragmentManager getFragmentManager() {
        if (host == null || !host.isAdded()) {
            return null;
        }
        Fragment parent = getParentFragment();
        return parent != null ? parent.getChildFragmentManager() : getActivity().getSupportFragmentManager();
    }

    public final FragmentManager getChildFragmentManager() {
        if (childFragmentManager == null) {
            childFragmentManager = new FragmentManager(requireHost().getChildFragmentManager());
        }
        return childFragmentManager;
    }

    public final Fragment getParentFragment() {
        android.app.Fragment parent = host == null ? null : host.getParentFragment();
        return FragmentManager.supportFragmentOf(parent);
    }

    public final int getId() {
        return host == null ? 0 : host.getId();
    }

    public final String getTag() {
        return host == null ? null : host.getTag();
    }

    public final boolean isAdded() {
        return host != null && host.isAdded();
    }

    public final boolean isDetached() {
        return host != null && host.isDetached();
    }

    public final boolean isRemoving() {
        return host != null && host.isRemoving();
    }

    public final boolean isResumed() {
        return host != null && host.isResumed();
    }

    public final boolean isHidden() {
        return host != null && host.isHidden();
    }

    public final boolean isVisible() {
        return host != null && host.isVisible();
    }

    /** Set by the pager adapters: whether the page showing this fragment is the one the user sees. */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only stores the flag in this stub. In the support library the hint also defers starting
        // an added fragment the user cannot see, and starts it once it becomes visible.
        userVisibleHint = isVisibleToUser;
    }

    public boolean getUserVisibleHint() {
        return userVisibleHint;
    }

    public void startActivity(Intent intent) {
        requireHost().startActivity(intent);
    }

    public void startActivity(Intent intent, Bundle options) {
        requireHost().startActivity(intent, options);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        requireHost().startActivityForResult(intent, requestCode);
    }

    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        requireHost().startActivityForResult(intent, requestCode, options);
    }

    private FragmentManager.HostFragment requireHost() {
        if (host == null || host.getActivity() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        return host;
    }

    // Lifecycle, called by the host fragment in the framework's order.

    public void onAttach(Context context) {
        if (context instanceof Activity) {
            onAttach((Activity) context);
        }
    }

    public void onAttach(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        sb.append('{').append(Integer.toHexString(System.identityHashCode(this)));
        if (getId() != 0) {
            sb.append(" id=0x").append(Integer.toHexString(getId()));
        }
        if (getTag() != null) {
            sb.append(' ').append(getTag());
        }
        return sb.append('}').toString();
    }
}
