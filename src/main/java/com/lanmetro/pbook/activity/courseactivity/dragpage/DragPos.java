/*
 * Slots of both groups' pieces; none means nothing is dragged.
 */
package com.lanmetro.pbook.activity.courseactivity.dragpage;

public enum DragPos {
	one_1, one_2, two_1, two_2,none
}
