/*
 * Maps a tapped list row back to its DialogObject by position, hands that object to the caller's
 * callback, and then closes the dialog.
 */
package com.dordelio.teaworm.library.widgets.alertdialog;

import android.view.View;
import android.widget.AdapterView;

class MoreDialogItemClickListener implements AdapterView.OnItemClickListener {

    final MoreAlertDialog dialog;

    final MoreAlertDialog.DialogListItemClick click;

    MoreDialogItemClickListener(MoreAlertDialog dialog, MoreAlertDialog.DialogListItemClick click) {
        this.dialog = dialog;
        this.click = click;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With a null callback this call throws before dismiss runs.
        click.onClickItem(dialog.arrayList.get(position));
        dialog.dialog.dismiss();
    }

}
