/*
 * Two display flags for a question-answer fragment, both false at first.
 */
package com.lanmetro.pbook.bean.activity.qa;

public class QAFragmentDataBean {
    public boolean isHasPic;
    public boolean isShowMore;

    public QAFragmentDataBean() {
        this.isHasPic = false;
        this.isShowMore = false;
    }
}
