/*
 * When its release hook runs, opens the message screen from the community fragment and then posts
 * an event on the default EventBus.
 */
package com.dordelio.teaworm.ui.fragment;

import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.listener.BaseLifecycleListener;
import com.dordelio.teaworm.ui.activity.MessageActivity;

import de.greenrobot.event.EventBus;

class CommunityMessageMenuListener extends BaseLifecycleListener {
    final CommunityTabFragment fragment;

    CommunityMessageMenuListener(CommunityTabFragment communityTabFragment) {
        fragment = communityTabFragment;
    }

    @Override
    public void release() {
        fragment.readyGo(MessageActivity.class);
        // Posted after navigation starts; subscribers get code 38 with false as its data.
        EventBus.getDefault().post(new EventCenter<>(38, false));
    }
}
