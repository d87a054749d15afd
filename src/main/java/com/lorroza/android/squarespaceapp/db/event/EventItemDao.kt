/*
 * Room reads and writes for event items, each tied to a collection and hidden from every read here
 * once its isDeleted flag is set. Paged lists split a collection by end time against a moment the
 * caller gives, and eventsDataSource picks the list from a Filter. delete(event) only flags the
 * row through update, while delete by ids and both clear calls remove rows outright.
 */
package com.lorroza.android.squarespaceapp.db.event

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lorroza.android.squarespaceapp.datamodel.Filter
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
abstract class EventItemDao {

    /* -------------------------------------------------------------------------------- */
    /*                                      QUERY                                       */
    /* -------------------------------------------------------------------------------- */

    @Query("SELECT * FROM ${EventItemEntity.TABLE_NAME}" +
            " WHERE ${EventItemEntity.COLUMN_ID} = :eventItemId" +
            " AND ${EventItemEntity.COLUMN_IS_DELETED} = 0")
    /**
     * Reactive read that re-emits as the table changes; a flagged row is filtered out just like a
     * missing one.
     */
    protected abstract fun observeEventItem(eventItemId: String): Flowable<EventItemEntity>

    /**
     * The collection id is unused because the id alone is the primary key.
     */
    fun observeEventItem(eventCollectionId: String, eventItemId: String) = observeEventItem(eventItemId)

    @Query("SELECT * FROM ${EventItemEntity.TABLE_NAME}" +
            " WHERE ${EventItemEntity.COLUMN_ID} = :eventItemId" +
            " AND ${EventItemEntity.COLUMN_IS_DELETED} = 0")
    /**
     * Completes empty when the row is missing or flagged as deleted.
     */
    protected abstract fun getEventItem(eventItemId: String): Maybe<EventItemEntity>

    fun getEventItem(eventCollectionId: String, eventItemId: String) = getEventItem(eventItemId)

    /**
     * Times are compared as text, so dateTime must use the stored format and that format must sort
     * in time order; an event ending exactly at dateTime counts as past, not upcoming.
     */
    @Query("SELECT * FROM ${EventItemEntity.TABLE_NAME}" +
            " WHERE ${EventItemEntity.COLUMN_COLLECTION_ID} = :eventCollectionId" +
            " AND ${EventItemEntity.COLUMN_IS_DELETED} = 0" +
            " AND ${EventItemEntity.COLUMN_END_TIME} > :dateTime "  +
            " ORDER BY ${EventItemEntity.COLUMN_START_TIME} ASC")
    /**
     * Earliest start first; together with the past query, each unflagged event lands in exactly
     * one list.
     */
    abstract fun upcomingEventsDataSource(eventCollectionId: String, dateTime: String): DataSource.Factory<Int, EventItemEntity>

    @Query("SELECT * FROM ${EventItemEntity.TABLE_NAME}" +
            " WHERE ${EventItemEntity.COLUMN_COLLECTION_ID} = :eventCollectionId" +
            " AND ${EventItemEntity.COLUMN_IS_DELETED} = 0" +
            " AND ${EventItemEntity.COLUMN_END_TIME} <= :dateTime "  +
            " ORDER BY ${EventItemEntity.COLUMN_START_TIME} DESC")
    /**
     * Latest start first, so the most recent past event comes at the top.
     */
    abstract fun pastEventsDataSource(eventCollectionId: String, dateTime: String): DataSource.Factory<Int, EventItemEntity>

    /* -------------------------------------------------------------------------------- */
    /*                                     MUTATION                                     */
    /* -------------------------------------------------------------------------------- */

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(events: Collection<EventItemEntity>)

    /**
     * IGNORE keeps an existing row with the same id, even a flagged one, while insertAll
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(event: EventItemEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(event: EventItemEntity)

    /**
     * Hard delete, whether flagged or not; nothing is removed unless the row's collection matches
     * too.
     */
    @Query("DELETE FROM ${EventItemEntity.TABLE_NAME}" +
            " WHERE ${EventItemEntity.COLUMN_ID} = :eventItemId" +
            " AND ${EventItemEntity.COLUMN_COLLECTION_ID} = :eventCollectionId")
    abstract fun delete(eventCollectionId: String, eventItemId: String)

    /* -------------------------------------------------------------------------------- */
    /*                                      CLEAR                                       */
    /* -------------------------------------------------------------------------------- */

    @Query("DELETE FROM ${EventItemEntity.TABLE_NAME} WHERE ${EventItemEntity.COLUMN_COLLECTION_ID} = :eventCollectionId")
    abstract fun clear(eventCollectionId: String)

    /**
     * Empties the table for every collection.
     */
    @Query("DELETE FROM ${EventItemEntity.TABLE_NAME}")
    abstract fun clear()

    /* -------------------------------------------------------------------------------- */
    /*                                    HELPERS                                       */
    /* -------------------------------------------------------------------------------- */

    fun eventsDataSource(eventCollectionId: String, filter: Filter, dateTime: String): DataSource.Factory<Int, EventItemEntity> {
        // As an expression this when must cover each Filter value, so a new value needs a branch
        // here.
        return when(filter) {
            Filter.UPCOMING -> upcomingEventsDataSource(eventCollectionId, dateTime)
            Filter.PAST -> pastEventsDataSource(eventCollectionId, dateTime)
        }
    }

    // Soft delete: the row is kept and only flagged as deleted
    fun delete(event: EventItemEntity) {
        // copy keeps every other field; reads then skip the row, and insert will not bring it
        // back.
        update(event.copy(isDeleted = true))
    }
}
