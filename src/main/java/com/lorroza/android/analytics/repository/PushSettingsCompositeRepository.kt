/*
 * Builds push settings by pairing each site from SitesRepository with whether its id is among the
 * website ids registered for push. Register, unregister and traffic-spike promo calls pass
 * straight through to PushRegistrationClient and PushSettingsCache. The class keeps no cache of
 * its own, so its Repository cache methods report empty, stale and error-free.
 */
package com.lorroza.android.analytics.repository

import com.lorroza.android.analytics.model.Sites
import com.lorroza.android.analytics.model.push.PushSettings
import com.lorroza.android.analytics.model.push.PushSettingsComposite
import com.lorroza.android.analytics.push.PushRegistrationClient
import com.lorroza.android.analytics.push.PushRegistrationEvent
import com.lorroza.android.analytics.repositoryrelay.CachedData
import com.lorroza.android.analytics.store.PushSettingsCache
import com.lorroza.android.analytics.util.ThreadUtils
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.NullWebsiteIdException
import com.lorroza.android.pushmessaging.api.model.RegisteredSites
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Combines information from [SitesRepository] and website ids that are registered
 * for push notifications into a single [PushSettingsComposite] object.
 */
@Singleton
class PushSettingsCompositeRepository @Inject constructor(
    private val sitesRepository: SitesRepository,
    private val authStore: AuthStore,
    private val registrationClient: PushRegistrationClient,
    private val pushSettingsCache: PushSettingsCache
) : Repository<PushSettingsComposite> {

    override fun pull(): Single<PushSettingsComposite> {
        // When the account has no identifier, this throws NullWebsiteIdException at call time,
        // before any Single exists, so callers get an exception rather than an onError.
        val accountIdentifier = authStore.currentAuthId.identifier ?: throw NullWebsiteIdException()

        // zip waits for both sources and fails if either one fails; the sites pull also refreshes
        // the sites cache as a side effect.
        return Single.zip<Sites, RegisteredSites, PushSettingsComposite>(
            sitesRepository.pull(),
            getRegisteredSites(accountIdentifier),
            BiFunction { sites, registeredSites ->
                val pushSettingsList =
                    sites.sites.map {
                        // Site order is kept; for example, sites A and B with registered ids
                        // containing only B give settings A=false and B=true.
                        PushSettings(it, registeredSites.websiteIds.contains(it.id))
                    }
                PushSettingsComposite(pushSettingsList)
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getRegisteredSites(siteIdentifier: String): Single<RegisteredSites> {
        return ThreadUtils.createSingle { registrationClient.getRegisteredSites(siteIdentifier) }
    }

    fun registerSiteForPush(siteIdentifier: String): Single<PushRegistrationEvent> {
        return ThreadUtils.createSingle { registrationClient.registerForSite(siteIdentifier) }
    }

    fun registerAllSitesForPush(siteIdentifier: String): Single<PushRegistrationEvent> {
        return ThreadUtils.createSingle { registrationClient.registerForAllSites(siteIdentifier) }
    }

    fun unregisterSiteFromPush(siteIdentifier: String): Single<PushRegistrationEvent> {
        return ThreadUtils.createSingle { registrationClient.unregisterForSite(siteIdentifier) }
    }

    fun unregisterAllSitesFromPush(siteIdentifier: String): Single<PushRegistrationEvent> {
        return ThreadUtils.createSingle { registrationClient.unregisterForAllSites(siteIdentifier) }
    }

    fun shouldShowTrafficSpikePushPromo(): Single<Boolean> {
        return pushSettingsCache.shouldShowTrafficSpikePushPromo()
    }

    fun setTrafficSpikePushPromoAsSeen(): Completable {
        // The value returned by the cache call is discarded; the Completable only signals that the
        // call ran or failed.
        return Completable.fromCallable { pushSettingsCache.setTrafficSpikePushPromoAsSeen() }
    }

    override fun getCached(): CachedData<PushSettingsComposite> {
        // Nothing is cached here, so this returns no data with timestamp 0, and
        // isCachedDataFresh() below reports the data as stale.
        return CachedData(null, 0)
    }

    override fun isCachedDataFresh(): Boolean {
        return false
    }

    override fun hasError(): Boolean {
        return false
    }

}
