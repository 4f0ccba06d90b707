/*
 * Finds the number-th comma in a string and returns either the text before it or the trimmed text
 * after it.
 */
package com.ixrefen.v2.map.utils;

public class CommaSegmentUtil {
    public static String getCommaSegment(String source, boolean isEndIndex, int number) {
        int startIndex, endIndex;
        startIndex = 0;
        endIndex = -1;
        if (source == null) {
            return "";
        }
        // The search starts at startIndex + 1, so a comma at position 0 is never counted. With
        // fewer commas than number, endIndex keeps the last one found. For "a,b,c" with number 2,
        // the commas are found at 1 and then 3, so the result is "a,b" or "c".
        while (number > 0 && startIndex >= 0) {
            startIndex = source.indexOf(",", startIndex + 1);
            if (startIndex >= 0) {
                endIndex = startIndex;
            }
            number--;
        }
        return cutAtIndex(source, isEndIndex, endIndex);
    }

    private static String cutAtIndex(String source, boolean isEndIndex, int endIndex) {
        String result = "";
        if (isEndIndex) {
            // If no comma was found, the before-text is the whole source and the after-text is
            // empty.
            result = endIndex >= 0 ? source.substring(0, endIndex) : source;
        } else {
            if (endIndex < 0 || endIndex > source.length() - 1) {
                result = "";
            } else {
                result = source.substring(endIndex + 1).trim();
            }
        }
        return result;
    }
}
