/*
 * Lets the user edit a remark name for the user given by the "uid" extra, starting from the
 * "uname" extra cut to 8 characters. Typing updates the save and clear controls and cuts input
 * longer than 8 characters. Saving a changed, non-empty name sends token, focusOnUserId and
 * remarkName as JSON to the remark-name path, and RemarkNameUpdateCallback handles the reply.
 */
package com.dordelio.teaworm.ui.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ApiConfig;
import com.dordelio.teaworm.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RemarkNameActivity extends BaseActivity {

    @Bind(R.id.edit_remark)
    protected EditText remarkEdit;

    @Bind(R.id.text_title)
    protected TextView titleText;

    @Bind(R.id.text_save)
    protected TextView saveText;

    @Bind(R.id.imgbtn_clear)
    protected ImageButton clearBtn;

    /**
     * Starts empty so that initViewsAndEvents can set the text and cursor even without a "uname"
     * extra.
     */
    private String originalName = "";
    String focusUserId;


    @Override
    protected void initViewsAndEvents() {

        titleText.setText(getString(R.string.title_remark_info));

        remarkEdit.setText(originalName);
        remarkEdit.setSelection(originalName.length());

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_remark_name;
    }


    @OnClick(R.id.imgbtn_back)
    protected void onBackClick() {
        finish();
    }


    @OnTextChanged(R.id.edit_remark)
    protected void onEditChange() {

        String str = remarkEdit.getText().toString().trim();

        // Save is activated only for non-empty trimmed text that differs from originalName; the
        // clear button shows whenever the trimmed text is non-empty.
        if (str.length() > 0) {
            saveText.setActivated(true);
            clearBtn.setVisibility(View.VISIBLE);
        } else {
            saveText.setActivated(false);
            clearBtn.setVisibility(View.INVISIBLE);
        }

        if (str.equals(originalName)) {
            saveText.setActivated(false);
        }

        // Typing "abcdefghi" rewrites the field to "abcdefgh". Because the text is trimmed first,
        // surrounding spaces are dropped too, and the setText call runs this method again on the
        // shortened text.
        if (str.length() > 8) {
            remarkEdit.setText(str.substring(0, 8));
            remarkEdit.setSelection(8);
            ToastUtils.show("备注名称最长为8位");
        }
    }


    @OnClick(R.id.text_save)
    protected void onSaveClick() {

        final String currentName = remarkEdit.getText().toString().trim();

        // These checks repeat those in onEditChange, because an inactive save button can still be
        // clicked; such a click gets a toast or closes the screen.
        if (currentName.length() == 0) {
            ToastUtils.show("备注名不能为空!");
        } else if (currentName.length() > 8) {
            ToastUtils.show("备注名称最长为8位");
        } else if (currentName.equals(originalName)) {
            finish();
        } else {
            showDialogLoading("",false);

            ApiClient apiClient = new ApiClient();

            JSONObject jsonObject = new JSONObject();
            // A JSONException is only printed; the request is still sent with whatever keys were
            // put.
            try {
                jsonObject.put("token", TeawormApplication.getInstance().getToken());
                jsonObject.put("focusOnUserId", focusUserId);
                jsonObject.put("remarkName", currentName);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            apiClient.sendJsonWithCallback(ApiConfig.setRemarkNamePath, jsonObject, new RemarkNameUpdateCallback(this,currentName));
        }
    }


    @OnClick(R.id.imgbtn_clear)
    protected void onClearClick() {
        remarkEdit.setText("");
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);

        if (extras.containsKey("uid")) {
            focusUserId = extras.getString("uid");
        }


        if (extras.containsKey("uname")) {
            originalName = extras.getString("uname");

            if (!CommonUtils.isEmpty(originalName)) {
                // Longer names are cut so that editing starts within the limit; for example,
                // "abcdefghij" becomes "abcdefgh".
                if (originalName.length() >8) {
                    originalName = originalName.substring(0, 8);
                } else {
                    // substring over the full length keeps the whole string.
                    originalName = originalName.substring(0, originalName.length());
                }
            }
        }
    }


}
