/*
 * Request body with encrypted content, platform type and app version.
 */
package com.lanmetro.pbook.bean.encode;

import app.stats.StatisHelper;

public class Ask4AesBean {
    private String encrypt ;
    private String os_type ;
    private String version ;

    /**
     * The constructor fills version and platform from StatisHelper, so callers only need
     * setEncrypt before the bean is sent.
     */
    public Ask4AesBean(){
        setVersion(StatisHelper.getVersion());
        setOs_type(StatisHelper.platformType);
    }

    public String getEncrypt() {
        return encrypt;
    }

    public String getOs_type() {
        return os_type;
    }

    public String getVersion() {
        return version;
    }

    public void setEncrypt(String encrypt) {
        this.encrypt = encrypt;
    }

    public void setOs_type(String os_type) {
        this.os_type = os_type;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
