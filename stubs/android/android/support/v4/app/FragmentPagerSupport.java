// Part of the stand-ins for the support library's FragmentPagerAdapter and FragmentStatePagerAdapter
// (support-v4): what both do alike. Pages are fragments added to the ViewPager (their container) in one
// FragmentManager transaction per update; the primary page's fragment is the one visible to the user.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

abstract class FragmentPagerSupport extends PagerAdapter {
    final FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private Fragment primaryItem;

    FragmentPagerSupport(FragmentManager fm) {
        fragmentManager = fm;
    }

    /** The transaction of the update under way, begun on first use. */
    FragmentTransaction transaction() {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        return transaction;
    }

    boolean isPrimary(Fragment fragment) {
        return fragment == primaryItem;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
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
