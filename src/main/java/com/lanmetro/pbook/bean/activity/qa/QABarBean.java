/*
 * State of one question-answer bar: the constructor turns a template number into a gray drawable
 * and sets fixed starting values for type, index and total.
 */
package com.lanmetro.pbook.bean.activity.qa;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.util.IGxtConstants;

public class QABarBean implements IGxtConstants {
    public int resId;
    public int type;
    public int selecType;
    public int index;
    public int total;

    public QABarBean(int template, int selecType) {
        // Templates 1 through 6 each pick their own drawable, and any other value, such as 0 or 7,
        // falls back to the template-1 drawable.
        switch (template) {
            case 1:
                this.resId = R.drawable.qabar_gray_1;
                break;
            case 2:
                this.resId = R.drawable.qabar_gray_2;
                break;
            case 3:
                this.resId = R.drawable.qabar_gray_3;
                break;
            case 4:
                this.resId = R.drawable.qabar_gray_4;
                break;
            case 5:
                this.resId = R.drawable.qabar_gray_5;
                break;
            case 6:
                this.resId = R.drawable.qabar_gray_6;
                break;
            default:
                this.resId = R.drawable.qabar_gray_1;
                break;
        }
        this.type = 1;
        this.selecType = selecType;
        this.index = 0;
        // total starts at -1, and index at 0.
        this.total = -1;

    }

    /**
     * Matches new QABarBean(1, 6).
     */
    public QABarBean() {
        this.resId = R.drawable.qabar_gray_1;
        this.type = 1;
        this.selecType = 6;
        this.index = 0;
        this.total = -1;
    }
}
