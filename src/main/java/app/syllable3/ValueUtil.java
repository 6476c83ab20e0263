/*
 * Static checks for value equality and for simple value types, written as standalone counterparts
 * to the private helpers in SyllablePresenter.
 */
package app.syllable3;

public class ValueUtil {

    /**
     * null equals null, and null vs any other value is false. Primitive values are compared with
     * equals and everything else by reference.
     */
    public static boolean isEqualValue(Object value1, Object value2) {

        if (value1 == null && value2 == null) {
            return true;
        }

        if (value1 == null && value2 != null) {
            if (isPrimitiveValue(value2)) {
                return false;
            }
        }

        if (value1 != null && value2 == null) {
            if (isPrimitiveValue(value1)) {
                return false;
            }
        }

        // equals is used only when value2 is a simple value, and numeric types are not converted.
        // For example, two distinct Integer 5 objects are equal, Integer 1 and Double 1.0 are not,
        // and two distinct Lists are unequal even with the same contents.
        if (value1 != null && value2 != null) {

            if (isPrimitiveValue(value2)) {
                return value1.equals(value2);
            } else if (value1 == value2) {
                return true;
            }

            return false;
        }

        return false;
    }

    /**
     * Counts the same five types as SyllablePresenter.isPrimitiveValue, and returns false for
     * null.
     */
    public static boolean isPrimitiveValue(Object input) {
        if (input == null) {
            return false;
        } else if (input instanceof String) {
            return true;
        } else if (input instanceof Boolean) {
            return true;
        } else if (input instanceof Integer) {
            return true;
        } else if (input instanceof Double) {
            return true;
        } else if (input instanceof Float) {
            return true;
        }

        return false;
    }

}
