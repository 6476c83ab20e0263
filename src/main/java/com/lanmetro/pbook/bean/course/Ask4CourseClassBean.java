/*
 * Request subtype with no fields or constructor of its own, so it adds nothing to Request.
 */
package com.lanmetro.pbook.bean.course;

import com.lanmetro.pbook.bean.Request;

public class Ask4CourseClassBean extends Request
{

}
