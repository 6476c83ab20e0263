/*
 * An empty subclass of Response that adds no fields or behaviour.
 */
package com.lanmetro.pbook.bean.home.radio;

import com.lanmetro.pbook.bean.Response;

public class Ans4StarpaperBean extends Response {
}
