/*
 * A serializable holder of four public strings, read and written directly.
 */
package com.lanmetro.pbook.bean.newspaper;

import java.io.Serializable;

public class PaperdetailPartrefreshBean implements Serializable {

	public String cmtid;
	public String context;
	public String subcmtid;
	public String type;
}
