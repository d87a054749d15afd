package com.lorroza.android.commerce.pos.settings.mailinglist

/**
 * Stored settings row; websiteId ties it to one website.
 */
data class MailingListSettingsEntity(
    val websiteId: String,

    val isEnabled: Boolean,

    val selectedMailingListId: String,
)
