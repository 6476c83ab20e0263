/*
 * Serializable type with no fields or methods of its own.
 */
package com.lanmetro.pbook.bean.course;

import java.io.Serializable;

public class Mylessoncommendinfo implements Serializable {
}
