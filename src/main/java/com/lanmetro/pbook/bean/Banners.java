/*
 * Holds one banner's strings: id, name, description, picture and link URLs, position, status, type
 * and validity dates. getType is the only method that does work, turning the string type into an
 * int.
 */
package com.lanmetro.pbook.bean;

import android.util.Log;

public class Banners
{
  private String banner_desc;
  private String banner_detail_id;
  /**
   * Effective and expiry dates stay as strings, and nothing here checks them against the current
   * time.
   */
  private String banner_eff_date;
  private String banner_exp_date;
  private String banner_id;
  private String banner_name;
  private String banner_pic_url;
  private String banner_pos;
  private String banner_status;
  private String banner_type;

  private String banner_url;
  
  public String getBanner_desc()
  {
    return this.banner_desc;
  }
  
  public String getBanner_detail_id()
  {
    return this.banner_detail_id;
  }
  
  public String getBanner_eff_date()
  {
    return this.banner_eff_date;
  }
  
  public String getBanner_exp_date()
  {
    return this.banner_exp_date;
  }
  
  public String getBanner_id()
  {
    return this.banner_id;
  }
  
  public String getBanner_name()
  {
    return this.banner_name;
  }
  
  public String getBanner_pic_url()
  {
    return this.banner_pic_url;
  }
  
  public String getBanner_pos()
  {
    return this.banner_pos;
  }
  
  public String getBanner_status()
  {
    return this.banner_status;
  }
  
  public String getBanner_type()
  {
    return this.banner_type;
  }
  
  public String getBanner_url()
  {
    return this.banner_url;
  }

  /**
   * Parses banner_type as a decimal int, falling back to 0 when it is null or not a whole number.
   * For example "3" gives 3, while "abc", "3.0" or " 3" with a leading space give 0, since
   * parseInt neither trims nor accepts decimals. A real type of 0 and a failed parse therefore
   * look the same to callers.
   */
  public int getType(){
    int type = 0;
    try{
      type = Integer.parseInt(this.banner_type);
    }catch (NumberFormatException e){
      // The failure is only logged at debug level and not rethrown, so a bad type does not
      // propagate as an exception.
      Log.d("Banner",e.getMessage());
    }
    return type;
  }
  
  public void setBanner_desc(String banner_desc)
  {
    this.banner_desc = banner_desc;
  }
  
  public void setBanner_detail_id(String banner_detail_id)
  {
    this.banner_detail_id = banner_detail_id;
  }
  
  public void setBanner_eff_date(String banner_eff_date)
  {
    this.banner_eff_date = banner_eff_date;
  }
  
  public void setBanner_exp_date(String banner_exp_date)
  {
    this.banner_exp_date = banner_exp_date;
  }
  
  public void setBanner_id(String banner_id)
  {
    this.banner_id = banner_id;
  }
  
  public void setBanner_name(String banner_name)
  {
    this.banner_name = banner_name;
  }
  
  public void setBanner_pic_url(String banner_pic_url)
  {
    this.banner_pic_url = banner_pic_url;
  }
  
  public void setBanner_pos(String banner_pos)
  {
    this.banner_pos = banner_pos;
  }
  
  public void setBanner_status(String banner_status)
  {
    this.banner_status = banner_status;
  }
  
  public void setBanner_type(String banner_type)
  {
    this.banner_type = banner_type;
  }
  
  public void setBanner_url(String banner_url)
  {
    this.banner_url = banner_url;
  }
}
