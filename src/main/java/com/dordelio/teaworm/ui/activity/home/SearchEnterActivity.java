/*
 * Lets the user type a keyword and optionally pick one of three categories, then opens a results
 * screen. Categories are built in memory and handed to the button group through
 * SearchCategoryAdapter. The listeners on the search bar and the group work on the shared keyword
 * and selectedIndex fields and call search() and updateSearchHint(). The hint comes from the
 * category, unless a hot word passed in through extras takes its place.
 */
package com.dordelio.teaworm.ui.activity.home;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.SearchCategoryObject;
import com.dordelio.teaworm.ui.adapter.SearchCategoryAdapter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.ui.view.FlexibleViewGroup;
import com.dordelio.teaworm.ui.view.SearchBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于输入关键字，按照类别进行搜索
 *
 * @see SearchResultActivity
 */
public class SearchEnterActivity extends BaseActivity {

    @Bind(R.id.search_bar)
    SearchBarView searchBar;
    @Bind(R.id.btn_group)
    FlexibleViewGroup btnGroup;

    private SearchCategoryAdapter categoryAdapter;

    String keyword;
    private String hotWord;
    List<SearchCategoryObject> categories;
    // -1-全部 0-内容 1-用户 2-茶馆
    int selectedIndex = -1;


    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            if (extras.containsKey("hot")) {
                hotWord = extras.getString("hot");
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViewsAndEvents() {
        // This runs before initCategories. It is fine only because selectedIndex starts at -1, so
        // categories is never read while it is still null.
        updateSearchHint();

        searchBar.setSearchText("");

        // initial categories
        initCategories();

        // SearchBarListener and CategoryCheckListener take this activity and act on it through
        // keyword, selectedIndex and the package-level methods.
        searchBar.setSearchBarListener(new SearchBarListener(this));

        // category change listener
        btnGroup.setOnCheckChangedListener(new CategoryCheckListener(this));

        // set adapter as last
        categoryAdapter = new SearchCategoryAdapter(this, categories);
        btnGroup.setAdapter(categoryAdapter);
    }

    /**
     * Each call appends three entries. Their list positions 0, 1 and 2 are the values
     * selectedIndex takes for content, user and teahouse.
     */
    private void initCategories() {
        if (categories == null) {
            categories = new ArrayList<>();
        }
        categories.add(new SearchCategoryObject("内容", R.drawable.bg_selector_search_cate_content, 0));
        categories.add(new SearchCategoryObject("用户", R.drawable.bg_selector_search_cate_user, 1));
        categories.add(new SearchCategoryObject("茶馆", R.drawable.bg_selector_search_cate_teahouse, 2));
    }

    final void updateSearchHint() {
        // Example: when selectedIndex is 1, the hint becomes "搜索" plus the text of entry 1, which
        // gives "搜索用户". An index of -1 gives "搜索全部". A non-empty hotWord overrides both.
        String text = (selectedIndex > -1 && selectedIndex < 3) ?
                ("搜索" + categories.get(selectedIndex).getText()) : "搜索全部";
        searchBar.setSearchHintText(!TextUtils.isEmpty(hotWord) ? hotWord : text);
    }

    final void search() {
        // Does nothing unless there is a hot word or a typed keyword.
        if (TextUtils.isEmpty(hotWord) && TextUtils.isEmpty(keyword)) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("hot", hotWord);
        // The typed keyword wins, and the hot word is searched only when no keyword was typed.
        bundle.putString("words", TextUtils.isEmpty(keyword) ? hotWord : keyword);
        int type = -1;
        // Category index maps to result type: 0 gives 4, 1 gives 1 and 2 gives 3. These are the
        // same type codes SearchResultActivity uses for content, user and teahouse.
        if (selectedIndex > -1 && selectedIndex < 3) {
            switch (selectedIndex) {
                case 0:
                    type = 4;
                    break;
                case 1:
                    type = 1;
                    break;
                case 2:
                    type = 3;
                    break;
            }
        }

        // A chosen category opens the single-type list with "type" set. With no category (-1), the
        // mixed SearchResultActivity opens instead.
        if (type != -1) {
            bundle.putInt("type", type);
            readyGo(SearchResultListActivity.class, bundle);
        } else {
            readyGo(SearchResultActivity.class, bundle);
        }

        searchBar.toggleSoftKeyboard(false);
    }

    @Override
    protected void onPause() {
        // Hides the keyboard before the activity leaves the foreground.
        searchBar.toggleSoftKeyboard(false);
        super.onPause();
    }

}
