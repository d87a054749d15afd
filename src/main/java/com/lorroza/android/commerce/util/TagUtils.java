package com.lorroza.android.commerce.util;

public class TagUtils {
    /**
     * Returns the part of the tag that starts three characters after the last ",," separator,
     * or the whole tag if there is no separator.
     *
     * @param input Input string.
     * @return Trimmed string.
     */
    public static String trimTag(String input) {
        int tagEndIndex = input.lastIndexOf(",,");
        if (tagEndIndex != -1) {
            // Skips the separator plus one more character. With no character after the last ",,"
            // this gives "".
            return input.substring(Math.min(tagEndIndex + 3, input.length()));
        }
        return input;
    }
}
