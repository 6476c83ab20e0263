/*
 * Treats a null list the same as a list with no elements.
 */
package utils;

import java.util.List;

public class ListUtils {

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
