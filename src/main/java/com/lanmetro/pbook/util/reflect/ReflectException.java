package com.lanmetro.pbook.util.reflect;

/**
 * Raised when a JSON object can't be bound to a bean.
 */
public class ReflectException extends Exception {
    public ReflectException(String message, Throwable cause) {
        super(message, cause);
    }
}
