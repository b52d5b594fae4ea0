/*
 * Handles taps on the contacts list. The row at position 0 opens the contacts screen, and any
 * other row starts a private RongIM chat with the tapped contact.
 */
package com.dordelio.teaworm.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.dordelio.teaworm.entity.LinkmanObject;
import com.dordelio.teaworm.ui.activity.message.ContactsActivity;

import io.rong.imkit.RongIM;

class LinkmanItemClickListener
    implements AdapterView.OnItemClickListener
{

    LinkmanItemClickListener(LinkmanFragment linkmanFragment)
    {
        fragment = linkmanFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (position == 0)
            fragment.readyGo(ContactsActivity.class);
        else
        {
            // The list position goes to the adapter unchanged. The chat is addressed by the
            // contact's uid and titled with their nickname.
            LinkmanObject item = (LinkmanObject) fragment.linkmanAdapter.getItem(position);
            RongIM.getInstance().startPrivateChat(fragment.getActivity(), item.getUid(), item.getNickName());
        }
    }

    final LinkmanFragment fragment;
}
