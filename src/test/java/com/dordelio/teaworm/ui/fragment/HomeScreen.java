package com.dordelio.teaworm.ui.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.HomePageObject;
import com.dordelio.teaworm.ui.adapter.HomeAdapter;

import org.robolectric.shadows.ShadowLooper;

/** Finding what the Home tab shows, as a user sees it: its list, the menu's items, a list item by its title. */
public final class HomeScreen {

    private HomeScreen() {
    }

    /** The home list, once the feed has arrived. */
    public static RecyclerView list(Activity main) throws Exception {
        View home = (View) main.findViewById(R.id.tab_xt_home).getParent();
        AppTestSupport.waitFor(() -> home.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) home.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 1);
        return (RecyclerView) home.findViewById(R.id.recycler_view);
    }

    /** The home menu's item with the name. */
    public static View menuItem(Activity main, String name) throws Exception {
        RecyclerView list = list(main);
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        ViewGroup menu = (ViewGroup) list.findViewById(R.id.tab_imgTxt_home);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (name.equals(text(menu.getChildAt(i), R.id.txt_item_tabs))) {
                return menu.getChildAt(i);
            }
        }
        throw new AssertionError("no menu item " + name);
    }

    /** The list item with the title, scrolled into view. */
    public static View item(Activity main, String title) throws Exception {
        RecyclerView list = list(main);
        HomeAdapter adapter = (HomeAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItems().size(); i++) {
            HomePageObject item = adapter.getItems().get(i);
            if (title.equals(item.getTitle())) {
                list.scrollToPosition(i + 1);
                ShadowLooper.idleMainLooper();
                for (int c = 0; c < list.getChildCount(); c++) {
                    if (title.equals(text(list.getChildAt(c), R.id.txt_item_title))) {
                        return list.getChildAt(c);
                    }
                }
            }
        }
        throw new AssertionError("no list item " + title);
    }

    public static String text(View parent, int id) {
        View view = parent.findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }
}
