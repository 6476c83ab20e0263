/*
 * Holds one activity comment as strings: ids of the activity, comment and customer, the customer's
 * name and photo, and the comment text, date, score and status. Getters and setters only copy
 * references, with no parsing, validation or defaults, so unset fields read as null.
 */
package com.lanmetro.pbook.bean;

public class ActivityComments {
  private String activity_id;
  private String comment;
  /**
   * Kept exactly as supplied, and no date format is enforced here.
   */
  private String comment_date;
  private String comment_id;
  /**
   * The score is text, so anyone needing a number must parse it and handle a non-numeric value.
   */
  private String comment_score;
  /**
   * Status is an uninterpreted string, and this class attaches no meaning to its values.
   */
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
  
  /**
   * Every setter accepts null and any string unchanged.
   */
  public void setActivity_id(String activity_id)
  {
    this.activity_id = activity_id;
  }
  
  public void setComment(String comment)
  {
    this.comment = comment;
  }
  
  public void setComment_date(String comment_date)
  {
    this.comment_date = comment_date;
  }
  
  public void setComment_id(String comment_id)
  {
    this.comment_id = comment_id;
  }
  
  public void setComment_score(String comment_score)
  {
    this.comment_score = comment_score;
  }
  
  public void setComment_status(String comment_status)
  {
    this.comment_status = comment_status;
  }
  
  public void setCustomer_id(String customer_id)
  {
    this.customer_id = customer_id;
  }
  
  public void setCustomer_name(String customer_name)
  {
    this.customer_name = customer_name;
  }
  
  public void setCustomer_photo(String customer_photo)
  {
    this.customer_photo = customer_photo;
  }
}
