package com.dordelio.teaworm.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dordelio.teaworm.entity.FindObject;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.ui.activity.home.ArticleDetailActivity;

/**
 * 点击发现列表项: 打开文章详情
 */
class FindItemClickListener implements AdapterView.OnItemClickListener {
    final FindFragment fragment;

    FindItemClickListener(FindFragment findFragment) {
        fragment = findFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!CommonUtils.isFastDoubleClick()) {
            FindObject item = fragment.findAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("articleId", item.getFdId());
            fragment.readyGo(ArticleDetailActivity.class, bundle);
        }
    }
}
