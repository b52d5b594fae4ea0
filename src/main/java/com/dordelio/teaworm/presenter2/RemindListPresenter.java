/*
 * Loads and prepares a list of reminder entries for RemindListActivity. initialized() posts the
 * user's token to ApiConfig.myFocusOnPath, passing this presenter to the response callback, which
 * a handler also holds. The activity reads entries with getRemind and getRemindList, and filters
 * them by nickname text or pinyin prefix. sortRemind gives each entry an uppercase initial letter
 * or "#" and orders the list with RemindComparator. onDestory clears the view and cancels any
 * pending request.
 */
package com.dordelio.teaworm.presenter2;

import android.os.Handler;
import android.text.TextUtils;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.RemindObject;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.pinyin.PinyinHelper;
import com.dordelio.teaworm.ui.activity.circle.RemindListActivity;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ApiConfig;
import com.dordelio.teaworm.utils.RemindComparator;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class RemindListPresenter implements Presenter {
    /**
     * The simple class name serves as the request tag, so onDestory can cancel exactly the
     * requests sent by initialized().
     */
    public final String TAG = getClass().getSimpleName();
    Handler handler = new RemindListHandler(this);
    RemindListActivity view;
    ArrayList<RemindObject> remindList;
    private PinyinHelper mHelper;
    private RemindComparator mComparator;
    private ApiClient requestHelper;

    public RemindListPresenter(RemindListActivity view) {
        this.view = view;
        mHelper = PinyinHelper.getInstance();
        mComparator = new RemindComparator();
        requestHelper = new ApiClient();
    }

    @Override
    public void initialized() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TeawormApplication.getInstance()
                    .getToken());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // The request goes out even if adding the token failed, in which case the body carries no
        // token.
        requestHelper.sendJsonRequest(ApiConfig.myFocusOnPath,
                jsonObject, new RemindResponseCallback(this), TAG);
    }

    public RemindObject getRemind(int position) {
        // Returns null when no list has been set or the position is past the end; a negative
        // position still reaches get and throws.
        return remindList != null && position < remindList.size() ? remindList
                .get(position) : null;
    }

    public ArrayList<RemindObject> getRemindList() {
        return remindList;
    }

    /**
     * 根据输入框中的值来过滤数据
     */
    public ArrayList<RemindObject> filterRemind(
            String filterStr) {
        ArrayList<RemindObject> filterDateList;
        if (remindList == null) {
            return new ArrayList<>();
        }
        if (TextUtils.isEmpty(filterStr)) {
            // An empty filter returns the stored list itself, so the sort below reorders
            // remindList in place.
            filterDateList = remindList;
        } else {
            filterDateList = new ArrayList<>();
            filterDateList.clear();
            for (RemindObject sortModel : remindList) {
                String name = sortModel.getNickName();
                // Matches if the nickname contains the text or its pinyin starts with it; both
                // checks are case-sensitive.
                if (name.indexOf(filterStr.toString()) != -1 || mHelper.pinyin4j(name, "#")
                        .startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, mComparator);
        return filterDateList;
    }


    ArrayList<RemindObject> sortRemind(ArrayList<RemindObject> remindList) {
        int size = remindList.size();
        for (int i = 0; i < size; i++) {
            RemindObject remindObject = remindList.get(i);
            // 汉字转换成拼音
            String nickName = remindObject.getNickName();
            String pinyin = mHelper.pinyin4j(nickName, "#");
            // Takes the first pinyin character, so pinyin "zhang" gives "Z", while a leading digit
            // or symbol fails the [A-Z] check and gets "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                remindObject.setSortLetters(sortString.toUpperCase());
            } else {
                remindObject.setSortLetters("#");
            }
        }
        // The list is sorted in place, and the caller gets back the same list object.
        Collections.sort(remindList, mComparator);
        return remindList;
    }

    @Override
    public void onDestory() {
        // Clearing the view reference after destroy avoids holding the activity.
        view = null;
        requestHelper.cancelByTag(TAG);
    }

}
