// Stand-in for the support library's android.support.v4.app.FragmentTransaction (support-v4): a framework
// transaction on the host fragments of the support fragments it is given.
package android.support.v4.app;

public class FragmentTransaction {
    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        transaction.add(FragmentManager.hostOf(fragment), tag);
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        transaction.add(containerViewId, FragmentManager.hostOf(fragment));
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        transaction.add(containerViewId, FragmentManager.hostOf(fragment), tag);
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, FragmentManager.hostOf(fragment));
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        transaction.remove(FragmentManager.hostOf(fragment));
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        transaction.detach(FragmentManager.hostOf(fragment));
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        transaction.attach(FragmentManager.hostOf(fragment));
        return this;
    }

    public int commit() {
        return transaction.commit();
    }

    public int commitAllowingStateLoss() {
        return transaction.commitAllowingStateLoss();
    }
}
