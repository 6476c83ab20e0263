/*
 * Adds nothing to Response. It is the result type for requests that expect no rlt_data.
 */
package com.lanmetro.pbook.bean.classmanage;

import com.lanmetro.pbook.bean.Response;

public class CommonResultBean extends Response {
}
