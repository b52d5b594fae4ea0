/*
 * Toggles the select flag of the tapped recommendation item, updates the dialog's selectList with
 * that item's user id, and then refreshes the adapter so the list redraws with the new flag.
 */
package com.dordelio.teaworm.ui.view;

import com.dordelio.teaworm.entity.RecommendFocusObject;
import com.dordelio.teaworm.listener.PositionListener;

class RecommendFocusItemClickListener implements PositionListener {

    final RecommendFocusDialog recommendFocusDialog;

    RecommendFocusItemClickListener(RecommendFocusDialog recommendFocusDialog) {
        this.recommendFocusDialog = recommendFocusDialog;
    }

    @Override
    public void onPositionSelected(int position) {
        RecommendFocusObject object = recommendFocusDialog.adapter.getItems().get(position);
        String userId = object.getUserId();
        // Clearing the flag adds the user id and setting it removes the id, so each tap moves the
        // flag and the list membership in opposite directions.
        if (object.isSelect()) {
            object.setSelect(false);
            recommendFocusDialog.selectList.add(userId);
        } else {
            object.setSelect(true);
            recommendFocusDialog.selectList.remove(userId);
        }
        recommendFocusDialog.adapter.notifyDataSetChanged();
    }
}
