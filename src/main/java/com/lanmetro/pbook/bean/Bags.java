package com.lanmetro.pbook.bean;

/**
 * One book bag with up to three featured books. Slots 1 to 3 pair code, photo and title by suffix.
 */
public class Bags {
  /**
   * int fields read 0 when never set, so an absent value cannot be told from a real zero. No check
   * keeps age_low at or below age_high.
   */
  private int age_high;
  private int age_low;
  private String baginfo_desc;
  private int baginfo_id;
  private String baginfo_label;
  private String baginfo_name;
  private String baginfo_type;
  /**
   * A book slot with no book still reads code 0, and its photo and title read null.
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
   * Counters are plain ints set as given. Nothing checks them for negative values.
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
  
  public void setAge_high(int paramInt)
  {
    this.age_high = paramInt;
  }
  
  public void setAge_low(int paramInt)
  {
    this.age_low = paramInt;
  }
  
  public void setBaginfo_desc(String paramString)
  {
    this.baginfo_desc = paramString;
  }
  
  public void setBaginfo_id(int paramInt)
  {
    this.baginfo_id = paramInt;
  }
  
  public void setBaginfo_label(String paramString)
  {
    this.baginfo_label = paramString;
  }
  
  public void setBaginfo_name(String paramString)
  {
    this.baginfo_name = paramString;
  }
  
  public void setBaginfo_type(String paramString)
  {
    this.baginfo_type = paramString;
  }
  
  public void setBook_code1(int paramInt)
  {
    this.book_code1 = paramInt;
  }
  
  public void setBook_code2(int paramInt)
  {
    this.book_code2 = paramInt;
  }
  
  public void setBook_code3(int paramInt)
  {
    this.book_code3 = paramInt;
  }
  
  public void setBook_photo1(String paramString)
  {
    this.book_photo1 = paramString;
  }
  
  public void setBook_photo2(String paramString)
  {
    this.book_photo2 = paramString;
  }
  
  public void setBook_photo3(String paramString)
  {
    this.book_photo3 = paramString;
  }
  
  public void setBook_title1(String paramString)
  {
    this.book_title1 = paramString;
  }
  
  public void setBook_title2(String paramString)
  {
    this.book_title2 = paramString;
  }
  
  public void setBook_title3(String paramString)
  {
    this.book_title3 = paramString;
  }
  
  public void setBrowse_times(int paramInt)
  {
    this.browse_times = paramInt;
  }
  
  public void setCollect_times(int paramInt)
  {
    this.collect_times = paramInt;
  }
  
  public void setLend_times(int paramInt)
  {
    this.lend_times = paramInt;
  }
}
