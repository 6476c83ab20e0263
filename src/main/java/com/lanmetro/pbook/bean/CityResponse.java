/*
 * Reply bean extending Response with a Content area tree, a Result and an int uii_err. The int
 * reads 0 when the key is absent from parsed JSON.
 */
package com.lanmetro.pbook.bean;

public class CityResponse extends Response {
	private Content content;
    private Result result;
    private int uii_err;
    
	
	
	public Content getContent() {
		return content;
	}
	
	
	
	public Result getResult() {
		return result;
	}
	
	
	
	public int getUii_err() {
		return uii_err;
	}
	
	
	
	public void setContent(Content content) {
		this.content = content;
	}
	
	
	
	public void setResult(Result result) {
		this.result = result;
	}
	
	
	
	public void setUii_err(int uii_err) {
		this.uii_err = uii_err;
	}
}
