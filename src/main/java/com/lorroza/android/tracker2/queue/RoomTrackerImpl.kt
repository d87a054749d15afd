/*
 * Queues a tracking event: its fields are converted into one payload string, stored as a new queue
 * row, and the row id that the insert returns is passed to onNewEvent. The converter and the
 * repository come from provider lambdas, which run on the dispatcher on every track call.
 */
package com.lorroza.android.tracker2.queue

import com.lorroza.android.tracker2.Tracker
import com.lorroza.android.tracker2.convertor.Converter
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RoomTrackerImpl(
    private val provideQueueRepo: () -> TrackerQueueRepo,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val providesConverter: () -> Converter,
    private val onNewEvent: (eventId: Long) -> Unit
) : Tracker {

    override suspend fun track(
        eventSchema: String,
        actor: String,
        action: String,
        objectType: String,
        eventName: String,
        productArea: String,
        eventSpecificAttributes: Map<String, Any?>?
    ) {
        // Both providers run on dispatcher, but the insert below is not wrapped in withContext.
        val converter = withContext(dispatcher) { providesConverter() }
        val queueRepo = withContext(dispatcher) { provideQueueRepo() }

        // Taken once as the event timestamp, while the row's createDate gets its own default Date.
        val time = Date()
        queueRepo.insert(
            row = TrackerQueueRow(
                eventPayload = converter.convert(
                    eventSchema = eventSchema,
                    actor = actor,
                    action = action,
                    objectType = objectType,
                    eventName = eventName,
                    productArea = productArea,
                    eventSpecificAttributes = eventSpecificAttributes,
                    timestamp = time
                )
            )
        ).let { id -> onNewEvent(id) }
    }
}
