/*
 * Whether mailing lists are enabled and which list is selected.
 */
package com.lorroza.android.commerce.pos.settings.mailinglist

data class MailingListSettings(
    val isEnabled: Boolean,
    val selectedMailingListId: String,
)
