/*
 * List row whose type is always Multiple_TYPE_Homework_rate (4), carrying one step-property entry.
 */
package com.lanmetro.pbook.bean.activity.repeatread;

import com.lanmetro.pbook.bean.course.homework.SteppropertylistBean;

import ui.tree.ListItem;

public class HomeworkRateItemBean implements ListItem, IRRA {
    public SteppropertylistBean steppropertylistBean;

    public int getItemType() {
        return Multiple_TYPE_Homework_rate;
    }
}
