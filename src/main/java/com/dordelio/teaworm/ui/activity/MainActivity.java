/*
 * Hosts the main fragment screen, with swipe-back turned off. On setup it posts a
 * MainStartupRunnable to run after 2000 ms and handles any push extras in the launching intent:
 * conversation extras start a RongIM conversation lookup with a ConversationOpenCallback, and
 * conversation-list extras open MessageActivity. The back key must be pressed twice within 2000 ms
 * to finish. onDestroy unregisters the receiver if one is set and, when the activity is finishing,
 * calls the application's exitApp.
 */
package com.dordelio.teaworm.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.ui.base.BaseActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * Fragment主持类
 *
 */
public class MainActivity extends BaseActivity {

    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always show the toast, since the current time is far more than 2000 ms past zero.
     */
    private long lastBackPressTime = 0;
    ActionReceiver receiver;
    @Override
    protected boolean isSwipeBack() {
        return false;
    }
    private Handler handler = new Handler();
    @Override
    protected void initViewsAndEvents() {
        // The runnable gets this activity and runs on this handler about two seconds after setup,
        // while handlePushIntent runs at once.
        handler.postDelayed(new MainStartupRunnable(this), 2000);
        handlePushIntent();
    }

    @Override
    protected boolean hasFragment() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }


    /**
     * 两次返回键退出
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms shows the toast, and a press at 11500 ms finishes. A
            // press at 12500 ms would show the toast again and reset the time.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), MainActivity.this.getString(R.string.toast_exit), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning false without calling super keeps the default back handling from running.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips unregistering when no receiver was stored, since unregistering one
        // that was never registered throws IllegalArgumentException.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        // isFinishing is false when the activity is destroyed for a configuration change, so the
        // app-wide exit runs only on a real close.
        if (isFinishing()) {
            TeawormApplication.getInstance().exitApp();
        }
        Logger.e("MainActivity_onDestory");
    }

    private void handlePushIntent() {
        Intent intent = getIntent();

        if (intent != null) {
            if (intent.hasExtra("PUSH_CONVERSATIONTYPE") && intent.hasExtra("PUSH_TARGETID")) {

                // ConversationType.valueOf throws IllegalArgumentException if the extra does not
                // match a constant name exactly.
                String conversationType = getIntent().getStringExtra("PUSH_CONVERSATIONTYPE");
                String targetId = getIntent().getStringExtra("PUSH_TARGETID");

                // The lookup is skipped when the IM instance or client is null. The callback gets
                // this activity, the type and the target id.
                if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null)
                    RongIM.getInstance().getRongIMClient().getConversation(Conversation.ConversationType.valueOf(conversationType), targetId, new ConversationOpenCallback(this, conversationType, targetId));

            } else if (intent.hasExtra("PUSH_CONVERSATION_LIST_TYPE") && intent.hasExtra("PUSH_CONVERSATION_LIST")) {
                Intent intent1 = new Intent(this, MessageActivity.class);
                Bundle bundle = new Bundle();
                // MessageActivity receives index 1 under the key indexItem.
                bundle.putInt("indexItem", 1);
                intent1.putExtras(bundle);
                startActivity(intent1);
            }
        }
    }

    class ActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the broadcast's action is logged.
            Logger.e(intent.getAction());
        }
    }

}
