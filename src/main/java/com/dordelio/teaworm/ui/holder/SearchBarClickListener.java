/*
 * Starts SearchEnterActivity from the home search bar, using the owning holder's context to build
 * and launch the Intent.
 */
package com.dordelio.teaworm.ui.holder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;
import com.dordelio.teaworm.ui.activity.home.SearchEnterActivity;

class SearchBarClickListener extends OnNoDoubleClickListener {
	final HomeSearchHolder holder;
	final String keyword;

	SearchBarClickListener(HomeSearchHolder holder, String keyword) {
		this.holder = holder;
		this.keyword = keyword;
	}

	@Override
	public void onNoDoubleClick(View view) {
		Intent intent = new Intent(holder.context, SearchEnterActivity.class);
		// The keyword is attached under the key "hot" only when it is not empty, so the search
		// screen gets no extras when no keyword was bound.
		if (!TextUtils.isEmpty(keyword)) {
			Bundle bundle = new Bundle();
			bundle.putString("hot", keyword);
			intent.putExtras(bundle);
		}
		holder.context.startActivity(intent);
	}
}
