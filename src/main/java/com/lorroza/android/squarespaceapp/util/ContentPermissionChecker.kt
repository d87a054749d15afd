package com.lorroza.android.squarespaceapp.util

import com.lorroza.android.commons.util.Logger
import com.lorroza.android.sitelist.repository.SitesListRepository
import com.lorroza.android.squarespaceapi.model.Permission
import javax.inject.Inject

/**
 * A utility class that simply checks if a given [Permission] is available for the active site.
 * Literally a facade that sits in front of [SitesListRepository].
 */
class ContentPermissionChecker @Inject constructor(
    private val sitesListRepository: SitesListRepository
) {

    private val log = Logger(ContentPermissionChecker::class)

    /**
     * Determine if the current site contains the provided [Permission].
     */
    suspend fun hasPermission(permission: Permission): Boolean =
        with (sitesListRepository.getCurrentSitePermissions()) {
            // A failed lookup is logged and treated as not having the permission. A successful but
            // null result counts as an empty permission list.
            when (isSuccess) {
                true -> getOrNull().orEmpty().contains(permission)
                false -> {
                    log.warn(exceptionOrNull()) { "Unable to get site permissions" }
                    false
                }
            }
        }
}
