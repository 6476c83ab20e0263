/*
 * Describes one bag of books: age bounds, id, name, type, label and description; three fixed book
 * slots, each with a code, photo and title; and browse, collect and lend counters. Fields are set
 * and read only through plain accessors with no checks. Int fields default to 0 and String fields
 * to null when never set.
 */
package com.lanmetro.pbook.bean;

public class Bags {
  /**
   * Age bounds are two ints with no check that age_low is at most age_high. An unset bound reads
   * as 0, so a bag with neither bound set looks like a 0-0 range.
   */
  private int age_high;
  private int age_low;
  private String baginfo_desc;
  /**
   * An unset id reads as 0, which a caller cannot tell apart from a real id of 0.
   */
  private int baginfo_id;
  private String baginfo_label;
  private String baginfo_name;
  private String baginfo_type;
  /**
   * Books sit in three numbered slots rather than a list: code1, photo1 and title1 describe the
   * first book, and so on. A bag can therefore describe at most three books here, and an empty
   * slot shows as code 0 with a null photo and title.
   */
  private int book_code1;
  private int book_code2;
  private int book_code3;
  private String book_photo1;
  private String book_photo2;
  private String book_photo3;
  private String book_title1;
  private String book_title2;
  private String book_title3;
  /**
   * Counters are plain ints with no increment logic here; callers set the whole value, and a count
   * above Integer.MAX_VALUE cannot be stored.
   */
  private int browse_times;
  private int collect_times;
  private int lend_times;
  
  public int getAge_high()
  {
    return this.age_high;
  }
  
  public int getAge_low()
  {
    return this.age_low;
  }
  
  public String getBaginfo_desc()
  {
    return this.baginfo_desc;
  }
  
  public int getBaginfo_id()
  {
    return this.baginfo_id;
  }
  
  public String getBaginfo_label()
  {
    return this.baginfo_label;
  }
  
  public String getBaginfo_name()
  {
    return this.baginfo_name;
  }
  
  public String getBaginfo_type()
  {
    return this.baginfo_type;
  }
  
  public int getBook_code1()
  {
    return this.book_code1;
  }
  
  public int getBook_code2()
  {
    return this.book_code2;
  }
  
  public int getBook_code3()
  {
    return this.book_code3;
  }
  
  public String getBook_photo1()
  {
    return this.book_photo1;
  }
  
  public String getBook_photo2()
  {
    return this.book_photo2;
  }
  
  public String getBook_photo3()
  {
    return this.book_photo3;
  }
  
  public String getBook_title1()
  {
    return this.book_title1;
  }
  
  public String getBook_title2()
  {
    return this.book_title2;
  }
  
  public String getBook_title3()
  {
    return this.book_title3;
  }
  
  public int getBrowse_times()
  {
    return this.browse_times;
  }
  
  public int getCollect_times()
  {
    return this.collect_times;
  }
  
  public int getLend_times()
  {
    return this.lend_times;
  }
  
  public void setAge_high(int age_high)
  {
    this.age_high = age_high;
  }
  
  public void setAge_low(int age_low)
  {
    this.age_low = age_low;
  }
  
  public void setBaginfo_desc(String baginfo_desc)
  {
    this.baginfo_desc = baginfo_desc;
  }
  
  public void setBaginfo_id(int baginfo_id)
  {
    this.baginfo_id = baginfo_id;
  }
  
  public void setBaginfo_label(String baginfo_label)
  {
    this.baginfo_label = baginfo_label;
  }
  
  public void setBaginfo_name(String baginfo_name)
  {
    this.baginfo_name = baginfo_name;
  }
  
  public void setBaginfo_type(String baginfo_type)
  {
    this.baginfo_type = baginfo_type;
  }
  
  public void setBook_code1(int book_code1)
  {
    this.book_code1 = book_code1;
  }
  
  public void setBook_code2(int book_code2)
  {
    this.book_code2 = book_code2;
  }
  
  public void setBook_code3(int book_code3)
  {
    this.book_code3 = book_code3;
  }
  
  public void setBook_photo1(String book_photo1)
  {
    this.book_photo1 = book_photo1;
  }
  
  public void setBook_photo2(String book_photo2)
  {
    this.book_photo2 = book_photo2;
  }
  
  public void setBook_photo3(String book_photo3)
  {
    this.book_photo3 = book_photo3;
  }
  
  public void setBook_title1(String book_title1)
  {
    this.book_title1 = book_title1;
  }
  
  public void setBook_title2(String book_title2)
  {
    this.book_title2 = book_title2;
  }
  
  public void setBook_title3(String book_title3)
  {
    this.book_title3 = book_title3;
  }
  
  public void setBrowse_times(int browse_times)
  {
    this.browse_times = browse_times;
  }
  
  public void setCollect_times(int collect_times)
  {
    this.collect_times = collect_times;
  }
  
  public void setLend_times(int lend_times)
  {
    this.lend_times = lend_times;
  }
}
