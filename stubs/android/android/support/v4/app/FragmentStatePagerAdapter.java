// Stand-in for the support library's android.support.v4.app.FragmentStatePagerAdapter (support-v4): each
// page is a fragment added to the ViewPager through the FragmentManager and removed when its page is
// destroyed; the adapter keeps the live fragments by position.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentTransaction transaction;
    private Fragment primaryItem;

    public FragmentStatePagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public void startUpdate(ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (position < fragments.size() && fragments.get(position) != null) {
            return fragments.get(position);
        }
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        Fragment fragment = getItem(position);
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        fragment.setUserVisibleHint(false);
        fragments.set(position, fragment);
        transaction.add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        if (position < fragments.size()) {
            fragments.set(position, null);
        }
        transaction.remove((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != primaryItem) {
            if (primaryItem != null) {
                primaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setUserVisibleHint(true);
            }
            primaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitAllowingStateLoss();
            transaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
