/*
 * Handles a click by calling the recommend dialog's addFocus and then dismissing its inner dialog,
 * so each click both submits and closes.
 */
package com.dordelio.teaworm.ui.view;

import android.view.View;

class RecommendAddFocusClickListener implements View.OnClickListener {

    final RecommendFocusDialog recommendFocusDialog;

    RecommendAddFocusClickListener(RecommendFocusDialog recommendFocusDialog) {
        this.recommendFocusDialog = recommendFocusDialog;
    }

    @Override
    public void onClick(View v) {
        recommendFocusDialog.addFocus();
        recommendFocusDialog.dialog.dismiss();
    }
}
