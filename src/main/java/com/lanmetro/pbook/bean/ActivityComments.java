package com.lanmetro.pbook.bean;

/**
 * One comment on an activity. Every field is a raw String, including score, date and status.
 * Nothing here parses or checks them, and each getter returns null until its setter runs.
 */
public class ActivityComments {
  private String activity_id;
  private String comment;
  private String comment_date;
  private String comment_id;
  private String comment_score;
  private String comment_status;
  private String customer_id;
  private String customer_name;
  private String customer_photo;
  
  public String getActivity_id()
  {
    return this.activity_id;
  }
  
  public String getComment()
  {
    return this.comment;
  }
  
  public String getComment_date()
  {
    return this.comment_date;
  }
  
  public String getComment_id()
  {
    return this.comment_id;
  }
  
  public String getComment_score()
  {
    return this.comment_score;
  }
  
  public String getComment_status()
  {
    return this.comment_status;
  }
  
  public String getCustomer_id()
  {
    return this.customer_id;
  }
  
  public String getCustomer_name()
  {
    return this.customer_name;
  }
  
  public String getCustomer_photo()
  {
    return this.customer_photo;
  }
  
  public void setActivity_id(String paramString)
  {
    this.activity_id = paramString;
  }
  
  public void setComment(String paramString)
  {
    this.comment = paramString;
  }
  
  public void setComment_date(String paramString)
  {
    this.comment_date = paramString;
  }
  
  public void setComment_id(String paramString)
  {
    this.comment_id = paramString;
  }
  
  public void setComment_score(String paramString)
  {
    this.comment_score = paramString;
  }
  
  public void setComment_status(String paramString)
  {
    this.comment_status = paramString;
  }
  
  public void setCustomer_id(String paramString)
  {
    this.customer_id = paramString;
  }
  
  public void setCustomer_name(String paramString)
  {
    this.customer_name = paramString;
  }
  
  public void setCustomer_photo(String paramString)
  {
    this.customer_photo = paramString;
  }
}
