package com.lanmetro.pbook.bean;

import android.util.Log;

/**
 * One banner as sent. Every field is kept as a String, including the dates, position and type.
 */
public class Banners
{
  private String banner_desc;
  private String banner_detail_id;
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
   * Returns banner_type as an int, or 0 when it is null, empty, padded or non-numeric, or when it
   * is too large for an int. For example "2" gives 2 and "abc" gives 0, so 0 cannot be told apart
   * from bad input. A parse failure is only logged, never thrown.
   */
  public int getType(){
    int type = 0;
    try{
      type = Integer.parseInt(this.banner_type);
    }catch (NumberFormatException e){
      Log.d("Banner",e.getMessage());
    }
    return type;
  }
  
  public void setBanner_desc(String paramString)
  {
    this.banner_desc = paramString;
  }
  
  public void setBanner_detail_id(String paramString)
  {
    this.banner_detail_id = paramString;
  }
  
  public void setBanner_eff_date(String paramString)
  {
    this.banner_eff_date = paramString;
  }
  
  public void setBanner_exp_date(String paramString)
  {
    this.banner_exp_date = paramString;
  }
  
  public void setBanner_id(String paramString)
  {
    this.banner_id = paramString;
  }
  
  public void setBanner_name(String paramString)
  {
    this.banner_name = paramString;
  }
  
  public void setBanner_pic_url(String paramString)
  {
    this.banner_pic_url = paramString;
  }
  
  public void setBanner_pos(String paramString)
  {
    this.banner_pos = paramString;
  }
  
  public void setBanner_status(String paramString)
  {
    this.banner_status = paramString;
  }
  
  public void setBanner_type(String paramString)
  {
    this.banner_type = paramString;
  }
  
  public void setBanner_url(String paramString)
  {
    this.banner_url = paramString;
  }
}
