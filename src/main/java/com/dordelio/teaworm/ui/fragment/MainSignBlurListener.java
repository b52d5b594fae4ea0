/*
 * Shows the fragment tagged "sign_user" on the main fragment's activity when released, reusing an
 * existing one or creating one bound to the sign button.
 */
package com.dordelio.teaworm.ui.fragment;

import android.app.FragmentTransaction;

import com.dordelio.teaworm.listener.BaseLifecycleListener;

class MainSignBlurListener extends BaseLifecycleListener {
    @Override
    public void release()
    {
        SignBlurFragment existingFragment = (SignBlurFragment)fragment.getActivity().getFragmentManager().findFragmentByTag("sign_user");
        SignBlurFragment signFragment;
        if (existingFragment == null)
            signFragment = new SignBlurFragment(fragment.signBtn);
        else
            signFragment = existingFragment;
        FragmentTransaction fragmentTransaction = fragment.getActivity().getFragmentManager().beginTransaction();
        if (existingFragment == null)
        {
            // Adding only a new instance stops repeated releases from registering a second
            // fragment under the same tag.
            fragmentTransaction.add(signFragment, "sign_user");
        }
        fragmentTransaction.show(signFragment);
        // Commits even after the activity saved its state, though the change may then be lost.
        fragmentTransaction.commitAllowingStateLoss();
    }

    MainSignBlurListener(MainFragment mainFragment)
    {
        fragment = mainFragment;
    }

    final MainFragment fragment;
}
