/*
 * Copies a word list into a new ArrayList, kept in the given order or shuffled, so the caller's
 * list is never reordered.
 */
package words;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WordOrderUtils {

    public static List<String> buildOrderedWords(List<String> words) {
        return new ArrayList<>(words);
    }

    /**
     * Each call gives a fresh random order from Collections.shuffle's default source of
     * randomness.
     */
    public static List<String> buildShuffledWords(List<String> words) {
        List<String> shuffled = new ArrayList<>(words);
        Collections.shuffle(shuffled);
        return shuffled;
    }
}
