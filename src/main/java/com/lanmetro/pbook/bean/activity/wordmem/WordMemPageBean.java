/*
 * Serializable page record with an animation-change flag, a page position, a type string and two
 * group beans.
 */
package com.lanmetro.pbook.bean.activity.wordmem;

import java.io.Serializable;

public class WordMemPageBean  implements Serializable{
	private static final long serialVersionUID = 1L;

	/**  是否需要做状态改变 */
	public boolean isNeedChangeAni;
	
	public int pagePos;
	
	public String type ;

	/** g1 */
	public WordMemGroup1Bean group1Bean;
	/** g2 */
	public WordMemGroup2Bean group2Bean;
}
