/*
 * Generic row of the repeat-reading list: the type code is set at construction and no setter
 * changes it. The public fields hold the step model, the video model or the homework result for
 * that row.
 */
package com.lanmetro.pbook.bean.activity.repeatread;

import com.lanmetro.pbook.bean.course.GethomeworkRltData;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;

import ui.tree.BaseItem;
import ui.tree.ListItem;

public class MultipleRepeatItemBean extends BaseItem<HomeworkRateItemBean> implements ListItem, IRRA {
    private int itemType;
    public Stepmodelinfo jjModel;
    public Stepmodelinfo jjVideoModel;
    public GethomeworkRltData jjHomewrok;

    public MultipleRepeatItemBean(int itemType) {
        this.itemType = itemType;
    }


    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Always 0, so every row of this kind sits at the top level.
     */
    @Override
    public int getLevel() {
        return 0;
    }


}
