/*
 * Debounced click handler for the notice button of the tea house detail card. On a click it logs
 * the notice detail. It then passes a Bundle to the page's PageLifecycle.onCreate, holding a fixed
 * title under "title" and the tea house's notice detail under "url".
 */
package com.dordelio.teaworm.ui.holder;

import android.os.Bundle;
import android.view.View;

import com.dordelio.teaworm.entity.HouseDetailObject;
import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.listener.PageLifecycle;

class NoticeClickListener extends OnNoDoubleClickListener {
    final HouseDetailObject object;
    final PageLifecycle     callback;
    final TeaHouseDetailViewHolder holder;

    NoticeClickListener(TeaHouseDetailViewHolder holder, HouseDetailObject object,
                        PageLifecycle pageLifecycle) {
        this.holder = holder;
        this.object = object;
        this.callback = pageLifecycle;
    }

    @Override
    public void onNoDoubleClick(View v) {
        Logger.i("data.getNoticeDetail()" + object.getNoticeDetail());
        Bundle bundle = new Bundle();
        bundle.putString("title", "店内公告");
        bundle.putString("url", object.getNoticeDetail());
        callback.onCreate(bundle);
    }
}
