/*
 * Plain holder for a paper's header row, reached through
 * MultiplePaperDetailItemBean.jjPaperInfoHeadItemBean; counts and dates are kept as strings.
 */
package com.lanmetro.pbook.bean.activity.lanneno;

public class PaperInfoHeadItemBean {
    public String paper_detail_pic;
    public String paper_id;
    public String paper_title;
    public String paper_publish_date;
    public String paper_author;
    public String paper_author_photo;
    public String paper_review_times;
    public String paper_comment_count;
    public String paper_admiration_count;

}
