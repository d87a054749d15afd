/*
 * Room row for one event item, keyed by id and grouped by collectionId; its times are plain
 * strings, so queries compare them as text.
 */
package com.lorroza.android.squarespaceapp.db.event

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id and isDeleted are val, so the flag changes only by copying, as the DAO's soft delete does;
 * the other columns are var and may be edited in place.
 */
@Entity(tableName = EventItemEntity.TABLE_NAME)
data class EventItemEntity(

    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: String,

    @ColumnInfo(name = COLUMN_COLLECTION_ID)
    var collectionId: String,

    @ColumnInfo(name = COLUMN_WORKFLOW_STATE)
    var workflowState: String,

    @ColumnInfo(name = COLUMN_IS_DELETED)
    val isDeleted: Boolean = false,

    @ColumnInfo(name = "urlId")
    var urlId: String,

    @ColumnInfo(name = "path")
    var path: String,

    @ColumnInfo(name = "authorId")
    var authorId: String,

    @ColumnInfo(name = "title")
    var title: String?,

    @ColumnInfo(name = "description")
    var description: String?,

    @ColumnInfo(name = "imageUrl")
    var imageUrl: String?,

    @ColumnInfo(name = COLUMN_START_TIME)
    var startTime: String,

    @ColumnInfo(name = COLUMN_END_TIME)
    var endTime: String,

    @ColumnInfo(name = "addedOn")
    var addedOn: String,

    @ColumnInfo(name = "updatedOn")
    var updatedOn: String,

    @ColumnInfo(name = "publishOn")
    var publishOn: String?,

    @ColumnInfo(name = "nextApiPageKey")
    var nextApiPageKey: String?
) {
    companion object {
        const val TABLE_NAME = "eventItems"

        /**
         * These constants feed the DAO's SQL, so a rename changes the column and its queries
         * together.
         */
        const val COLUMN_ID = "id"
        const val COLUMN_COLLECTION_ID = "collectionId"
        const val COLUMN_WORKFLOW_STATE = "workflowState"
        const val COLUMN_IS_DELETED = "isDeleted"
        const val COLUMN_START_TIME = "startTime"
        const val COLUMN_END_TIME = "endTime"
    }
}
