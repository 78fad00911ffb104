/*
 * Stand-in for the xiaopan java-utils StringUtils (not served by any registry): the member the app calls.
 */
package me.xiaopan.java.lang;

public class StringUtils {
    /** Splits at each separator; empty pieces are dropped, null gives null. */
    public static String[] split(String text, char separator) {
        if (text == null) {
            return null;
        }
        java.util.List<String> parts = new java.util.ArrayList<>();
        for (String part : text.split(java.util.regex.Pattern.quote(String.valueOf(separator)))) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return parts.toArray(new String[0]);
    }
}
