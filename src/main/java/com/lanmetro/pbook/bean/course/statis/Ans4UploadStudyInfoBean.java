/*
 * Answer to a study info upload that adds nothing to Response.
 */
package com.lanmetro.pbook.bean.course.statis;

import com.lanmetro.pbook.bean.Response;

public class Ans4UploadStudyInfoBean extends Response {
}
