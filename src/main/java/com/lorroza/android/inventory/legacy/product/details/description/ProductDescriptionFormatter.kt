package com.lorroza.android.inventory.legacy.product.details.description

import android.text.Html

/**
 * Helper for formatting rich text from formats used by the rich text editor
 */
class ProductDescriptionFormatter {
    /**
     * Paragraph breaks (double newlines) become single spaces and outer whitespace is trimmed;
     * single newlines remain.
     */
    companion object {
        /**
         * Converts rich text (HTML) to basic text.
         *
         * @param richText the html to convert.
         * @return plain text.
         */
        @JvmStatic
        fun richTextToBasic(richText: String): String = Html.fromHtml(richText).toString().replace("\n\n", " ").trim()
    }
}
