/*
 * Serializable snapshot of a phone's model, ids, version, screen sizes in pixels and dp, density,
 * and in-app layout sizes, with two text renderings. Sizes and density use boxed types, so null
 * means unset, and both renderings print "unknown" for it.
 */
package com.lanmetro.pbook.bean;

import java.io.Serializable;

/**
 * 智能点读笔设备型号描述类
 * 
 *
 */
public class GXTDevice implements Serializable {

	private static final long serialVersionUID = 1L;

	/**手机型号**/   public String phone;
	/**uid**/       public String uid;
	/**屏幕宽(像素)**/public Integer width4px;
	/**屏幕高(像素)**/public Integer height4px;
	/**版本号**/    public String version;
	/**屏幕密度**/  public Float density;
	/**屏幕宽(dp)**/  public Integer width4dp;
	/**屏幕高(dp)**/  public Integer height4dp;
	/**应用内的宽度**/public Integer width4app;
	/**应用内的高度**/public Integer height4app;
	/**应用内的章节标题高度**/public Integer height4title;
	/**用户id**/public String userid;

	public GXTDevice() {

	}

	/**
	 * a short info
	 */
	public String simpleInfo(){
		
		// Builds model(wpx X hpx : density : wdp X hdp). For example, phone "A1" with 1080x1920
		// px, density 3.0 and 360x640 dp gives "A1(1080 X 1920 : 3.0 : 360 X 640)". The 128
		// capacity only presizes the buffer, which grows if needed.
		StringBuffer sb = new StringBuffer(128);
		sb.append(phone==null?"unknown":phone).append("(");			
		sb.append(width4px==null?"unknown":width4px).append(" X ");
		sb.append(height4px==null?"unknown":height4px).append(" : ");
		sb.append(density==null?"unknown":density).append(" : ");
		sb.append(width4dp==null?"unknown":width4dp).append(" X ");
		sb.append(height4dp==null?"unknown":height4dp).append(")");
		
		return sb.toString() ;
	}
	
	@Override
	public String toString() {

		StringBuffer sb = new StringBuffer(128);
		// Covers phone, uid, pixel sizes, version, density and userid. The dp sizes and in-app
		// sizes are left out.
		sb.append("phonetype [").append(phone==null?"unknown":phone).append("] ->")
		  .append("uid [").append(uid==null?"unknown":uid).append("] ->")
		  .append("width4px [").append(width4px==null?"unknown":width4px).append("] ->")
		  .append("height4px [").append(height4px==null?"unknown":height4px).append("] ->")
		  .append("version [").append(version==null?"unknown":version).append("] ->")
		  .append("density [").append(density==null?"unknown":density).append("] ->")
		  .append("userid [").append(userid==null?"unknown":userid).append("].");
		
		return sb.toString();
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
