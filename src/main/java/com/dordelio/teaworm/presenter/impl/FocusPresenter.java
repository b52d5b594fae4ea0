/*
 * Toggles following the author of a talk through the inherited changeFocus. It reads the talk's
 * current follow flag and asks for the opposite.
 */
package com.dordelio.teaworm.presenter.impl;

import android.content.Context;

import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.presenter2.TalkDialogPresenter;
import com.dordelio.teaworm.view.IdialogView;

/**
 * 加/取消关注荟言作者, 结果通过 IdialogView 回调("3" 关注, "4" 取消关注)
 */
public class FocusPresenter extends TalkDialogPresenter {

    public FocusPresenter(IdialogView view, Context context) {
        super(view, context);
    }

    public void changeFocus(TalkDetailObject talk) {
        // A talk already followed sends 0 with its uid, and one not followed sends 1, so each call
        // flips the state.
        changeFocus(talk.getUid(), talk.getIsFocusOn() ? 0 : 1);
    }
}
