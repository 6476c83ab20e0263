/*
 * Handles a tap on the submit button of the video homework screen, checking in order for a trial
 * course, an upload already running, a graded homework that can be redone, attempts used up, no
 * video path and a missing file. Only when every check passes does it show a confirmation dialog
 * with the remaining attempts, whose buttons are UploadConfirmListener and UploadCancelListener.
 */
package com.lanmetro.pbook.activity.courseactivity.homeworkpic;

import android.text.TextUtils;
import android.view.View;

import com.lanmetro.pbook.R;

import java.io.File;

import app.dialog.AlertDialogBuilder;
import app.widget.ToastUtil;

public class SubmitClickListener implements View.OnClickListener {

	final HomeworkVideoActivity owner;

	public SubmitClickListener(HomeworkVideoActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {

		if (HomeworkVideoActivity.isTrial(owner)) {
			// 是试用的课程
			ToastUtil.show(owner,"当前为试用课程，此功能暂未开放，请您购买正式课程");
			return;
		}

		// A second tap while an upload is running is ignored.
		if (this.owner.homeworkPresenter.isUploading()) {
			return;
		}

		// A graded homework with attempts left is not uploaded here: the screen is reset for a new
		// recording and the status is set to "2". For example, submit_times 1 and max_times 3
		// trigger the reset.
		if (HomeworkVideoActivity.getHomeworkStatus(owner).equals("4") && Integer.valueOf(HomeworkVideoActivity.getHomeworkResponse().getRlt_data().getSubmit_times()) < Integer.valueOf(HomeworkVideoActivity.getHomeworkResponse().getRlt_data().getMax_times())) {
			owner.tipHelper.showSubmitStatus("赶紧去提交作业哦");
            owner.playImage.setVisibility(View.GONE);
            owner.shootingImage.setImageResource(R.drawable.icon_pai_video);
			owner.submitButton.setBackgroundResource(R.drawable.homeworkpic_submit_select_styleshape);
			owner.submitButton.setText(owner.getString(R.string.submit_homework));

			HomeworkVideoActivity.setHomeworkStatus(owner,"2");
			return;
		}

		// With no attempts left, for example 3 of 3, a hint toast is shown instead.
		if (Integer.valueOf(HomeworkVideoActivity.getHomeworkResponse().getRlt_data().getSubmit_times()) >= Integer.valueOf(HomeworkVideoActivity.getHomeworkResponse().getRlt_data().getMax_times())) {
			ToastUtil.show(owner, owner.getString(R.string.homework_submit_hint));
			return;
		}

		if (TextUtils.isEmpty(HomeworkVideoActivity.getVideoPath(owner))) {
			ToastUtil.show(owner, "请先拍摄再上传哦~");
			return;
		}

		final File file = new File(HomeworkVideoActivity.getVideoPath(owner));
		if (file.exists()) {
			// Remaining attempts are max_times minus submit_times, so max 3 and submit 1 give
			// "当前还剩2次提交机会".
			int remainTimes = Integer.valueOf(HomeworkVideoActivity.getHomeworkResponse().getRlt_data().getMax_times()) -
					Integer.valueOf(HomeworkVideoActivity.getHomeworkResponse().getRlt_data().getSubmit_times());
			String hint = "当前还剩" + remainTimes + "次提交机会\n你可以在下方的历史作业记录中查看你所有的作业记录";
			AlertDialogBuilder.DialogBuilder dialogBuilder = new AlertDialogBuilder.DialogBuilder(
					owner);
			dialogBuilder.setTitle(R.string.prompt);
			hint = hint.replace("\\n", "\n");
			dialogBuilder.setMessage(hint);
			dialogBuilder.setPositiveButton(R.string.confirm, new UploadConfirmListener(this,file));
			dialogBuilder.setNegativeButton(R.string.cancel, new UploadCancelListener(this));
			dialogBuilder.create().show();
		} else {
			ToastUtil.show(owner,"请先拍摄再上传哦~");
		}
	}
}
