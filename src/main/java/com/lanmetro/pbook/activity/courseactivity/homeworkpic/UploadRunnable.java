/*
 * Runs on the thread started by UploadConfirmListener and passes the confirmed file to the
 * presenter's upload with flag true.
 */
package com.lanmetro.pbook.activity.courseactivity.homeworkpic;

public class UploadRunnable implements Runnable {
    final UploadConfirmListener confirmListener;

    public UploadRunnable(UploadConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void run() {
        confirmListener.submitListener.owner.homeworkPresenter.uploadHomeworkFile(confirmListener.file,true);
    }
}
