/*
 * Room table row holding one website's mailing list settings.
 */
package com.lorroza.android.commerce.pos.settings.mailinglist

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The websiteId primary key allows at most one row per website.
 */
@Entity(tableName = "mailing_list_settings")
data class MailingListSettingsEntity(
    @PrimaryKey
    val websiteId: String,

    val isEnabled: Boolean,

    val selectedMailingListId: String,
)
