/*
 * Presenter that builds action menus for a TalkDetailObject and turns request results from its
 * model into short string codes for an IdialogView. Menu methods read the logged-in user from the
 * application, compare its uid with the talk's uid, fill a list of DialogObject ids and show a
 * MoreAlertDialog whose listener gets this presenter and the talk id. Request methods forward to
 * InteractionModelImpl, built with this presenter as its callback; the OrderView methods below
 * report each outcome through onSuccess or onFail with a code from "1" to "7".
 */
package com.dordelio.teaworm.presenter2;

import android.content.Context;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.entity.UserInfoObject;
import com.dordelio.teaworm.library.entity.DialogObject;
import com.dordelio.teaworm.library.widgets.alertdialog.MoreAlertDialog;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.impl.InteractionModelImpl;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.presenter.OrderView;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.view.IdialogView;

import java.util.ArrayList;

public class TalkDialogPresenter extends BasePresenter implements OrderView {

    InteractionModelImpl model;
    Context context;
    private IdialogView dialogView;

    private int screenWidth = 0;

    public TalkDialogPresenter(IdialogView view, Context context) {
        super(view);
        this.dialogView = view;
        this.context = context;
        model = new InteractionModelImpl(this);

        // The context must be a BaseActivity or the cast throws ClassCastException; a null context
        // passes the cast, skips the width lookup and leaves screenWidth at 0 for every dialog.
        BaseActivity activity = (BaseActivity) this.context;
        if (activity != null) {
            screenWidth = activity.getmScreenWidth();
        }
    }


    @Override
    public void initialized() {

    }
    /**
     * 趟圈操作，交给model发送请求
     */
    public void changeFocus(String request, int view) {
        model.updateTalkFlag(request, view);
    }

    /**
     * 显示收藏Tip
     */
    public void showCollectMenu(TalkDetailObject talkDetailObject) {
        ArrayList<DialogObject> menus = new ArrayList<>();
        if (talkDetailObject != null) {
            UserInfoObject object = TeawormApplication.getInstance().getUserInfo();
            // 判断是否收藏
            if (talkDetailObject.getIsCollection() == 0) {
                // "1" (collect) is offered only when the flag is exactly 0; any other value, such
                // as 1 or 2, offers "2" to cancel instead. Nothing is shown when talkDetailObject
                // is null.
                menus.add(new DialogObject("1", context.getString(R.string.dialog_collect)));
            } else {
                menus.add(new DialogObject("2", context.getString(R.string.dialog_cancel_collect)));
            }
            // 非本人的趟圈可以举报

            if (object == null || !object.getUid().equals(talkDetailObject.getUid())) {
                // Report ("5") is offered when no user is logged in or the uids differ; the null
                // check runs first, so object is never dereferenced when null.
                menus.add(new DialogObject("5", context.getString(R.string.dialog_report)));
            }
            //显示菜单
            String talkId = talkDetailObject.getTalkId();
            new MoreAlertDialog(screenWidth, context, menus, new ContactMenuListener(TalkDialogPresenter.this, talkId)).show();

        }

    }

    /**
     * 交给model发送请求，第二个参数固定为1
     */
    public void sendFocusAction(String request, int view) {
        // Forwards with the middle argument fixed at 1, whereas changeFocus calls updateTalkFlag
        // instead.
        model.updateTalkStatus(request,1,view);
    }

    /**
     * 显示删除菜单
     */
    public void showDeleteMenu(TalkDetailObject talkDetailObject) {
        ArrayList<DialogObject> menus = new ArrayList<>();
        UserInfoObject object = TeawormApplication.getInstance().getUserInfo();
        if (talkDetailObject != null) {
            // Only the talk's own author gets "6" (delete); for anyone else the dialog still
            // opens, with an empty menu.
            if (object != null) {
                if (object.getUid().equals(talkDetailObject.getUid())) {
                    menus.add(new DialogObject("6", context.getString(R.string.dialog_delete)));
                }
            }
            //显示菜单
            String talkId = talkDetailObject.getTalkId();
            new MoreAlertDialog(screenWidth, context, menus, new SessionMenuListener(TalkDialogPresenter.this, talkId)).show();
        }
    }

    /**
     * 显示关注菜单
     */
    public void showUserMenu(TalkDetailObject talkDetailObject, int position) {
        ArrayList<DialogObject> menus = new ArrayList<>();
        UserInfoObject object = TeawormApplication.getInstance().getUserInfo();
        if (talkDetailObject != null) {
            // 判断是否是趟圈作者
            if (object != null && object.getUid().equals(talkDetailObject.getUid())) {
                // The author sees only delete ("6"); every other viewer, logged in or not, gets
                // the follow options instead.
                menus.add(new DialogObject("6", context.getString(R.string.dialog_delete)));
            } else {
                // 判断是否关注
                DialogObject focus, interest,remark=null;
                // Already following gives "4" (unfollow) plus "8" (remark); not following gives
                // "3" (follow) and no remark. "7" is added in both cases, so the order is focus,
                // interest, then remark if present.
                if (talkDetailObject.getIsFocusOn()) {
                    focus = new DialogObject("4", context.getString(R.string.dialog_cancel_focus));
                    remark=new DialogObject("8", context.getString(R.string.add_remark));
                } else {
                    focus = new DialogObject("3", context.getString(R.string.dialog_focus));
                }
                interest = new DialogObject("7", context.getString(R.string.dialog_interest));
                menus.add(focus);
                menus.add(interest);
                if(remark!=null){
                    menus.add(remark);
                }

            }
            //显示菜单
            String talkId = talkDetailObject.getTalkId();
            String uid=talkDetailObject.getUid();
            new MoreAlertDialog(screenWidth, context, menus, new TalkDetailMenuListener(TalkDialogPresenter.this,uid, talkId,talkDetailObject)).show();

        }

    }


    /**
     * Status 0 reports "4" and anything else "3", the same strings as the unfollow and follow menu
     * ids; for example, status 1 gives onSuccess("3"). Like every callback here, it does nothing
     * when dialogView is null.
     */
    @Override
    public void showStatus(int status) {
        if (dialogView != null) {
            if (status == 0) {
                dialogView.onSuccess("4");
            } else
                dialogView.onSuccess("3");
        }
    }

    /**
     * Same mapping as showStatus, routed to onFail together with the message.
     */
    @Override
    public void showStatusMessage(int status, String message) {
        if (dialogView != null) {
            if (status == 0) {
                dialogView.onFail("4", message);
            } else
                dialogView.onFail("3", message);
        }
    }

    /**
     * Count 0 reports "2" and any other count "1", matching the cancel-collect and collect menu
     * ids.
     */
    @Override
    public void showCount(int count) {
        if (dialogView != null) {
            if (count == 0) {
                dialogView.onSuccess("2");
            } else
                dialogView.onSuccess("1");
        }
    }

    @Override
    public void showCountMessage(int count, String message) {
        if (dialogView != null) {
            if (count == 0) {
                dialogView.onFail("2", message);
            } else
                dialogView.onFail("1", message);
        }
    }

    /**
     * The remaining callbacks pair up by code: "5" for empty or load failure, "6" for loading or
     * failure, and "7" for hide-loading or error message, with success and failure told apart by
     * onSuccess versus onFail.
     */
    @Override
    public void showEmpty() {
        if (dialogView != null) {
            dialogView.onSuccess("5");
        }
    }

    @Override
    public void loadFail(ApiClient.ErrorType errorType, String message) {
        if (dialogView != null) {
            dialogView.onFail("5", message);
        }
    }

    @Override
    public void showLoading() {
        if (dialogView != null) {
            dialogView.onSuccess("6");
        }
    }

    @Override
    public void showFailure(ApiClient.ErrorType errorType, String message) {
        if (dialogView != null) {
            dialogView.onFail("6", message);
        }
    }

    @Override
    public void hideLoading() {
        if (dialogView != null) {
            dialogView.onSuccess("7");
        }
    }

    @Override
    public void showErrorMessage(ApiClient.ErrorType errorType, String message) {
        if (dialogView != null) {
            dialogView.onFail("7", message);
        }
    }

    @Override
    public BaseModel getModel() {
        return model;
    }
}
