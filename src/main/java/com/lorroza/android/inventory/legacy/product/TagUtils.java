package com.lorroza.android.inventory.legacy.product;

public class TagUtils {
    /**
     * Returns the part of the tags string that follows the last ",," separator
     * and the character right after it.
     * @param tag full tags string
     * @return text that should be displayed in tag
     */
    public static String trimTag(String tag) {
        //If tag doesn't have ",,", it returns -1, in other cases tag would be shrinked
        int endTagIndex = tag.lastIndexOf(",,") + 3;
        // lastIndexOf gives -1 when there is no ",,", and -1 + 3 = 2. Example: "a,,b,,cd" gives 4
        // + 3 = 7, which leaves "d".
        if (endTagIndex != 2) {
            tag = tag.substring(Math.min(endTagIndex, tag.length()));
        }
        return tag;
    }
}
