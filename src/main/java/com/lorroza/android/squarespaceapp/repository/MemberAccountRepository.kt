/*
 * Reads the authenticated member account from the site config and updates the member's preferred
 * locale on the server. Both operations refresh the site config through SiteConfigRepository so
 * that the data stays in step with the server.
 */
package com.lorroza.android.squarespaceapp.repository

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.siteconfig.datamodel.AuthenticatedAccount
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.squarespaceapp.datamodel.PreferredLocale
import com.lorroza.android.squarespaceapp.external.SquarespaceAppClient
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MemberAccountRepository @Inject constructor(
    private val authStore: AuthStore,
    private val siteConfigRepository: SiteConfigRepository,
    private val squarespaceAppClient: SquarespaceAppClient
) {

    fun observe(): Observable<AuthenticatedAccount> {
        // The refresh must complete before the config stream is subscribed. If the refresh fails,
        // the Observable errors and emits no account, not even a stale one.
        return siteConfigRepository.observeRefresh()
            .andThen(siteConfigRepository.observe())
            .map { it.authenticatedAccount }
    }

    fun updateMemberLocale(locale: PreferredLocale): Completable {
        // The server update runs first. The site config refresh is chained with andThen, so it
        // only runs if the update call returns without throwing. A failed update ends the
        // Completable with that error.
        return Completable.fromAction {
            val identifier = authStore.currentAuthId.identifier
            squarespaceAppClient
                .withIdentifier(identifier!!)
                .updateMemberLocale(locale)
        }.andThen(siteConfigRepository.observeRefresh())
    }
}
