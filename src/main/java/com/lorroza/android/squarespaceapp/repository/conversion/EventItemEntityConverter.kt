/*
 * Turns an EventItem into an EventItemEntity for storage, copying fields directly except for the
 * image, which is chosen by a fallback rule, and attaching the page key supplied by the caller.
 */
package com.lorroza.android.squarespaceapp.repository.conversion

import com.lorroza.android.squarespaceapp.datamodel.EventItem
import com.lorroza.android.squarespaceapp.db.event.EventItemEntity

import javax.inject.Inject

class EventItemEntityConverter @Inject constructor() {


    /**
     * Field names shift here: parentCollectionId becomes collectionId.
     */
    fun convert(
        eventItem: EventItem,
        nextPageKey: String?
    ) = EventItemEntity(
        id = eventItem.id,
        collectionId = eventItem.parentCollectionId,
        workflowState = eventItem.workflowState,
        urlId = eventItem.urlId,
        path = eventItem.fullUrl,
        authorId = eventItem.authorId,
        title = eventItem.title,
        imageUrl = getFirstAsset(eventItem),
        description = eventItem.description,
        startTime = eventItem.eventStartTime,
        endTime = eventItem.eventEndTime,
        addedOn = eventItem.addedOn,
        updatedOn = eventItem.updatedOn,
        publishOn = eventItem.publishOn,
        nextApiPageKey = nextPageKey
    )

    /**
     * Prefers coverImageUrl; only when it is null does it take the url of the first entry in
     * thumbnailImage's assetUrls, and it yields null if the thumbnail or its list is missing or
     * the list is empty. For example, no cover and assets [a, b] gives a's url.
     */
    private fun getFirstAsset(eventItem: EventItem): String? {
        return eventItem.coverImageUrl ?: eventItem.thumbnailImage?.assetUrls?.firstOrNull()?.url
    }

}
