/*
 * Per-word statistic: the text, a result that starts at WordMemRltType.init, and a try count that
 * starts at zero.
 */
package com.lanmetro.pbook.bean.activity.wordmem;

import com.lanmetro.pbook.util.IGxtConstants;

public class WordMemRltStatisBean  implements IGxtConstants{
	public String txt;
	public WordMemRltType rlt = WordMemRltType.init;
	public int trytimes = 0;
}
