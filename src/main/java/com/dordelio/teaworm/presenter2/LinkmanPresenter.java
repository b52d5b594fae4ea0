/*
 * Presents the contact list for a fragment. The presenter asks its own contact model to load
 * contacts; a list passed to setLinkmen loses contacts without a nickname, gets an index letter
 * per contact from the nickname's pinyin, is sorted, shown and then saved on a new thread. Load
 * errors go straight to the view, and the getters read the model's lists.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.entity.LinkmanObject;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.pinyin.PinyinHelper;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.model.impl.ContactModelImpl;
import com.dordelio.teaworm.ui.fragment.LinkmanFragment;
import com.dordelio.teaworm.utils.ApiClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class LinkmanPresenter implements Presenter {


    private LinkmanFragment view;
    private ContactModelImpl model;
    private PinyinHelper pinyinHelper;
    private LinkmanComparator comparator;

    /**
     * Creates its own model and registers this presenter with it, so initialized() can be called
     * right after construction.
     */
    public LinkmanPresenter(LinkmanFragment view) {

        this.view = view;
        this.model = new ContactModelImpl();
        model.setLinkmanView(this);
        this.pinyinHelper = PinyinHelper.getInstance();
        this.comparator = new LinkmanComparator();
    }

    /**
     * 显示联系人列表
     *
     * @param linkmen
     */
    public void setLinkmen(ArrayList<LinkmanObject> linkmen) {

        // Sorting runs in place before the view gets the list, so the view and the save task share
        // the same filtered, sorted list object.
        sortLinkmen(linkmen);
        view.showLinkmen(linkmen);

        new Thread(new SaveLinkmanTask(this,linkmen)).start();
    }

    public void showLoadError(ApiClient.ErrorType errorType, String msg) {

        view.showLoadError(errorType, msg);
    }

    public ArrayList<LinkmanObject> getLinkmen() {

        return model.getCachedLinkmen();
    }

    /**
     * Position 1 maps to element 0; zero, negatives, positions past the end and a missing list all
     * give null.
     */
    public LinkmanObject getLinkman(int index) {

        LinkmanObject linkmanObj = null;
        if (index > 0) {
            ArrayList<LinkmanObject> linkmanList = model.getLinkmen();
            if (linkmanList != null && index <= linkmanList.size()) {
                linkmanObj = linkmanList.get(index - 1);
            }
        }
        return linkmanObj;
    }

    /**
     * 得到联系人列表的数据
     * @return
     */
    public ArrayList<LinkmanObject> getCachedLinkmen() {
        return model.getLinkmen();
    }

    @Override
    public void initialized() {

        model.loadLinkmen();
    }

    @Override
    public void onDestory() {

    }

    /**
     * 联系人排序
     *
     * @param linkmanList
     * @return
     */
    private ArrayList<LinkmanObject> sortLinkmen(ArrayList<LinkmanObject> linkmanList) {
        // Contacts with an empty nickname are gathered first and removed after the loop, since
        // removing from the list while iterating it would throw.
        ArrayList<LinkmanObject> removeList = new ArrayList<>();
        for (LinkmanObject linkman : linkmanList) {
            if (CommonUtils.isEmpty(linkman.getNickName())) {
                removeList.add(linkman);
            } else {
                String pinyin = pinyinHelper.pinyin4j(linkman.getNickName(), "#");
                // Only the first pinyin character counts: pinyin starting with "zh" gives "Z",
                // while anything outside A-Z, such as a digit, gives "#".
                String sortString = pinyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    linkman.setSortLetters(sortString.toUpperCase());
                } else {
                    linkman.setSortLetters("#");
                }
            }
        }

        linkmanList.removeAll(removeList);
        Collections.sort(linkmanList, comparator);
        return linkmanList;
    }

    class LinkmanComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            LinkmanObject t1 = (LinkmanObject) lhs;
            LinkmanObject t2 = (LinkmanObject) rhs;
            return compareLetters(t1, t2);
        }

        public int compareLetters(LinkmanObject order1, LinkmanObject order2) {
            String key1 = order1.getSortLetters();
            String key2 = order2.getSortLetters();

            // "@" sorts before every other key and "#" after every other key; e.g. "B" against "#"
            // returns -1, so "#" contacts end up last, and other letters compare alphabetically.
            if (key1.equals(key2)) {
                return 0;
            } else if (key1.equals("@") || key2.equals("#")) {
                return -1;
            } else if (key1.equals("#") || key2.equals("@")) {
                return 1;
            }
            return key1.compareTo(key2);
        }

    }

}
