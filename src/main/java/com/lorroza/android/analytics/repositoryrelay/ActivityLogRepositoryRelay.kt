/*
 * Relays activity-log data like the other relays and adds paging. requestNextPage asks the
 * repository for the next page and pushes either the page or the error into the inherited relay as
 * a LoadingState.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.activitylog.ActivityLog
import com.lorroza.android.analytics.repository.ActivityLogRepository
import com.lorroza.android.commons.util.Logger

import javax.inject.Inject
import javax.inject.Singleton

@Singleton class ActivityLogRepositoryRelay
@Inject constructor(
        repository: ActivityLogRepository,
        authExpiredRelay: AuthExpiredRelay
) : RepositoryRelay<ActivityLog>(repository, authExpiredRelay) {

    // The cast holds because the constructor only accepts an ActivityLogRepository. A success
    // emits a state carrying just the model, with loading false. An error is logged and emitted as
    // a state with its throwable, so isFailed is true.
    fun requestNextPage() {
        (repository as ActivityLogRepository).pullNextPage()
                .subscribe({ dataModel ->
                    relay.accept(LoadingState(dataModel = dataModel))
                }, { throwable ->
                    LOG.error("Error pulling next page", throwable)
                    relay.accept(LoadingState<ActivityLog>(throwable = throwable))})
    }

    // Supplies the erased type argument as a runtime class.
    override fun getDataType(): Class<ActivityLog> = ActivityLog::class.java

    companion object {
        private val LOG = Logger(ActivityLogRepositoryRelay::class.java)
    }
}
