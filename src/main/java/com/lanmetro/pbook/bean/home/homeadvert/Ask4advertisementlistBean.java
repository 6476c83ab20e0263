/*
 * An empty subclass of Request that adds no fields, constructor or behaviour.
 */
package com.lanmetro.pbook.bean.home.homeadvert;

import com.lanmetro.pbook.bean.Request;

public class Ask4advertisementlistBean extends Request {
}
