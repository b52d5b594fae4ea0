/*
 * Shows contacts in a list grouped by sort letter, with a touchable letter sidebar and a sticky
 * section header. initViewsAndEvents wires the sidebar and adapter, shows a loading dialog and
 * creates ContactsPresenter. The presenter holds the contact lists, and showContacts and
 * showPermissionDenied are the entry points for results. A section is identified by the character
 * code of a contact's first sort letter, and SectionScrollListener uses that mapping on each
 * scroll to relabel the header and slide it up.
 */
package com.dordelio.teaworm.ui.activity.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.ContactsObject;
import com.dordelio.teaworm.library.widgets.SlideBar;
import com.dordelio.teaworm.presenter2.ContactsPresenter;
import com.dordelio.teaworm.ui.adapter.ContactsAdapter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.BaseUIView;

import java.util.ArrayList;

public class ContactsActivity extends BaseActivity implements SectionIndexer,BaseUIView {


    @Bind(R.id.title_txt)
    protected TextView titleText;


    @Bind(R.id.layout_linkman)
    protected LinearLayout linkLayout;

    @Bind(R.id.sidrbar)
    protected SlideBar sideBar;

    @Bind(R.id.text_letter)
    protected TextView letterText;

    @Bind(R.id.contacts_list)
    protected ListView sortListView;

    @Bind(R.id.title_layout)
    protected LinearLayout titleLayout;

    @Bind(R.id.title_layout_catalog)
    protected TextView title;

    @Bind(R.id.empty_relative)
    protected LinearLayout emptyLayout;


    ContactsAdapter adapter;
    ContactsPresenter presenter;


    @Override
    protected void initViewsAndEvents() {

        titleText.setText(getString(R.string.title_contacts));


        //sidebar部分配置
        sideBar.setTextView(letterText);
        // The listener reads adapter, which is assigned below; touches arrive only after this
        // method has finished.
        sideBar.setOnTouchingLetterChangedListener(new SlideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //改变第一个可见项的val
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no contact starts with the touched letter, so the list keeps its
                // position.
                if (position != -1) {
                    sortListView.setSelection(position);
                }

            }
        });


        //数据及列表初始化
        adapter = new ContactsAdapter(this);
        adapter.setOnItemClickListener(new ContactsItemClickListener(this));

        sortListView.setAdapter(adapter);

        showDialogLoading("", true);

        presenter = new ContactsPresenter(this);
        presenter.initialized();
    }


    public ContactsAdapter getAdapter(){

        return adapter;
    }

    public void showContacts(ArrayList<ContactsObject> arrayList) {

        // A null or empty list only reveals the empty layout; the adapter keeps its old contents
        // and no scroll listener is attached.
        if (arrayList == null || arrayList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            //绑定数据源
            adapter.setContacts(arrayList);
            adapter.notifyDataSetChanged();
            // Each call installs a new SectionScrollListener whose lastPosition is -1, so the
            // header is relabeled on the next scroll.
            sortListView.setOnScrollListener(new SectionScrollListener());
        }
    }

    public void showPermissionDenied() {
        // Dismisses the loading dialog shown in initViewsAndEvents before the toast.
        showDiadlogDismiss();

        ToastUtils.show("没有权限");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_contacts;
    }

    @Override
    protected LinearLayout getTopLayout() {
        return ButterKnife.findById(this, R.id.top_layout);
    }

    @OnClick(R.id.back_imgbtn)
    protected void onBackClick() {

        finish();

    }


    /**
     * Keeps titleLayout showing the current section's letter and pushes it upward as the top row's
     * bottom edge passes above the header's height.
     */
    class SectionScrollListener implements AbsListView.OnScrollListener {

        /**
         * First visible position from the previous callback; the initial -1 forces an update on
         * the first call.
         */
        private int lastPosition = -1;


        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            int section = getSectionForPosition(firstVisibleItem);
            int nextSecPosition = getPositionForSection(getSectionForPosition(firstVisibleItem + 1));

            // Header text and margin are reset only when the first visible row changes, not on
            // every scrolled pixel.
            if (firstVisibleItem != lastPosition) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout
                        .getLayoutParams();
                params.topMargin = 0;
                titleLayout.setLayoutParams(params);
                // With sort letters A, A, B and row 1 on top, the section is the code of 'A', so
                // contact 0 supplies the label.
                ContactsObject linkman = presenter.getContact(getPositionForSection(section));
                if (linkman != null) {
                    title.setText(linkman.getSortLetters());
                }
            }


            // True when the section of the row below the top one first appears at the top row
            // (letters A, B, B with row 1 on top), or when the list is at row 0.
            if (nextSecPosition == firstVisibleItem || firstVisibleItem == 0) {
                // 当到达一组Item的最后一个时，处理悬浮的View随着滑动的移除。
                View childView = view.getChildAt(0);
                if (childView != null) {
                    int titleHeight = titleLayout.getHeight();
                    int bottom = childView.getBottom();
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) titleLayout
                            .getLayoutParams();

                    if (bottom < titleHeight) {
                        // A child bottom of 30 px with a 50 px header gives a top margin of -20,
                        // shifting the header up by 20 px.
                        float pushedDistance = bottom - titleHeight;
                        mlp.topMargin = (int) pushedDistance;
                        titleLayout.setLayoutParams(mlp);
                    } else {
                        // Resets only when needed, which avoids a layout request on every scroll
                        // event.
                        if (mlp.topMargin != 0) {
                            mlp.topMargin = 0;
                            titleLayout.setLayoutParams(mlp);
                        }
                    }
                }

            }

            lastPosition = firstVisibleItem;
        }

    }


    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    @Override
    public int getPositionForSection(int section) {
        ArrayList<ContactsObject> arrayList = presenter.getRegisteredList();
        for (int i = 0; i < arrayList.size(); i++) {
            String sortStr = arrayList.get(i).getSortLetters();
            // Upper-casing lets a lowercase letter match: 'b' becomes 'B', code 66, so section 66
            // returns that row.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    @Override
    public int getSectionForPosition(int position) {
        ContactsObject contacts = presenter.getContact(position);
        if (contacts != null) {
            // Returns the raw character code of the first sort letter, such as 65 for 'A'; the
            // method returns -1 when the presenter has no contact at the position.
            int code = (int) contacts.getSortLetters().charAt(0);
            return code;
        }
        return -1;
    }

}
