/*
 * Keeps a pinned section title above the alphabetical contacts list in step with scrolling. Each
 * scroll event maps the first visible row to its section and hides the title at the top of the
 * list. The title's letter is updated only when the first row changes. The title is shifted upward
 * while the next section's header comes into view.
 */
package com.dordelio.teaworm.ui.fragment;

import android.view.View;
import android.widget.AbsListView;

import com.dordelio.teaworm.entity.LinkmanObject;

class LinkmanScrollListener
    implements AbsListView.OnScrollListener
{

    LinkmanScrollListener(LinkmanFragment linkmanFragment)
    {
        fragment = linkmanFragment;
    }

    @Override
    public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // Nothing is done until the fragment has a presenter, because the title text is read from
        // it.
        if (fragment.linkmanPresenter != null)
        {
            int section = fragment.getSectionForPosition(firstVisibleItem);
            int nextSection = fragment.getSectionForPosition(firstVisibleItem + 1);
            // nextSectionPosition is the first row of the section after the top row. When it
            // equals firstVisibleItem + 1, the next header is the second visible row.
            int nextSectionPosition = fragment.getPositionForSection(nextSection);
            // Row 0 hides the pinned title; any later row shows it.
            if (firstVisibleItem == 0)
            {
                fragment.titleLayout.setVisibility(View.GONE);
            } else
            {
                fragment.titleLayout.setVisibility(View.VISIBLE);
                // lastSection holds the previous first visible row. The margin reset and the text
                // lookup therefore run only when the top row changes, not on every scroll event.
                if (firstVisibleItem != fragment.lastSection)
                {
                    android.view.ViewGroup.MarginLayoutParams titleParams = (android.view.ViewGroup.MarginLayoutParams)fragment.titleLayout.getLayoutParams();
                    // A leftover upward shift from an earlier push is cleared before the new
                    // letter is shown.
                    titleParams.topMargin = 0;
                    fragment.titleLayout.setLayoutParams(titleParams);
                    // The letter comes from the contact at the first row of the top row's section.
                    // It is left unchanged if the presenter returns no contact there.
                    int sectionPosition = fragment.getPositionForSection(section);
                    LinkmanObject linkmanObject = fragment.linkmanPresenter.getLinkman(sectionPosition);
                    if (linkmanObject != null)
                        fragment.title.setText(linkmanObject.getSortLetters());
                }
            }
            // push the pinned title up while the next section header scrolls in
            if (firstVisibleItem == 0 || nextSectionPosition == firstVisibleItem + 1)
            {
                int titleHeight = fragment.titleLayout.getHeight();
                // getChildAt(0) is the top visible view. It is null when the list has no children,
                // and the push step is then skipped.
                View firstChild = listView.getChildAt(0);
                if (firstChild != null)
                {
                    int bottom = firstChild.getBottom();
                    android.view.ViewGroup.MarginLayoutParams layoutParams = (android.view.ViewGroup.MarginLayoutParams)fragment.titleLayout.getLayoutParams();
                    // Example: with a 40 px title and the top child's bottom at 25 px, topMargin
                    // becomes -15, so the title slides up with the child. Once the bottom reaches
                    // 40 or more, the margin goes back to 0. That reset is skipped if the margin
                    // is already 0.
                    if (bottom < titleHeight)
                    {
                        layoutParams.topMargin = bottom - titleHeight;
                        fragment.titleLayout.setLayoutParams(layoutParams);
                    } else
                    if (layoutParams.topMargin != 0)
                    {
                        layoutParams.topMargin = 0;
                        fragment.titleLayout.setLayoutParams(layoutParams);
                    }
                }
            }
            fragment.lastSection = firstVisibleItem;
            return;
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView listView, int scrollState)
    {
    }

    final LinkmanFragment fragment;
}
