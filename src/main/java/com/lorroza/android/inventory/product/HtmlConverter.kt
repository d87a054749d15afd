package com.lorroza.android.inventory.product

import android.text.Html

import javax.inject.Inject

class HtmlConverter @Inject constructor() {

    // Strips HTML markup, turns paragraph breaks into spaces and trims the result.
    fun convert(text: String): CharSequence {
        // Only exact double newlines become a space; single line breaks stay.
        return Html.fromHtml(text).toString().replace("\n\n", " ").trim()
    }
}
