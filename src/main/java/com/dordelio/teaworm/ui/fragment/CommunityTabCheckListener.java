/*
 * Forwards each radio-group change to the community fragment, passing the checked button's id
 * unchanged to selectTab.
 */
package com.dordelio.teaworm.ui.fragment;

import android.widget.RadioGroup;

class CommunityTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final CommunityTabFragment fragment;

    CommunityTabCheckListener(CommunityTabFragment communityTabFragment) {
        fragment = communityTabFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        fragment.selectTab(i);
    }
}
