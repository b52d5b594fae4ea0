/*
 * Model behind the contacts, linkman, system-message and message-tip screens. Each request method
 * builds a JSON body with the user's token and sends it with a dedicated callback, which writes
 * results into this object's fields and calls one of its four presenters. The presenters are set
 * separately through setters or onBind. Each must be set before its callback's response arrives,
 * because the callbacks call them directly.
 */
package com.dordelio.teaworm.model.impl;

import android.os.Handler;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.ContactsObject;
import com.dordelio.teaworm.entity.LinkmanObject;
import com.dordelio.teaworm.entity.SystemInfoObject;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.ItemActionListener;
import com.dordelio.teaworm.presenter2.ContactsPresenter;
import com.dordelio.teaworm.presenter2.LinkmanPresenter;
import com.dordelio.teaworm.presenter2.MessagePresenter;
import com.dordelio.teaworm.presenter2.SystemInfoPresenter;
import com.dordelio.teaworm.utils.ApiConfig;
import com.dordelio.teaworm.utils.PreferenceKeys;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactModelImpl extends BaseModel implements ItemActionListener {

    /**
     * Null until getCachedContacts finds a cached JSON string; nothing shown here assigns it
     * otherwise.
     */
    private ArrayList<ContactsObject> contacts;
    private Handler handler = new ContactHandler(this);
    /**
     * Null until getCachedLinkmen finds a cache or LinkmanListCallback replaces it with a freshly
     * parsed list on success.
     */
    ArrayList<LinkmanObject> linkmen;
    /**
     * Starts empty so SystemInfoCallback can clear and append to it without a null check; it
     * accumulates pages across onUpdate calls.
     */
    ArrayList<SystemInfoObject> systemInfos = new ArrayList<>();

    /**
     * Used by PhoneListCallback and BlockCallback.
     */
    ContactsPresenter phoneView;
    LinkmanPresenter linkmanView;
    SystemInfoPresenter systemInfoView;
    /**
     * Set through onBind and used only by MsgTipCallback.
     */
    MessagePresenter msgTipView;

    public void setPhoneView(ContactsPresenter phoneView) {
        this.phoneView = phoneView;
    }

    public void setSystemInfoView(SystemInfoPresenter systemInfoView) {
        this.systemInfoView = systemInfoView;
    }

    @Override
    public void onBind(MessagePresenter presenter) {
        msgTipView = presenter;
    }

    public LinkmanPresenter getLinkmanView() {
        return linkmanView;
    }

    public void setLinkmanView(LinkmanPresenter linkmanView) {
        this.linkmanView = linkmanView;
    }

    @Override
    public void onUpdate(int nextPage, int pageSize) {
        JSONObject param = new JSONObject();
        try {
            param.put("token", TeawormApplication.getInstance().getToken());
            param.put("pageNo", nextPage);
            param.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requester.sendJsonWithCallback(ApiConfig.sysMsgListPath, param, new SystemInfoCallback(this, nextPage));
    }

    @Override
    public void onStart() {
        JSONObject param = new JSONObject();
        try {
            param.put("token", TeawormApplication.getInstance().getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requester.sendJsonWithCallback(ApiConfig.msgInfoPath, param, new MsgTipCallback(this));
    }

    public ArrayList<LinkmanObject> getLinkmen() {
        return linkmen;
    }

    /**
     * 获取联系人列表
     */
    public void loadLinkmen() {
        JSONObject param = new JSONObject();
        try {
            param.put("token", TeawormApplication.getInstance().getToken());
            // pageNo and pageSize are sent as empty strings rather than numbers.
            param.put("pageNo", "");
            param.put("pageSize", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requester.sendJsonWithCallback(ApiConfig.myContactsListPath, param, new LinkmanListCallback(this));
    }

    public ArrayList<LinkmanObject> getCachedLinkmen() {
        // When nothing is cached, returns the list already held, which may be null; a non-empty
        // cache replaces linkmen.
        String json = SharePrefUtil.getString(TeawormApplication.getInstance(), PreferenceKeys.msgLinkManKey, "");
        if (!CommonUtils.isEmpty(json)) {
            linkmen = (ArrayList<LinkmanObject>) GsonTools.changeGsonToList(json, LinkmanObject.class);
        }
        return linkmen;
    }

    public ArrayList<ContactsObject> getContacts() {
        return contacts;
    }

    public ArrayList<ContactsObject> getCachedContacts() {
        // Same pattern as getCachedLinkmen, for the contacts cache key.
        String json = SharePrefUtil.getString(TeawormApplication.getInstance(), PreferenceKeys.msgContactsKey, "");
        if (!CommonUtils.isEmpty(json)) {
            contacts = (ArrayList<ContactsObject>) GsonTools.changeGsonToList(json, ContactsObject.class);
        }
        return contacts;
    }

    /**
     * 根据手机号获取已注册的用户
     */
    public void loadPhoneContacts(String mobiles) {
        JSONObject param = new JSONObject();
        try {
            param.put("token", TeawormApplication.getInstance().getToken());
            // mobiles is sent as one string, as given; PhoneListCallback hands the registered
            // matches to phoneView.
            param.put("mobiles", mobiles);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requester.sendJsonWithCallback(ApiConfig.checkContactsPath, param, new PhoneListCallback(this));
    }

    /**
     * 关注用户
     *
     * @param focusId 用户ID
     */
    public void blockUser(String focusId) {
        // Posts to addFocusOnPath with operation "1"; BlockCallback reports the outcome through
        // phoneView's onFollowSuccess or onFollowFail.
        JSONObject param = new JSONObject();
        try {
            param.put("uid", focusId);
            param.put("token", TeawormApplication.getInstance().getToken());
            param.put("operation", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requester.sendJsonWithCallback(ApiConfig.addFocusOnPath, param, new BlockCallback(this));
    }

    /**
     * 修改关注用户名
     */
    public void setRemarkName(String focusId, String name) {
        // The outcome is shown only as a toast by RemarkNameCallback; no view or field is updated.
        JSONObject param = new JSONObject();
        try {
            param.put("token", TeawormApplication.getInstance().getToken());
            param.put("focusOnUserId", focusId);
            param.put("remarkName", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requester.sendJsonWithCallback(ApiConfig.setRemarkNamePath, param, new RemarkNameCallback(this));
    }
}
