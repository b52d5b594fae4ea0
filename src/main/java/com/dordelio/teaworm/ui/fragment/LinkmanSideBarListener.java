/*
 * Scrolls the contacts list to the first entry under the letter touched on the side index bar. A
 * letter with no entries gives position -1 and leaves the list where it is.
 */
package com.dordelio.teaworm.ui.fragment;

import com.dordelio.teaworm.library.widgets.SlideBar;

class LinkmanSideBarListener
    implements SlideBar.OnTouchingLetterChangedListener
{

    LinkmanSideBarListener(LinkmanFragment linkmanFragment)
    {
        fragment = linkmanFragment;
    }

    @Override
    public void onTouchingLetterChanged(String s)
    {

        int position = fragment.linkmanAdapter.getPositionForSection(s.charAt(0));
        if (position != -1)
        {
            fragment.sortListView.setSelection(position);
        }
    }

    final LinkmanFragment fragment;
}
