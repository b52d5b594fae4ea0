/*
 * Opens ArticleDetailActivity when onTextChanged delivers an article id, passing that id under the
 * key "articleId" through the activity's readyGo. Integer value changes are ignored.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.os.Bundle;

import com.dordelio.teaworm.listener.ValueChangeListener;
import com.dordelio.teaworm.ui.activity.home.ArticleDetailActivity;

class ShopRecordArticleListener implements ValueChangeListener {
  final ShopRecordActivity activity;

  ShopRecordArticleListener(ShopRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(String animId) {
    Bundle bundle = new Bundle();
    bundle.putString("articleId", animId);
    activity.readyGo(ArticleDetailActivity.class, bundle);
  }

  @Override
  public void onValueChanged(int t) {

  }
}
