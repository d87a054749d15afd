/*
 * Room row for the pos_settings table holding one website's POS flags and mailing list details.
 * websiteId is the primary key, so each website has at most one row.
 */
package com.lorroza.android.commerce.pos.settings.generic

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "pos_settings")
data class PosSettingsEntity(

    @PrimaryKey @ColumnInfo(name = "websiteId") val websiteId: String,
    val taxesConfigured: Boolean,
    val taxIncluded: Boolean,
    val mailingListConnected: Boolean,
    val mailingListDescription: String?,
    val multipleQuantityAllowedForServices: Boolean,
    val testModeOn: Boolean,
    val posEnabled: Boolean,
    val posAvailable: Boolean

)
