/*
 * When its release hook runs, shows a SignBlurFragment dialog from the home fragment's activity.
 */
package com.dordelio.teaworm.ui.fragment;

import android.view.View;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.listener.BaseLifecycleListener;

class HomeSignMenuListener extends BaseLifecycleListener {
    final HomeFragment fragment;

    HomeSignMenuListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void release() {
        // The sign button is looked up in the activity's layout and handed to the dialog's
        // constructor.
        View v = fragment.getActivity().findViewById(R.id.imgbtn_sign);
        SignBlurFragment dialogFragment = new SignBlurFragment(v);
        dialogFragment.show(fragment.getActivity().getFragmentManager(), "sign_user");
    }
}
