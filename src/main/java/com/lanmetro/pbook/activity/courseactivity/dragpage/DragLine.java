/*
 * Labels which line a drop target stands for; none clears the hovered line.
 */
package com.lanmetro.pbook.activity.courseactivity.dragpage;

public enum DragLine {
  one, two, curLine, none
}
