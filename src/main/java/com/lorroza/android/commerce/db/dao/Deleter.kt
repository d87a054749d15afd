/*
 * Wipes everything the app keeps for the signed-in store and user, then logs out. deleteAll runs
 * the store cleanup, the account and credential cleanup, and the logout in that order on the
 * caller's thread. The exception is product deletion, which is handed to the IO scheduler and may
 * finish after deleteAll returns. An exception from any synchronous step stops the steps after it.
 */
package com.lorroza.android.commerce.db.dao

import android.app.NotificationManager
import com.lorroza.android.appmanagement.AppManagementHelper
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commerce.business.crm.CustomerRepository
import com.lorroza.android.commerce.business.discount.DiscountCrudder
import com.lorroza.android.commerce.business.order.OrderCrudder
import com.lorroza.android.commerce.di.qualifier.IoThreaded
import com.lorroza.android.commerce.di.qualifier.UiThreaded
import com.lorroza.android.commerce.internal.PreferenceAccessor
import com.lorroza.android.commerce.push.DeviceRegistrar
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.products.entity.ProductDao
import com.lorroza.android.squarespaceapi.ClientDepot
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import javax.inject.Inject
import okhttp3.Cache

class Deleter @Inject constructor(
    private val clientDepot: ClientDepot,
    private val httpCache: Cache,
    private val accountDao: AccountDao,
    private val featuresDao: FeaturesDao,
    private val productDao: ProductDao,
    private val orderCrudder: OrderCrudder,
    private val discountCrudder: DiscountCrudder,
    private val customerRepository: CustomerRepository,
    private val authStore: AuthStore,
    private val preferenceAccessor: PreferenceAccessor,
    private val notificationManager: NotificationManager,
    private val deviceRegistrar: DeviceRegistrar,
    private val appManagementHelper: AppManagementHelper,
    @IoThreaded private val ioThread: Scheduler,
    @UiThreaded private val mainThread: Scheduler
) {

    companion object {
        private val LOG = Logger(Deleter::class)
    }

    /**
     * Holds the background product-deletion subscription started in deleteStoreData.
     */
    @Suppress("Detekt.EmptyFunctionBlock", "Detekt.UnusedPrivateMember")
    private val compositeDisposable = CompositeDisposable()

    /**
     * IOException can come from the HTTP cache eviction; if it is thrown, product deletion,
     * user-data deletion and logout do not run.
     */
    @Throws(IOException::class)
    fun deleteAll() {
        deleteStoreData()

        deleteUserData()
        // Logout comes last, after local data and credentials are gone, but it does not wait for
        // the product deletion started earlier.
        appManagementHelper.logout()
    }

    @Throws(IOException::class)
    private fun deleteStoreData() {
        // flush everything
        deviceRegistrar.unregister()

        // order related
        orderCrudder.deleteAll()

        // discount related
        discountCrudder.deleteAll()

        // customer related
        customerRepository.deleteAll()

        // etc
        notificationManager.cancelAll()
        featuresDao.deleteAll()
        clientDepot.clearSecureTokens()
        httpCache.evictAll()

        // products are cleared off the main thread
        Completable.fromCallable { productDao.deleteAllProducts() }
            .subscribeOn(ioThread)
            .observeOn(mainThread)
            .subscribe({
                // everything is all good
                LOG.debug("Successfully cleared ProductRepository")
            }, {
                // A failure here is only logged; deleteAll has already returned, so its caller
                // never learns of it.
                LOG.error("Error clearing ProductRepository", it)
            }).addTo(compositeDisposable)
    }

    /**
     * Removes the account rows, the stored auth state and every preference through their own clear
     * methods.
     */
    private fun deleteUserData() {
        accountDao.deleteAll()
        authStore.clear()
        preferenceAccessor.clearAllPreferences()
    }
}
