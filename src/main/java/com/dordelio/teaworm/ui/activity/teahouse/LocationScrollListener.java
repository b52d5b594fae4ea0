/*
 * Keeps a floating section header in step with the city list as it scrolls. The header text comes
 * from the first visible row. When the row after it starts a new section, the header is pushed up
 * by a negative top margin so the next section appears to shove it off. The header views, the
 * section lookups and selectedIndex are shared with LocationActivity. selectedIndex remembers the
 * last first visible row, so the title is not recomputed on every callback.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.CityItemObject;

class LocationScrollListener implements AbsListView.OnScrollListener {
  final LocationActivity activity;

  LocationScrollListener(LocationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrollStateChanged(AbsListView absListView, int i) {

  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {

    //当前的分区
    int section = activity.getSectionForPosition(firstVisibleItem);
    //下一个分区
    int nextSection = activity.getSectionForPosition(firstVisibleItem + 1);
    //下一个分区首次出现的位置
    int nextSecPosition = activity.getPositionForSection(nextSection);

    // Rows 0 and 1 get fixed string titles; later rows show the sort letter of their section's
    // first item.
    if (firstVisibleItem == 0) {
      activity.title.setText(activity.getString(R.string.letters_location));
    } else if (firstVisibleItem == 1) {
      activity.title.setText(activity.getString(R.string.letters_hot_city));
    } else if (firstVisibleItem != activity.selectedIndex) {
      // Runs only when the first visible row has changed: the margin is reset to 0 before
      // retitling, so a header pushed up inside the previous section snaps back into place.
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.titleLayout.getLayoutParams();
      params.topMargin = 0;
      activity.titleLayout.setLayoutParams(params);
      CityItemObject item = activity.presenter.getCityItem(activity.getPositionForSection(section));
      if (item != null) {
        activity.title.setText(item.getSortLetters());
      }
    }

				/*
         * 滚动到第一条记录、第二条记录，　与头部与第一条记录一致
				 */
    if (firstVisibleItem == 0 || firstVisibleItem == 1 || nextSecPosition == firstVisibleItem + 1) {
      // The push applies on rows 0 and 1, and when the next row begins a new section. Example:
      // with a 40 px header and the top child's bottom at 25, topMargin becomes -15 and the header
      // slides up 15 px. Once the bottom reaches 40 or more, the margin returns to 0.
      View childView = view.getChildAt(0);
      if (childView != null) {
        int titleHeight = activity.titleLayout.getHeight();
        int bottom = childView.getBottom();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.titleLayout.getLayoutParams();
        float src = bottom - titleHeight;
        if (bottom < titleHeight) {
          params.topMargin = (int) src;
          activity.titleLayout.setLayoutParams(params);
        } else {
          // Layout is requested only when the margin actually changes, which avoids a relayout on
          // every scroll event.
          if (params.topMargin != 0) {
            params.topMargin = 0;
            activity.titleLayout.setLayoutParams(params);
          }
        }
      }
    }

    // Recorded last, so the next callback can tell whether the first visible row moved.
    activity.selectedIndex = firstVisibleItem;
  }
}
