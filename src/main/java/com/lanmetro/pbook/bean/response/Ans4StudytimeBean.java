/*
 * An empty subclass of Response that adds no fields or behaviour.
 */
package com.lanmetro.pbook.bean.response;

import com.lanmetro.pbook.bean.Response;

public class Ans4StudytimeBean extends Response {
}
