/*
 * An empty serializable class with no fields or methods at all.
 */
package com.lanmetro.pbook.bean.home.homeadvert;

import java.io.Serializable;

public class HomeAdvertCacheBean implements Serializable {
}
