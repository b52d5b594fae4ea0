// Stand-in for the support library's android.support.v4.app.FragmentPagerAdapter (support-v4): each page
// is a fragment added to the ViewPager (its container) through the FragmentManager; a page that leaves
// the kept range is detached (its view goes, the fragment stays) and attached again when it comes back.
package android.support.v4.app;

import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends FragmentPagerSupport {

    public FragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String name = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            transaction().attach(fragment);
        } else {
            fragment = getItem(position);
            transaction().add(container.getId(), fragment, name);
        }
        if (!isPrimary(fragment)) {
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        transaction().detach((Fragment) object);
    }
}
