/*
 * Holds a delay coupon value and its validity as two strings with plain accessors; both read as
 * null until set, and neither is checked or parsed.
 */
package com.lanmetro.pbook.bean;

public class BillLockDelayCouponLessBean
{
  private String delay_coupon;
  private String delay_couponvalid;
  
  public String getDelay_coupon()
  {
    return this.delay_coupon;
  }
  
  public String getDelay_couponvalid()
  {
    return this.delay_couponvalid;
  }
  
  public void setDelay_coupon(String delay_coupon)
  {
    this.delay_coupon = delay_coupon;
  }
  
  public void setDelay_couponvalid(String delay_couponvalid)
  {
    this.delay_couponvalid = delay_couponvalid;
  }
}
