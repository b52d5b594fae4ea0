/*
 * Screen for rating a teahouse and writing a comment on it, with up to four photos. Extras supply
 * houseId and houseName. initViewsAndEvents wires the grade view and photo grid, resets the
 * defaults, then starts and binds TeawormService. Text edits keep a remaining-character counter
 * and the submit button's activated state in step, while picked photos come back through
 * onActivityResult and are appended to selectedPhotos. On submit, the text, grade and photos go to
 * the bound service and the screen closes.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormService;
import com.dordelio.teaworm.presenter2.PhotoPickPresenter;
import com.dordelio.teaworm.presenter2.TeahouseRequestPresenter;
import com.dordelio.teaworm.entity.PhotoObject;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.widgets.GradeView;
import com.dordelio.teaworm.ui.activity.circle.PhotoSelectActivity;
import com.dordelio.teaworm.ui.adapter.TalkPhotoGridAdapter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;
import com.dordelio.teaworm.view.IrequestView;

import java.util.ArrayList;

/**
 * 添加评论动态页
 */
public class AddHouseCommentActivity extends BaseActivity implements IrequestView {
    /**
     * Photos chosen so far. The list goes to the grid adapter and, on submit, to the service, and
     * its size drives the remaining-photo count.
     */
    ArrayList<PhotoObject> selectedPhotos = new ArrayList<PhotoObject>();
    public static final int MAX_PHOTO_COUNT = 4;
    /**
     * Measured with String.length(), so in UTF-16 units. Longer text is refused on submit.
     */
    public static final int MAX_COMMENT_LENGTH = 140;
    @Bind(R.id.txt_name)
    protected TextView nameTxt;
    @Bind(R.id.btn_submit)
    protected Button submitBtn;
    @Bind(R.id.grade_view)
    protected GradeView gradeView;
    @Bind(R.id.txt_stat)
    protected TextView statTxt;
    @Bind(R.id.edit_comment)
    protected EditText commentEdit;
    @Bind(R.id.txt_edit_info)
    protected TextView editInfoTxt;
    @Bind(R.id.gridview_photo)
    protected GridView photoGridview;
    @Bind(R.id.txt_pic_info)
    protected TextView picInfoTxt;
    private String houseId;
    private String houseName;

    private TeahouseRequestPresenter commentPresenter;
    /**
     * A single instance is created with the activity, so the same connection object is used to
     * bind and later to unbind.
     */
    private ServiceConnection serviceConnection = new CommentServiceConnection(this);
    /**
     * Not assigned within this class. onSubmitClick sends nothing while it is null.
     */
    TeawormService teawormService;

    @Override
    protected LinearLayout getTopLayout() {
        return (LinearLayout) ButterKnife.findById(this, R.id.layout_housecomment_top);
    }

    @Override
    protected void initViewsAndEvents() {
        nameTxt.setText(houseName);
        gradeView.setChangeListener(new CommentGradeChangeListener(this));
        gradeView.setCanSelect(true);
        // The adapter gets the photo list, the screen width, one listener for removing a photo and
        // one for the add-photo cell. The max count caps the grid at four.
        photoAdapter = new TalkPhotoGridAdapter(selectedPhotos, this, getmScreenWidth(),new CommentPicRemoveListener(this),new CommentAddPicClickListener(this));
        photoAdapter.setMaxCount(MAX_PHOTO_COUNT);
        photoGridview.setAdapter(photoAdapter);
        // Starts with submit inactive for the empty text, a grade of five shown as 5.0, and the
        // photo hint counted as four minus the current photos.
        refreshDefaultState();
        bindTeawormService();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_house_comment;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // A missing key leaves the field null.
        if (bundle.containsKey("houseId")) {
            houseId = bundle.getString("houseId");
        }
        if (bundle.containsKey("houseName")) {
            houseName = bundle.getString("houseName");
        }
    }

    private void refreshDefaultState() {
        onEditTextChange();
        gradeView.setLevel(5);
        statTxt.setText(5 + ".0");
        picInfoTxt.setText("(\u6700\u591a\u4e0a\u4f20" + (MAX_PHOTO_COUNT - selectedPhotos.size()) + "\u5f20\u7167\u7247)");
    }

    @OnClick(R.id.imgbtn_cancel)
    protected void onCancelClick() {
        setResult(RESULT_CANCELED);
        finish();
    }


    @OnClick(R.id.btn_submit)
    protected void onSubmitClick() {
        // Checks run in order: double-click guard, network, empty text, then length. Each failure
        // returns before anything is sent.
        if(CommonUtils.isFastDoubleClick()) return;
        if (!NetStateReceiver.isNetworkAvailable()) {
            ToastUtils.showToast(getString(R.string.network));
        } else {
            int level = gradeView.getLevel();
            String content = commentEdit.getText().toString();

            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast(getString(R.string.toast_comment_not_null));
                // The focusable flags are set before requestFocus so the focus request can take
                // effect.
                commentEdit.setFocusable(true);
                commentEdit.setFocusableInTouchMode(true);
                commentEdit.requestFocus();
                return;
            }
            // Over-length text already shows its overshoot through onEditTextChange, so here focus
            // just returns to the editor.
            if (content.length() > MAX_COMMENT_LENGTH) {
                commentEdit.requestFocus();
                return;
            }
            // If the service has not arrived yet, the click is ignored and the screen stays open.
            // Otherwise sending is left to the service and the activity finishes at once, without
            // calling setResult.
            if (teawormService != null) {
                teawormService.sendCommentNotify(houseId, content, String.valueOf(level), selectedPhotos);
                finish();
            }
        }
    }

    @OnTextChanged(R.id.edit_comment)
    protected void onEditTextChange() {
        //计算字数
        String content = commentEdit.getText().toString();
        int contentLen = content.length();
        if (contentLen > 0) {
            // Example: 150 characters gives leftCount -10, so an overshoot of 10 is shown and
            // submit is deactivated. 140 characters gives 0 left and submit stays active.
            int leftCount = MAX_COMMENT_LENGTH - contentLen;
            if (leftCount >= 0) {
                editInfoTxt.setText("\u8fd8\u53ef\u4ee5\u8f93\u5165" + leftCount + "\u4e2a\u5b57");
                editInfoTxt.setTextColor(getResources().getColor(R.color.user_comment_color));
                submitBtn.setActivated(true);
            } else {
                editInfoTxt.setText("\u5df2\u7ecf\u8d85\u51fa" + Math.abs(leftCount) + "\u4e2a\u5b57");
                editInfoTxt.setTextColor(getResources().getColor(R.color.gplus_color_4));
                submitBtn.setActivated(false);
            }
        } else {
            // Empty text only deactivates submit; the counter keeps its last text.
            submitBtn.setActivated(false);
        }
    }

    TalkPhotoGridAdapter photoAdapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request and result codes are combined with a bitwise AND. With request 103 and
        // RESULT_OK (-1), 103 & -1 = 103 and the photos are taken. RESULT_CANCELED (0) gives 0 and
        // falls to default.
        switch (requestCode & resultCode) {
            case 103:
                if (data != null) {
                    ArrayList<PhotoObject> temp = data.getParcelableArrayListExtra("photos");
                    selectedPhotos.addAll(temp);
                    // The picker's static selection lists are cleared so the next pick starts
                    // empty.
                    PhotoPickPresenter.checkedPhotos.clear();
                    PhotoPickPresenter.currentPhotos.clear();
                    photoAdapter.notifyDataSetChanged();
                    picInfoTxt.setText("(\u6700\u591a\u4e0a\u4f20" + (MAX_PHOTO_COUNT - selectedPhotos.size()) + "\u5f20\u7167\u7247)");
                    // Submit state here depends only on whether the comment text is empty.
                    if (!CommonUtils.isEmpty(commentEdit.getText().toString())) {
                        submitBtn.setActivated(true);
                    } else {
                        submitBtn.setActivated(false);
                    }
                }
                break;
            default:
                break;
        }
    }

    final void openPhotoSelector() {
        Bundle bundle = new Bundle();
        // Asks the picker for the remaining slots only; with one photo chosen it may pick three.
        bundle.putInt("selectNumber", MAX_PHOTO_COUNT - selectedPhotos.size());
        bundle.putBoolean("singleModel", false);
        // Request code 103 is the value onActivityResult matches on.
        readyGoForResult(PhotoSelectActivity.class, 103,
                bundle);
    }

    @Override
    public void onSuccess(Object resultObject) {
        showDiadlogDismiss();
        // RESULT_OK tells the caller the comment was added before the screen closes.
        setResult(RESULT_OK);
        ToastUtils.showToast("\u8bc4\u8bba\u6dfb\u52a0\u6210\u529f");
        finish();
    }

    @Override
    public void onFail(ErrorType errorType, String msg) {
        ToastUtils.showToast(msg);
        showDiadlogDismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back cancels with RESULT_CANCELED and finishes, then the default key handling
                // still runs.
                onCancelClick();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 绑定Service
     */
    private void bindTeawormService() {
        Intent service = new Intent(this, TeawormService.class);
        // 先启动服务，再绑定
        this.startService(service);
        this.bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void unbindTeawormService() {
        this.unbindService(serviceConnection);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the bind made in initViewsAndEvents, using the same connection object.
        unbindTeawormService();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();   //得到当前页面的焦点,ps:有输入框的页面焦点一般会被输入框占据
            if (ToastUtils.isShouldHideInput(v, ev)) { // 需要时隐藏键盘
                ToastUtils.hideKeyboard(this, v.getWindowToken());
            }
        }
        // The event is always passed on, so hiding the keyboard does not consume the touch.
        return super.dispatchTouchEvent(ev);
    }
}
