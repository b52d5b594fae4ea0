/*
 * When its release hook runs, opens the add-talk screen from the community fragment; no extras are
 * passed to the new activity.
 */
package com.dordelio.teaworm.ui.fragment;

import com.dordelio.teaworm.listener.BaseLifecycleListener;
import com.dordelio.teaworm.ui.activity.circle.AddTalk2Activity;

class CommunityAddTalkMenuListener extends BaseLifecycleListener {
    final CommunityTabFragment fragment;

    CommunityAddTalkMenuListener(CommunityTabFragment communityTabFragment) {
        fragment = communityTabFragment;
    }

    @Override
    public void release() {
        fragment.readyGo(AddTalk2Activity.class);
    }
}
