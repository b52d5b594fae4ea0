/*
 * Handles the result of saving the edited profile, showing a toast for each outcome and calling
 * showDiadlogDismiss after every one.
 */
package com.dordelio.teaworm.ui.activity.personal;

import com.dordelio.teaworm.callback.ToggleCallback;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.utils.ToastUtils;

import de.greenrobot.event.EventBus;

class CompileResultListener implements ToggleCallback {

    final CompileUserActivity activity;

    CompileResultListener(CompileUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(int code, boolean isSuccess) {
        // Only success with code 1 finishes the screen. Code 0 reports the nickname as taken even
        // when isSuccess is true, and any other pair, such as failure with code 1, reports a
        // failed save.
        if (isSuccess && code == 1) {
            EventBus.getDefault().post(new EventCenter<>(13));
            ToastUtils.showToast("保存成功");
            activity.finish();
        }else if(code == 0){
            ToastUtils.showToast("此昵称已经被使用");
        } else {
            ToastUtils.showToast("保存失败");
        }
        activity.showDiadlogDismiss();
    }
}
