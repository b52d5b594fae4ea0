// Stand-in for the support library's android.support.v4.app.FragmentStatePagerAdapter (support-v4): each
// page is a fragment added to the ViewPager through the FragmentManager and removed when its page is
// destroyed; the adapter keeps the live fragments by position.
package android.support.v4.app;

import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class FragmentStatePagerAdapter extends FragmentPagerSupport {
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public FragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (position < fragments.size() && fragments.get(position) != null) {
            return fragments.get(position);
        }
        FragmentTransaction transaction = transaction();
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
        if (position < fragments.size()) {
            fragments.set(position, null);
        }
        transaction().remove((Fragment) object);
    }
}
