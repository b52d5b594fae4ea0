/*
 * Checks the nickname typed into the third-party login dialog when save is pressed. Invalid input
 * writes a message into the dialog's text view and leaves the dialog open. Valid input passes the
 * third-party id, type, nickname and extra to LoginActivity.loginThirdPartyToServer, then hides
 * the keyboard and dismisses the dialog.
 */
package com.dordelio.teaworm.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.dordelio.teaworm.ui.view.ThirdLoginDialog;
import com.dordelio.teaworm.utils.ToastUtils;

class ThirdLoginNicknameSaveListener implements ThirdLoginDialog.IThirdLoginClick {
    final LoginActivity loginActivity;
    final EditText nicknameEdit;
    final TextView messageTxt;
    final String thirdLoginId;
    final String thirdLoginType;
    final String thirdLoginExtra;
    final ThirdLoginDialog loginDialog;

    ThirdLoginNicknameSaveListener(LoginActivity activity, EditText editText,
                                   TextView textView, String id, String type, String extra,
                                   ThirdLoginDialog dialog) {
        loginActivity = activity;
        nicknameEdit = editText;
        messageTxt = textView;
        thirdLoginId = id;
        thirdLoginType = type;
        thirdLoginExtra = extra;
        loginDialog = dialog;
    }

    @Override
    public void thirdSaveClick() {
        String nickname = nicknameEdit.getText().toString();
        // Checks run in a fixed order: more than 8 chars, then empty, then
        // ToastUtils.isValidNickname. For example, a 9-character name fails on length before its
        // content is checked. Length counts UTF-16 chars, so a name of 8 Chinese characters
        // passes.
        if (nickname.length() > 8) {
            messageTxt.setText("昵称长度超限，请修改");
        }else if(nickname.length()==0){
            messageTxt.setText("请输入用户名");
        } else if (!ToastUtils.isValidNickname(nickname)) {
            messageTxt.setText("昵称违规，请修改");
        } else {
            loginActivity.loginThirdPartyToServer(thirdLoginId, thirdLoginType,
                    nicknameEdit.getText().toString(), thirdLoginExtra);
            ToastUtils.hideKeyboard(loginActivity);
            loginDialog.dismiss();
        }
    }
}
