/*
 * Room entity for one cached blog post, with column name constants shared by the table and index
 * definitions.
 */
package com.lorroza.android.squarespaceapp.db.blog

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The collectionId index backs the DAO's per-blog queries and clears.
 */
@Entity(
    tableName = BlogPostEntity.TABLE_NAME,
    indices = [
        Index(value = [BlogPostEntity.COLUMN_COLLECTION_ID])
    ])
data class BlogPostEntity(
    @PrimaryKey()
    @ColumnInfo(name = COLUMN_ID) val id: String,
    @ColumnInfo(name = COLUMN_COLLECTION_ID) var collectionId: String,
    var urlId: String,
    var path: String,
    var authorId: String,
    var title: String?,
    var addedOn: Long,
    var updatedOn: Long,
    var publishOn: Long?,
    @ColumnInfo(name = COLUMN_WORKFLOW_STATE)
    var workflowState: Int,
    var commentCount: Int?,
    var coverImageUrl: String?,
    var nextApiPageKey: String?,
    @ColumnInfo(name = COLUMN_IS_DELETED) val isDeleted: Boolean = false
) {
    /**
     * The DAO's query strings spell these names literally, so renaming a constant also requires
     * editing those queries.
     */
    companion object {
        const val TABLE_NAME = "blogPosts"
        const val COLUMN_ID = "id"
        const val COLUMN_COLLECTION_ID = "collectionId"
        const val COLUMN_WORKFLOW_STATE = "workflowState"
        const val COLUMN_IS_DELETED = "isDeleted"
    }
}
