/*
 * Declares one long constant equal to 1, private to this class.
 */
package app.constants2;

public class LongConstants {
    private static final long ONE = 1;


}
