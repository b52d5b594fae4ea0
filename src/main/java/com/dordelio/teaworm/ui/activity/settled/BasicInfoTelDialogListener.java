/*
 * Validates the two contact fields of the settled telephone dialog and, if they pass, writes them
 * to the basic-info activity and its settled object. At least one field must be filled, and each
 * filled field must pass its own ToastUtils check, the first field first. On success the values
 * are shown joined in showTel, the next button is refreshed and the dialog closes. On failure the
 * matching error view appears and that field gets focus.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dordelio.teaworm.ui.view.SettledTelDialog;
import com.dordelio.teaworm.utils.ToastUtils;

class BasicInfoTelDialogListener implements SettledTelDialog.IDilaogClick {
    final SettledTelDialog dialog;
    final EditText nameEdit;
    final EditText phoneEdit;
    final TextView phoneError;
    final TextView requestVhone;
    final TextView showTel;
    final TextView telError;
    final BasicInfoActivity activity;

    /**
     * The four text views arrive in the order requestVhone, telError, phoneError, showTel, which
     * is not the order the fields are declared in.
     */
    BasicInfoTelDialogListener(BasicInfoActivity basicInfoActivity, SettledTelDialog settledTelDialog, EditText editText, EditText editText2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.activity = basicInfoActivity;
        this.dialog = settledTelDialog;
        this.nameEdit = editText;
        this.phoneEdit = editText2;
        this.requestVhone = textView;
        this.telError = textView2;
        this.phoneError = textView3;
        this.showTel = textView4;
    }

    @Override
    public void onCloseClick() {
        this.dialog.dismiss();
    }

    @Override
    public void onSubmitClick() {
        String name = this.nameEdit.getText().toString();
        String phone = this.phoneEdit.getText().toString();
        // With both fields empty, only requestVhone is recolored and nothing is saved or
        // dismissed. Once either field has text, requestVhone gets the other color.
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(phone)) {
            this.dialog.setTextColor(this.requestVhone, Color.parseColor("#EA5300"));
        } else {
            this.dialog.setTextColor(this.requestVhone, Color.parseColor("#A3A3A3"));
            // An empty first field skips the isTelephone check, so it may be left blank while the
            // second field has text.
            if (TextUtils.isEmpty(name) || ToastUtils.isTelephone(name)) {
                this.telError.setVisibility(View.GONE);
                if (TextUtils.isEmpty(phone) || ToastUtils.isValidMobile(phone)) {
                    this.phoneError.setVisibility(View.GONE);
                    // Values are saved only after both checks pass: the first field goes to
                    // telephone and setTel, the second to businessTime and setMobile.
                    this.activity.telephone = name;
                    this.activity.businessTime = phone;
                    this.activity.settledObject.setTel(name);
                    this.activity.settledObject.setMobile(phone);
                    StringBuffer sb = new StringBuffer("");
                    if (!TextUtils.isEmpty(name)) {
                        sb.append(name);
                    }
                    // The full-width separator is added only when both fields are present, so
                    // "123" and "456" show as "123；456" and a single value shows alone.
                    if (!(TextUtils.isEmpty(name) || TextUtils.isEmpty(phone))) {
                        sb.append("；");
                    }
                    if (!TextUtils.isEmpty(phone)) {
                        sb.append(phone);
                    }
                    this.showTel.setText(sb.toString());
                    this.activity.refreshNextButton();
                    this.dialog.dismiss();
                    return;
                }
                this.phoneError.setVisibility(View.VISIBLE);
                this.phoneEdit.requestFocus();
                return;
            }
            // Reached only when the first field is non-empty and fails isTelephone; the second
            // field is not checked in that case.
            this.telError.setVisibility(View.VISIBLE);
            this.nameEdit.requestFocus();
        }
    }

    @Override
    public void onClearTelClick() {
    }

    @Override
    public void onClearPhoneClick() {
    }
}
