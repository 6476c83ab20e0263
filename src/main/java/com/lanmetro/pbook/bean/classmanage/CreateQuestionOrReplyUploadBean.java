/*
 * Holds a settable list of QuestionOrReplyUploadInfo under the key data.
 */
package com.lanmetro.pbook.bean.classmanage;

import java.io.Serializable;
import java.util.List;

public class CreateQuestionOrReplyUploadBean implements Serializable {

	private List<QuestionOrReplyUploadInfo> data;

	public List<QuestionOrReplyUploadInfo> getData() {
		return data;
	}

	public void setData(List<QuestionOrReplyUploadInfo> data) {
		this.data = data;
	}
}
