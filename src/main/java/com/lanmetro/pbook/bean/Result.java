/*
 * An empty class with no fields or methods, so an instance carries no data.
 */
package com.lanmetro.pbook.bean;

public class Result {
}
