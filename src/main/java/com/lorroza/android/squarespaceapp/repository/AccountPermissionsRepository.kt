/*
 * Derives the account's permissions from the site configuration by mapping its website roles to an
 * AccountPermission. observe follows every config emission, get yields at most one value, and
 * refresh delegates to the config refresh.
 */
package com.lorroza.android.squarespaceapp.repository

import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.squarespaceapp.datamodel.AccountPermission
import com.lorroza.android.squarespaceapp.datamodel.toAccountPermission
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AccountPermissionsRepository @Inject constructor(
    private val siteConfigRepository: SiteConfigRepository
) {

    fun observe(): Observable<AccountPermission> {
        return siteConfigRepository
            .observe()
            .map { it.permissions.websiteRoles.toAccountPermission() }
    }

    fun get(): Maybe<AccountPermission> {
        return siteConfigRepository
            .get()
            .map { it.permissions.websiteRoles.toAccountPermission() }
    }

    /**
     * Refreshing the site config is what makes observe emit the updated permissions.
     */
    fun refresh(): Completable {
        return siteConfigRepository.observeRefresh()
    }
}
