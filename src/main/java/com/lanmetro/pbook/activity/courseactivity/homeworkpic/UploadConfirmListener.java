/*
 * Handles the confirm button of the upload dialog: it opens the uploading progress dialog on the
 * owning activity, starts an UploadRunnable for the chosen file on a new thread, and then closes
 * the confirmation dialog.
 */
package com.lanmetro.pbook.activity.courseactivity.homeworkpic;

import android.content.DialogInterface;

import java.io.File;

public class UploadConfirmListener implements DialogInterface.OnClickListener {
    final SubmitClickListener submitListener;
    final File file;
    public UploadConfirmListener(SubmitClickListener submitListener,File file) {
        this.submitListener = submitListener;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HomeworkVideoActivity.promptUpload(submitListener.owner);
        new Thread(new UploadRunnable(this)).start();
        dialog.dismiss();
    }


}
