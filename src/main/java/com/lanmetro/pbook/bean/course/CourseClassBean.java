/*
 * Serializable record of one class entry with six String fields (table name, column name, code
 * name, code value, code picture and hotspot), each null until its setter runs.
 * Ans4CourseClassBean returns a list of these.
 */
package com.lanmetro.pbook.bean.course;

import java.io.Serializable;

public class CourseClassBean implements Serializable
{
	
	/**
	 * The serialization id is fixed, and changing it stops instances serialized under the old
	 * value from being read back.
	 */
	private static final long serialVersionUID = 1L;
	private String tablename;
	private String codename;
	private String columnname;
	private String codepic;
	private String codevalue;
	private String hotspot;
	
	
	public String getCodename() {
		return codename;
	}
	public String getCodepic() {
		return codepic;
	}
	public String getCodevalue() {
		return codevalue;
	}
	public String getColumnname() {
		return columnname;
	}
	public String getHotspot() {
		return hotspot;
	}
	public String getTablename() {
		return tablename;
	}
	public void setCodename(String codename) {
		this.codename = codename;
	}
	public void setCodepic(String codepic) {
		this.codepic = codepic;
	}
	public void setCodevalue(String codevalue) {
		this.codevalue = codevalue;
	}
	public void setColumnname(String columnname) {
		this.columnname = columnname;
	}
	public void setHotspot(String hotspot) {
		this.hotspot = hotspot;
	}
	public void setTablename(String tablename) {
		this.tablename = tablename;
	}
	
	

}
