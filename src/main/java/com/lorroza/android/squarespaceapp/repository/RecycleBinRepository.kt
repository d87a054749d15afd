/*
 * Keeps a local database copy of the current site's recycle bin and mirrors server actions into
 * it. refresh fetches both the regular and demo lists and then replaces that site's rows, while
 * restorePage and deleteAllPages call the server first and then remove the matching cached rows.
 * Cached rows are tagged with the websiteId from AuthStore, which is how observeOrdered and the
 * per-site clear find them.
 */
package com.lorroza.android.squarespaceapp.repository

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.squarespaceapp.datamodel.RecycleBinPage
import com.lorroza.android.squarespaceapp.db.recyclebin.RecycleBinPageDao
import com.lorroza.android.squarespaceapp.db.recyclebin.RecycleBinPageEntity
import com.lorroza.android.squarespaceapp.extensions.toSingleOrError
import com.lorroza.android.squarespaceapp.external.SquarespaceAppClient
import com.lorroza.android.squarespaceapp.repository.conversion.RecycleBinEntityConverter
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import javax.inject.Inject

class RecycleBinRepository @Inject constructor(
    private val squarespaceAppClient: SquarespaceAppClient,
    private val authStore: AuthStore,
    private val recycleBinPageDao: RecycleBinPageDao,
    private val recycleBinEntityConverter: RecycleBinEntityConverter
) {

    fun observeOrdered(): Observable<List<RecycleBinPageEntity>> {
        // The websiteId is read at subscription. A null value makes the Maybe complete empty, and
        // the supplied IllegalStateException is the error used for that case. The DAO stream is
        // then fixed to that one site.
        return Maybe.fromCallable { authStore.currentAuthId.websiteId }
            .toSingleOrError { IllegalStateException("Unable to fetch current websiteId") }
            .flatMapPublisher { recycleBinPageDao.observeOrdered(it) }
            .toObservable()
    }

    fun refresh(): Completable {
        return Completable.fromAction {
            // Both fetches finish before the cache is touched, so a failing request leaves the old
            // rows in place.
            val deletedPages = getRecycleBinPages(false)
            val demoSiteDeletedPages = getRecycleBinPages(true)
            val allPages = deletedPages + demoSiteDeletedPages

            // Clearing and then inserting replaces the current site's rows, which drops pages that
            // are no longer on the server.
            clearCurrentSiteCache()
            cache(allPages)
        }
    }

    fun restorePage(page: RecycleBinPageEntity): Completable {
        return Completable.fromAction {
            val identifier = authStore.currentAuthId.identifier
            squarespaceAppClient
                .withIdentifier(identifier!!)
                .restoreRecycleBinCollection(page.id)
            // The cached row is removed only after the restore call returns without throwing.
            removeFromCache(page)
        }
    }

    fun deleteAllPages(): Completable {
        return Completable.fromAction {
            val identifier = authStore.currentAuthId.identifier
            squarespaceAppClient
                .withIdentifier(identifier!!)
                .deleteAllInRecycleBin()
            clearCurrentSiteCache()
        }
    }

    fun clear(): Completable {
        return Completable.fromAction {
            // Unlike clearCurrentSiteCache, this passes no websiteId to the DAO.
            recycleBinPageDao.clear()
        }
    }

    /**
     * isDemoPage is used both for the request and the converter, so each entity records which list
     * it came from.
     */
    private fun getRecycleBinPages(isDemoPage: Boolean = false): List<RecycleBinPageEntity> {
        // A null identifier or websiteId throws here inside refresh's fromAction, and that
        // exception becomes refresh's error.
        val identifier = authStore.currentAuthId.identifier!!
        val websiteId = authStore.currentAuthId.websiteId!!
        val deletedPages: List<RecycleBinPage> = squarespaceAppClient
            .withIdentifier(identifier)
            .getRecycleBin(isDemoPage)
            .results

        return deletedPages.map { recycleBinEntityConverter.convert(it, isDemoPage, websiteId) }
    }

    private fun cache(pages: List<RecycleBinPageEntity>) {
        recycleBinPageDao.insertAll(pages)
    }

    private fun removeFromCache(page: RecycleBinPageEntity) {
        recycleBinPageDao.delete(page)
    }

    private fun clearCurrentSiteCache() {
        val websiteId = authStore.currentAuthId.websiteId!!
        recycleBinPageDao.clear(websiteId)
    }
}
