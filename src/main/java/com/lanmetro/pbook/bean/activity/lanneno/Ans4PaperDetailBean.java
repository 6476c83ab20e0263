/*
 * Response type for the paper-detail request: its rlt_data carries the PaperdetailBean payload,
 * and Ask4PaperDeatilBean names this class as its answer.
 */
package com.lanmetro.pbook.bean.activity.lanneno;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.newspaper.PaperdetailBean;

public class Ans4PaperDetailBean extends Response {

    private PaperdetailBean rlt_data;

    public PaperdetailBean getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(PaperdetailBean rlt_data) {
        this.rlt_data = rlt_data;
    }

}
