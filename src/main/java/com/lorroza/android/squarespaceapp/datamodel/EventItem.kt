/*
 * Holds one event record: ids, URLs, author, start and end times and timestamps are plain strings,
 * while title, description, publish time and both images may be null.
 */
package com.lorroza.android.squarespaceapp.datamodel

data class EventItem (
        val id: String,
        val parentCollectionId: String,
        val urlId: String,
        val sourceUrl: String,
        val fullUrl: String,
        val authorId: String,
        val title: String?,
        val description: String?,
        val eventStartTime: String,
        val eventEndTime: String,
        val addedOn: String,
        val updatedOn: String,
        val publishOn: String?,
        val workflowState: String,
        val coverImageUrl: String?,
        val thumbnailImage: ThumbnailImage?
)
