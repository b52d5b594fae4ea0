/*
 * Routes taps on the personal grid by position: positions 0 to 5 each open an activity through the
 * fragment, 6 starts the bind presenter, and any other position is ignored.
 */
package com.dordelio.teaworm.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.UserInfoObject;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.ui.activity.personal.ApplyCertificationActivity;
import com.dordelio.teaworm.ui.activity.personal.CollectActivity;
import com.dordelio.teaworm.ui.activity.personal.PersonalCenterActivity;
import com.dordelio.teaworm.ui.activity.personal.PersonalLevelActivity;
import com.dordelio.teaworm.ui.activity.personal.ShopRecordActivity;
import com.dordelio.teaworm.ui.activity.personal.TeaCardListActivity;

/**
 * "我的"九宫格: 我的主页 / 我的收藏 / 我的茶票 / 购买记录 / 身份认证 / 个人等级 / 茶馆入驻
 */
class PersonalItemClickListener implements AdapterView.OnItemClickListener {
    final PersonalFragment fragment;

    PersonalItemClickListener(PersonalFragment personalFragment) {
        fragment = personalFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Returns early when CommonUtils reports a fast double click, so nothing below runs for
        // that tap and no screen opens twice.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (position) {
            case 0:
                Bundle bundle = new Bundle();
                // Position 0 opens the current user's own center page; with no user info, the uid
                // entry is still put, with a null value, rather than skipped.
                UserInfoObject me = TeawormApplication.getInstance().getUserInfo();
                bundle.putString("uid", me != null ? me.getUid() : null);
                fragment.readyGo(PersonalCenterActivity.class, bundle);
                break;
            case 1:
                fragment.readyGo(CollectActivity.class);
                break;
            case 2:
                fragment.readyGo(TeaCardListActivity.class);
                break;
            case 3:
                fragment.readyGo(ShopRecordActivity.class);
                break;
            case 4:
                fragment.readyGo(ApplyCertificationActivity.class);
                break;
            case 5:
                fragment.readyGo(PersonalLevelActivity.class);
                break;
            case 6:
                // Position 6 opens no screen here and only calls initialized() on the bind
                // presenter.
                fragment.bindPresenter.initialized();
                break;
            default:
                break;
        }
    }
}
