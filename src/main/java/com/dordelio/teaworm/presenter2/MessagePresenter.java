/*
 * Keeps the message tab's unread counts and shows them on a MessageFragment. ContactModelImpl is
 * bound to this presenter and started in initialized, and it pushes fresh tips through
 * updateMsgTip. Tips are cached in memory and in preferences as JSON. clearUnread zeroes one
 * counter, saves the whole object back and redraws. After onDestory the fragment is null, so later
 * updates change only the in-memory tip.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.MsgTipObject;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.model.impl.ContactModelImpl;
import com.dordelio.teaworm.ui.fragment.MessageFragment;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.PreferenceKeys;

/**
 * 消息首页: 粉丝、评论、提到我的、系统消息的提示和未读数(msgInfoPath)
 */
public class MessagePresenter implements Presenter {

    private MessageFragment fragment;
    private ContactModelImpl model;
    private MsgTipObject msgTip;

    public MessagePresenter(MessageFragment fragment) {
        this.fragment = fragment;
        model = new ContactModelImpl();
        // Binds before any load, so replies started by initialized can reach updateMsgTip and
        // showFail.
        model.onBind(this);
    }

    @Override
    public void initialized() {
        model.onStart();
    }

    /**
     * 缓存的消息提示
     */
    public MsgTipObject getMsgTip() {
        // Loaded lazily from preferences once; it stays null when nothing was saved, and every
        // caller must handle that.
        if (msgTip == null) {
            String json = SharePrefUtil.getString(TeawormApplication.getInstance(), PreferenceKeys.msgTipInfoKey, "");
            if (!CommonUtils.isEmpty(json)) {
                msgTip = GsonTools.changeGsonToBean(json, MsgTipObject.class);
            }
        }
        return msgTip;
    }

    /**
     * 看过后清除未读数: 0 粉丝, 1 评论, 2 提到我的, 3 系统消息
     */
    public void clearUnread(int index) {
        // With no tip in memory or preferences, nothing is saved or shown.
        MsgTipObject tip = getMsgTip();
        if (tip == null) {
            return;
        }
        // For example, index 1 zeroes the comment count. An unknown index changes nothing, but the
        // tip is still saved and shown again.
        switch (index) {
            case 0:
                tip.setFansMsgCount(0);
                break;
            case 1:
                tip.setCommentMsgCount(0);
                break;
            case 2:
                tip.setAtMsgCount(0);
                break;
            case 3:
                tip.setSysMsgCount(0);
                break;
            default:
                break;
        }
        // The whole object is rewritten, so all four counts persist together.
        SharePrefUtil.saveString(TeawormApplication.getInstance(), PreferenceKeys.msgTipInfoKey,
                GsonTools.createGsonString(tip));
        if (fragment != null) {
            fragment.showMsgTips(tip);
        }
    }

    public void updateMsgTip(MsgTipObject tip) {
        // Only the in-memory copy changes; preferences are written by clearUnread.
        msgTip = tip;
        if (fragment != null) {
            fragment.showMsgTips(tip);
        }
    }

    public void showFail(ApiClient.ErrorType errorType, String msg) {
        if (fragment != null) {
            fragment.showLoadError(errorType, msg);
        }
    }

    @Override
    public void onDestory() {
        // Cleared first, so callbacks that arrive during or after cancel skip the fragment.
        fragment = null;
        model.cancel();
    }
}
