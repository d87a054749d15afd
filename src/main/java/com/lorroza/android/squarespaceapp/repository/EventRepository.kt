package com.lorroza.android.squarespaceapp.repository

import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.squarespaceapp.datamodel.EventQuery
import com.lorroza.android.squarespaceapp.datamodel.Filter
import com.lorroza.android.squarespaceapp.datamodel.QueryFilter
import com.lorroza.android.squarespaceapp.datamodel.QueryTermDto
import com.lorroza.android.squarespaceapp.db.boundarycallbacks.EventItemsBoundaryCallback
import com.lorroza.android.squarespaceapp.db.boundarycallbacks.PaginationResult
import com.lorroza.android.squarespaceapp.db.event.EventItemDao
import com.lorroza.android.squarespaceapp.db.event.EventItemEntity
import com.lorroza.android.squarespaceapp.external.SquarespaceAppClient
import com.lorroza.android.squarespaceapp.repository.conversion.EventItemEntityConverter
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

class EventRepository @Inject constructor(
    private val squarespaceAppClient: SquarespaceAppClient,
    private val authStore: AuthStore,
    private val eventItemDao: EventItemDao,
    private val eventItemEntityConverter: EventItemEntityConverter
) {
    companion object {
        /**
         * Database pages of 10 are half an API page of 20, so one remote fetch fills two local
         * pages.
         */
        private const val DB_PAGE_SIZE = 10
        private const val API_PAGE_SIZE = 20
    }

    /**
     * Queries the remote for a page of data for a given event collection and filter criteria.
     * Stores the result in the cache and returns it as a list of entities
     *
     * @param pageKey           The page key used to retrieve the specific page of data. Pass
     *                          in {@code null} to fetch the first page of a collection
     * @param eventCollectionId The id of the event collection to query
     * @param filter            The filter criteria to use in the query
     * @param clearOnSuccess    Whether or not to clear the stored data upon query success
     */
    fun queryPage(
        eventCollectionId: String,
        filter: Filter,
        pageKey: String? = null,
        clearOnSuccess: Boolean = true
    ): Single<List<EventItemEntity>> =
        Single
            .fromCallable {
                with(authStore.currentAuthId) {
                    // identifier and websiteId are forced non-null, so with no current auth the
                    // callable throws and the Single emits an error instead of querying.
                    squarespaceAppClient.withIdentifier(identifier!!)
                        .queryEventItems(websiteId!!, eventCollectionId, createQueryBody(filter, pageKey))
                        .run {
                            // Every entity in the page gets the same next page marker, so
                            // whichever item ends up last can supply the key for the following
                            // request.
                            eventItems.map { eventItemEntityConverter.convert(it, pagination.nextPageMarker) }
                        }
                }
            }
            .map { eventItem ->
                if (clearOnSuccess) {
                    // Clearing runs only after the remote call succeeds, so a failed query leaves
                    // the cached collection intact. It runs before cache() in doOnSuccess, so the
                    // new page replaces the old rows instead of mixing with them.
                    eventItemDao.clear(eventCollectionId)
                }
                eventItem
            }
            .doOnSuccess { cache(it) }

    /**
     * Shared logic that handles the creation of an `EventQuery` to query for a page's worth of data
     */
    private fun createQueryBody(filter: Filter, startAfterPageKey: String?): EventQuery {
        // The when is exhaustive over Filter, so a new Filter value will not compile until it is
        // mapped here.
        val eventPropertyCriteria = when (filter) {
            Filter.UPCOMING -> QueryFilter.FilterCriteria.EVENT_END_AFTER
            Filter.PAST -> QueryFilter.FilterCriteria.EVENT_END_BEFORE
        }

        return EventQuery(
            limit = API_PAGE_SIZE,
            pageAction = EventQuery.PageAction.NEXT,
            marker = startAfterPageKey ?: "",
            queryTermDTO = QueryTermDto(
                queryCriteria = QueryTermDto.QueryCriteria.ACTIVE_EVENT_ITEM_BY_WORKFLOW_STATE,
                queryDirection = QueryTermDto.QueryDirection.DESCENDING,
                queryFilters = listOf(QueryFilter(eventPropertyCriteria, getCurrentDateTime()))
            )
        )
    }

    /**
     * @param mapper                     Used to perform a mapping / transformation from EventItemEntity to some desired
     *                                   result which in this case is some sort of presentation model
     * @param pageKeyMapper              Used to extract the next page key to query on from the resulting mapped objects
     *                                   from `mapper`
     */
    fun <T> pagedEventItems(
        eventCollectionId: String,
        filter: Filter,
        scheduler: Scheduler,
        mapper: (EventItemEntity) -> T,
        pageKeyMapper: (T?) -> String?
    ): PaginationResult<T> {
        // The past/upcoming cutoff here is taken once when the data source is built, while each
        // remote query in createQueryBody takes its own current time.
        val datasourceFactory = eventItemDao.eventsDataSource(eventCollectionId, filter, getCurrentDateTime())
            .map { mapper(it) }

        val config = PagedList.Config.Builder()
            .setPageSize(DB_PAGE_SIZE)
            .build()

        val boundaryCallback = EventItemsBoundaryCallback(
            eventCollectionId,
            filter,
            this,
            scheduler,
            pageKeyMapper
        )

        val pageResultObservable = RxPagedListBuilder(datasourceFactory, config)
            .setBoundaryCallback(boundaryCallback)
            .buildObservable()

        return PaginationResult(
            pageResultObservable,
            boundaryCallback.statusObservable,
            boundaryCallback.refresh
        )
    }

    /**
     * Looks up event item by id and then sends a remote query to refresh its data in the cache
     */
    fun refreshEventItem(eventCollectionId: String, eventItemId: String): Completable =
        eventItemDao.getEventItem(eventCollectionId, eventItemId)
        .flatMapCompletable { refreshEventItem(it) }

    private fun refreshEventItem(eventItem: EventItemEntity): Completable =
        Completable
        .fromAction {
            with(authStore.currentAuthId) {
                squarespaceAppClient.withIdentifier(identifier!!)
                    .getEventItem(websiteId!!, eventItem.collectionId, eventItem.id)
                    .run {
                        // Reuses the stored nextApiPageKey so refreshing one item keeps its place
                        // in the paging chain.
                        eventItemEntityConverter.convert(this, eventItem.nextApiPageKey)
                    }
                    .run { eventItemDao.update(this) }
            }
        }

    /**
     * Performs the remote query for a specific event item resource by id and inserts it into the cache
     */
    fun getEventItem(eventCollectionId: String, eventItemId: String): Maybe<EventItemEntity> =
        Maybe
        .fromAction {
            // fromAction completes empty, so the fetched item is only written to the cache and
            // never emitted. Callers read it back through observeEventItem or getItem.
            with(authStore.currentAuthId) {
                squarespaceAppClient.withIdentifier(identifier!!)
                    .getEventItem(websiteId!!, eventCollectionId, eventItemId)
                    .run { eventItemEntityConverter.convert(this, null) }
                    .run(eventItemDao::insert)
            }
        }

    /**
     * Performs the remote request to delete the given entity and cleans up the cache
     */
    fun deleteEventItem(eventItem: EventItemEntity): Completable =
        Completable
        .fromAction {
            with(authStore.currentAuthId) {
                if (squarespaceAppClient.withIdentifier(identifier!!)
                        .deleteEventItem(websiteId!!, eventItem.collectionId, eventItem.id)
                ) {
                    // The cached row is removed only when the server reports the delete succeeded.
                    // A false result completes without error and keeps the row.
                    eventItemDao.delete(eventItem)
                }
            }
        }

    fun deleteEventItemFromCache(
        eventCollectionId: String,
        eventItemId: String
    ): Completable =
        Completable
        .fromAction {
                eventItemDao.delete(eventCollectionId, eventItemId)
        }

    fun observeEventItem(
        eventCollectionId: String,
        eventItemId: String
    ): Observable<EventItemEntity> =
        this.eventItemDao.observeEventItem(eventCollectionId, eventItemId)
            .toObservable()

    fun getItem(eventCollectionId: String, eventItemId: String): Maybe<EventItemEntity> {
        return eventItemDao.getEventItem(eventCollectionId, eventItemId)
    }

    fun clear(): Completable {
        return Completable.fromAction {
            eventItemDao.clear()
        }
    }

    private fun cache(eventItems: List<EventItemEntity>) {
        eventItemDao.insertAll(eventItems)
    }

    /**
     * ISO 8601 with milliseconds and the device's default zone offset, in the form
     * yyyy-MM-ddTHH:mm:ss.SSS+hh:mm.
     */
    private fun getCurrentDateTime(): String = ISODateTimeFormat.dateTime().print(DateTime())
}
