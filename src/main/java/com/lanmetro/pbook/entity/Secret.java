/*
 * Carrier for three text values used together (a key, a seed and a timestamp), with plain getters
 * and setters and no checks.
 */
package com.lanmetro.pbook.entity;

/**
 * 密匙等
 * 
 */
public class Secret {

    private String secretkey;
    private String seed;
    /**
     * The timestamp is stored as text, so nothing here parses it or checks its range.
     */
    private String timestamp;
    
	public String getSecretkey() {
		return secretkey;
	}

	public String getSeed() {
		return seed;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setSecretkey(String secretkey) {
		this.secretkey = secretkey;
	}

	public void setSeed(String seed) {
		this.seed = seed;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	
}
