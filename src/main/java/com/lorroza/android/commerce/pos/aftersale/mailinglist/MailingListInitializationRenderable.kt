/*
 * Holds the prefilled text. onTextChanged is lateinit, so it must be set before it is read, and it
 * is not included in data-class equality.
 */
package com.lorroza.android.commerce.pos.aftersale.mailinglist

data class MailingListInitializationRenderable(val prepopulatedText: String) {
    lateinit var onTextChanged: (String) -> Unit
}
