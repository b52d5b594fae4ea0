/*
 * Shows a RecommendFocusDialog only while a flag saved in shared preferences is still set, then
 * clears the flag so later runs skip it.
 */
package com.dordelio.teaworm.ui.fragment;

import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.ui.view.RecommendFocusDialog;
import com.dordelio.teaworm.utils.PreferenceKeys;

class CommunityFocusDialogRunnable implements Runnable {
    final CommunityTabFragment fragment;

    CommunityFocusDialogRunnable(CommunityTabFragment communityTabFragment) {
        fragment = communityTabFragment;
    }

    @Override
    public void run() {
        // A default of true means the dialog shows on the first run, before any value has been
        // stored.
        boolean dialog = SharePrefUtil.getBoolean(fragment.getContext(), PreferenceKeys.firstRecommendKey, true);
        if (dialog) {
            RecommendFocusDialog dialogFragment = new RecommendFocusDialog();
            dialogFragment.show(fragment.getActivity().getFragmentManager(), "blur_sample");
            // Saved only after show is called, so if showing throws, the flag stays true and the
            // next run tries again.
            SharePrefUtil.saveBoolean(fragment.getContext(), PreferenceKeys.firstRecommendKey, false);
        }
    }
}
