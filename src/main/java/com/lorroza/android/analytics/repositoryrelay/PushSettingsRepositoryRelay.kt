/*
 * Turns push registration and unregistration calls on the repository into status updates,
 * alongside the cached-data relay behaviour inherited from RepositoryRelay. The per-site methods
 * publish PushRegistrationStatus items for the given site to registrationRelay: first a pending
 * status, then a success or failure one. The all-sites methods only log their outcome. Every
 * subscription is added to one CompositeDisposable held by this instance.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.jakewharton.rxrelay2.PublishRelay
import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.extensions.addToComposite
import com.lorroza.android.analytics.model.push.PushRegistrationStatus
import com.lorroza.android.analytics.model.push.PushSettingsComposite
import com.lorroza.android.analytics.push.PushRegistrationEvent
import com.lorroza.android.analytics.repository.PushSettingsCompositeRepository
import com.lorroza.android.commons.util.Logger
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PushSettingsRepositoryRelay @Inject constructor(
    private val pushRepository: PushSettingsCompositeRepository,
    authExpiredRelay: AuthExpiredRelay
) : RepositoryRelay<PushSettingsComposite>(pushRepository, authExpiredRelay) {

    companion object {
        private val LOG = Logger(PushSettingsRepositoryRelay::class)
    }

    /**
     * A hot relay with no replay, so a subscriber that attaches after a status was published
     * misses it; errors are mapped to failure items, so no terminal error ever reaches it.
     */
    val registrationRelay = PublishRelay.create<PushRegistrationStatus>()
    /**
     * Collects the subscriptions started by the four push methods below.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Returns the model class, as every RepositoryRelay subclass must.
     */
    override fun getDataType(): Class<PushSettingsComposite> {
        return PushSettingsComposite::class.java
    }

    /**
     * For example, this emits REGISTER_PENDING and then REGISTER_SUCCESS for the site; a
     * non-SUCCESS event or any error from the repository call ends as REGISTER_FAILURE instead.
     */
    fun registerForPush(siteIdentifier: String) {
        pushRepository.registerSiteForPush(siteIdentifier)
            .map { event ->
                when(event) {
                    PushRegistrationEvent.SUCCESS -> PushRegistrationStatus.Status.REGISTER_SUCCESS
                    else -> PushRegistrationStatus.Status.REGISTER_FAILURE
                }
            }
            .onErrorReturnItem(PushRegistrationStatus.Status.REGISTER_FAILURE)
            .toObservable()
            .startWith(PushRegistrationStatus.Status.REGISTER_PENDING)
            .map { status ->
                PushRegistrationStatus(siteIdentifier, status)
            }
            .subscribe(registrationRelay)
            .addToComposite(compositeDisposable)
    }

    /**
     * Results are only logged, so no status reaches registrationRelay for this request.
     */
    fun registerAllSitesForPush(siteIdentifier: String) {
        pushRepository.registerAllSitesForPush(siteIdentifier)
            .subscribe({ event ->
                LOG.debug("Registered all sites for push, successful: $event")
            }, { error ->
                LOG.error("Error registering all sites for push", error)
            })
            .addToComposite(compositeDisposable)
    }

    /**
     * Follows the same flow as registerForPush with the unregister statuses: UNREGISTER_PENDING
     * first, then UNREGISTER_SUCCESS or UNREGISTER_FAILURE.
     */
    fun unregisterFromPush(siteIdentifier: String) {
        pushRepository.unregisterSiteFromPush(siteIdentifier)
            .map { event ->
                when(event) {
                    PushRegistrationEvent.SUCCESS -> PushRegistrationStatus.Status.UNREGISTER_SUCCESS
                    else -> PushRegistrationStatus.Status.UNREGISTER_FAILURE
                }
            }
            .onErrorReturnItem(PushRegistrationStatus.Status.UNREGISTER_FAILURE)
            .toObservable()
            .startWith(PushRegistrationStatus.Status.UNREGISTER_PENDING)
            .map { status ->
                PushRegistrationStatus(siteIdentifier, status)
            }
            .subscribe(registrationRelay)
            .addToComposite(compositeDisposable)
    }

    /**
     * Completion carries no value, so success and failure are only logged.
     */
    fun unregisterAllSitesFromPush(siteIdentifier: String) {
        pushRepository.unregisterAllSitesFromPush(siteIdentifier)
            .subscribe({
                LOG.debug("Unregistered all sites from push")
            }, { error ->
                LOG.error("Error unregistering all sites from push", error)
            })
            .addToComposite(compositeDisposable)
    }
}
