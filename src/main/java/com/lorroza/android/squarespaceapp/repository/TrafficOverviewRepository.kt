/*
 * Keeps the current website's traffic overview in a local cache. observe streams cached entities
 * for the signed-in website id. observeRefresh fetches a fresh overview from the app client over
 * the date helper's range, converts it with the website id, and inserts it. clear empties the
 * cache. Because observeRefresh emits no value, refreshed data reaches callers only through the
 * DAO stream.
 */
package com.lorroza.android.squarespaceapp.repository

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.squarespaceapp.business.TrafficOverviewDateHelper
import com.lorroza.android.squarespaceapp.datamodel.TrafficOverview
import com.lorroza.android.squarespaceapp.db.trafficoverview.TrafficOverviewDao
import com.lorroza.android.squarespaceapp.db.trafficoverview.TrafficOverviewEntity
import com.lorroza.android.squarespaceapp.extensions.toSingleOrError
import com.lorroza.android.squarespaceapp.external.SquarespaceAppClient
import com.lorroza.android.squarespaceapp.repository.conversion.TrafficOverviewEntityConverter
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import javax.inject.Inject

class TrafficOverviewRepository @Inject internal constructor(
  private val appClient: SquarespaceAppClient,
  private val authStore: AuthStore,
  private val trafficOverviewDao: TrafficOverviewDao,
  private val entityConverter: TrafficOverviewEntityConverter,
  private val dateHelper: TrafficOverviewDateHelper
) {

  /**
   * Retrieve traffic overview for current site data from the local cache
   */
  fun observe(): Observable<TrafficOverviewEntity> {
    // The websiteId is read once, at subscription. A null id leaves this Maybe empty, and
    // toSingleOrError is handed the IllegalStateException for that case.
    return Maybe.fromCallable { authStore.currentAuthId.websiteId }
      .toSingleOrError { IllegalStateException("Unable to fetch current websiteId") }
      .flatMapPublisher { websiteId -> trafficOverviewDao.observe(websiteId) }
      .toObservable()
  }

  /**
   * Request an updated traffic overview for the site and store it in the local cache
   */
  fun observeRefresh(): Completable {
    return Completable.fromAction {
      // Both ids come from the auth state at subscription time. If either is missing, the
      // Completable fails before any network request is made.
      val siteIdentifier = authStore.currentAuthId.identifier
        ?: throw IllegalStateException("Unable to fetch current site identifier")

      val websiteId = authStore.currentAuthId.websiteId
        ?: throw IllegalStateException("Unable to fetch current websiteId")

      // This call runs on the subscribing thread. Any exception it throws fails the Completable,
      // and nothing is cached.
      val trafficOverviewResponse: TrafficOverview = getTrafficOverview(siteIdentifier)
      val trafficOverviewEntity = entityConverter.convert(
        trafficOverview = trafficOverviewResponse,
        websiteId = websiteId
      )

      cache(trafficOverviewEntity)
    }
  }

  /**
   * Clear all stored traffic overview data from the local cache
   */
  fun clear(): Completable = Completable.fromAction { trafficOverviewDao.clear() }

  private fun getTrafficOverview(siteIdentifier: String): TrafficOverview {
    // The pair's first value is passed as the start date and its second as the end date.
    val dateRange = dateHelper.getDateRange()

    return appClient.withIdentifier(siteIdentifier)
      .getTrafficOverview(
        startDate = dateRange.first,
        endDate = dateRange.second
      )
  }

  private fun cache(trafficOverview: TrafficOverviewEntity) {
    trafficOverviewDao.insert(trafficOverview)
  }
}
