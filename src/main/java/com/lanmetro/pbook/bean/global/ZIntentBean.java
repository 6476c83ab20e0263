/*
 * Holds a class name and string parameters, both public and null until assigned.
 */
package com.lanmetro.pbook.bean.global;

public class ZIntentBean {

    public String classname;
    public String[] params;

}
