package listutil;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    /**
     * The list itself, or a new empty list for null, so that callers can loop over it.
     */
    public static <T> List<T> prepare(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }
}
