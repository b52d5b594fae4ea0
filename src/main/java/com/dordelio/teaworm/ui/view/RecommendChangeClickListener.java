/*
 * Handles a click by calling the recommend dialog's changeData; unlike the add control, it leaves
 * the dialog open.
 */
package com.dordelio.teaworm.ui.view;

import android.view.View;

class RecommendChangeClickListener implements View.OnClickListener {

    final RecommendFocusDialog recommendFocusDialog;

    RecommendChangeClickListener(RecommendFocusDialog recommendFocusDialog) {
        this.recommendFocusDialog = recommendFocusDialog;
    }

    @Override
    public void onClick(View v) {
        recommendFocusDialog.changeData();
    }
}
