/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.lanmetro.pbook.bean.course;

public class Ans4mylessoncommendRltData {

}
