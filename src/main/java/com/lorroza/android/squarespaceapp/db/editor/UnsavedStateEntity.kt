/*
 * Room row for one unsaved editor state; the composite key of account and site allows at most one
 * row per pair, and contentItemId may be absent.
 */
package com.lorroza.android.squarespaceapp.db.editor

import androidx.room.Entity
import com.lorroza.android.squarespaceapp.db.TimestampEntity

@Entity(tableName = UnsavedStateEntity.TABLE_NAME, primaryKeys = [UnsavedStateEntity.KEY_ACCOUNT_ID, UnsavedStateEntity.KEY_SITE_ID])
data class UnsavedStateEntity(
    val accountId: String,
    val siteId: String,
    val type: String,
    val collectionId: String,
    val contentItemId: String? = null
) : TimestampEntity() {
    companion object {
        const val TABLE_NAME = "unsaved_state"
        const val KEY_ACCOUNT_ID = "accountId"
        const val KEY_SITE_ID = "siteId"
    }
}
