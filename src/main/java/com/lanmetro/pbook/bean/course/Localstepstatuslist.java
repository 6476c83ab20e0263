/*
 * Map of Localstepstatus records, created empty so maps is non-null after construction.
 */
package com.lanmetro.pbook.bean.course;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Localstepstatuslist implements Serializable {

	public HashMap<String, Localstepstatus> maps = new HashMap<String, Localstepstatus>();
}
