/*
 * Room table row for a recycle-bin page, keyed by id and tagged with its owning website id.
 */
package com.lorroza.android.squarespaceapp.db.recyclebin

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = RecycleBinPageEntity.TABLE_NAME)
data class RecycleBinPageEntity(
    @PrimaryKey var id: String,
    var urlId: String,
    var websiteId: String,
    var title: String,
    var type: Int,
    var updatedOn: Long,
    var isDemoPage: Boolean,
    var isEnabled: Boolean,
    var isHomePage: Boolean,
    var isPasswordProtected: Boolean,
    var ownerWebsiteId: String,
) {
    /**
     * Room takes column names from property names here, so these constants must match the
     * properties used in the DAO queries.
     */
    companion object {
        const val TABLE_NAME = "recycleBinPages"

        // Column names
        const val COLUMN_UPDATED_ON = "updatedOn"
        const val COLUMN_IS_DEMO_PAGE = "isDemoPage"
        const val COLUMN_OWNER_WEBSITE_ID = "ownerWebsiteId"
    }
}
