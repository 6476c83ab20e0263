/*
 * Handles the cancel button of the upload confirmation dialog by only closing the dialog, so no
 * upload starts.
 */
package com.lanmetro.pbook.activity.courseactivity.homeworkpic;

import android.content.DialogInterface;

public class UploadCancelListener implements DialogInterface.OnClickListener {

    final SubmitClickListener submitListener;
    public UploadCancelListener(SubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
