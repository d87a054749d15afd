/*
 * Turns HTML text into trimmed plain text and changes blank-line breaks into spaces.
 */
package com.lorroza.android.commerce.product

import android.text.Html
import javax.inject.Inject

internal class HtmlConverter @Inject constructor() {

    fun convert(text: String): CharSequence =
        Html.fromHtml(text).toString()
            .replace("\n\n", " ")
            .trim()
}
