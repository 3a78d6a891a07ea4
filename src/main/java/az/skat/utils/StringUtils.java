package az.skat.utils;

public class StringUtils {

    /**
     * True for null and for a zero-length text. Whitespace counts as content.
     */
    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
