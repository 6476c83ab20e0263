/*
 * An empty subclass of Response that adds no fields or behaviour.
 */
package com.lanmetro.pbook.bean.home.homeadvert;

import com.lanmetro.pbook.bean.Response;

public class Ans4advertisementlistBean extends Response {
}
