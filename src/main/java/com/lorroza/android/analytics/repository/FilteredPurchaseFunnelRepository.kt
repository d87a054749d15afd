/*
 * Fetches the purchase funnel for one product and, when reading cached data, chooses between that
 * filtered funnel and the unfiltered one. pull reads the product chosen in
 * FilteredPurchaseFunnelCache and fetches its funnel for the selected range. It stores the result
 * in that cache under the range key, which does not include the product. getCached uses the
 * unfiltered PurchaseFunnelCache when no product is selected and the filtered cache otherwise.
 * isCachedDataFresh and hasError consult PurchaseFunnelCache only.
 */
package com.lorroza.android.analytics.repository

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.external.AnalyticsClient
import com.lorroza.android.analytics.model.purchasefunnel.PurchaseFunnel
import com.lorroza.android.analytics.repositoryrelay.CachedData
import com.lorroza.android.analytics.store.FilteredPurchaseFunnelCache
import com.lorroza.android.analytics.store.PurchaseFunnelCache
import com.lorroza.android.analytics.store.getCacheKey
import com.lorroza.android.analytics.util.ThreadUtils
import com.lorroza.android.authstore.AuthStore
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FilteredPurchaseFunnelRepository @Inject constructor(private val analyticsClient: AnalyticsClient,
                                                           private val authStore: AuthStore,
                                                           private val timeHelper: TimeHelper,
                                                           private val cache: PurchaseFunnelCache,
                                                           private val filteredPurchaseFunnelCache: FilteredPurchaseFunnelCache) : Repository<PurchaseFunnel> {

    /**
     * The range is read inside the block handed to createSingle rather than when this method is
     * called. This method writes to no cache and leaves the error flag alone.
     */
    fun pullForProduct(productId: String): Single<PurchaseFunnel> {
        return ThreadUtils.createSingle {
            analyticsClient.getPurchaseFunnel(authStore.currentAuthId,
                    productId,
                    timeHelper.selectedStartLong,
                    timeHelper.selectedEndLong)
        }
    }

    override fun pull(): Single<PurchaseFunnel> {
        val startTime = timeHelper.selectedStartLong
        val endTime = timeHelper.selectedEndLong
        // A null selection is sent as an empty product id.
        val productId = filteredPurchaseFunnelCache.selectedProductId
        return pullForProduct(productId ?: "")
                .doOnSuccess {
                    // The key uses the range captured at the start of pull, so a range change
                    // before the response does not move the entry. Selecting another product for
                    // the same range overwrites it.
                    val cacheKey = getCacheKey(startTime, endTime)
                    filteredPurchaseFunnelCache.cacheData(cacheKey, it)
                    filteredPurchaseFunnelCache.hasError = false
                }.doOnError {
                    filteredPurchaseFunnelCache.hasError = true
                }
    }

    override fun getCached(): CachedData<PurchaseFunnel> {
        val startTime = timeHelper.selectedStartLong
        val endTime = timeHelper.selectedEndLong
        val productId = filteredPurchaseFunnelCache.selectedProductId
        // Without a selected product the unfiltered funnel is shown
        return if (productId.isNullOrEmpty()) {
            CachedData(
                    data = cache.getCachedData(getCacheKey(startTime, endTime)),
                    timestamp = cache.getLastCachedTimestamp()
            )
        } else {
            CachedData(
                    data = filteredPurchaseFunnelCache.getCachedData(getCacheKey(startTime, endTime)),
                    timestamp = filteredPurchaseFunnelCache.getLastCachedTimestamp()
            )
        }
    }

    override fun isCachedDataFresh(): Boolean {
        return cache.isCachedDataFresh()
    }

    override fun hasError(): Boolean {
        return cache.hasError
    }

}
