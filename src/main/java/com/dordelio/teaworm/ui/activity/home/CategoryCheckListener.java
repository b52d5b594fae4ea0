/*
 * Reacts to a category chip being toggled in SearchEnterActivity. It stores the checked flag on
 * that category, updates the selected index and refreshes the search hint. When a chip is checked
 * and the search bar already holds text, it reruns the search with that text; it then toggles the
 * soft keyboard.
 */
package com.dordelio.teaworm.ui.activity.home;

import android.text.TextUtils;

import com.dordelio.teaworm.entity.SearchCategoryObject;
import com.dordelio.teaworm.ui.view.FlexibleViewGroup;

class CategoryCheckListener implements FlexibleViewGroup.OnCheckedChangedListener {
    final SearchEnterActivity activity;

    CategoryCheckListener(final SearchEnterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChecked(FlexibleViewGroup viewGroup, int position, boolean isChecked) {
        //设置选中状态
        final SearchCategoryObject category = activity.categories.get(position);
        category.setChecked(isChecked);
        // Toggles the selection. Tapping the already selected position sets the index to -1
        // (none); any other position becomes selected. For example, tapping 2 twice gives 2 and
        // then -1.
        if (position == activity.selectedIndex) {
            activity.selectedIndex = -1;
        } else {
            activity.selectedIndex = position;
        }

        activity.updateSearchHint();

        // Only a newly checked chip triggers a search; unchecking just updates the state and the
        // hint.
        if (isChecked) {
            activity.keyword = activity.searchBar.getSearchText().toString();
            // If the search box is empty, the keyword is stored but no search request is made.
            if (!TextUtils.isEmpty(activity.keyword)) {
                activity.search();
            }
        }

        // This runs on every toggle, whether the chip was checked or unchecked.
        activity.searchBar.toggleSoftKeyboard(true);
    }
}
