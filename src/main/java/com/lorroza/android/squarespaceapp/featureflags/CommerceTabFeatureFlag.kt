/*
 * Decides whether the commerce tab is shown by combining the user's site roles with the site's
 * commerce status. Each access of isEnabled builds a new Single from the two repositories. It
 * emits true only when the roles include store manager or admin, and the site either has commerce
 * among its enabled features or is on trial.
 */
package com.lorroza.android.squarespaceapp.featureflags

import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.sitelist.repository.SitesListRepository
import com.lorroza.android.squarespaceapi.model.SiteStatus
import com.lorroza.android.squarespaceapi.model.WebsiteRole

import io.reactivex.Single

import javax.inject.Inject

class CommerceTabFeatureFlag @Inject constructor(
        private val siteConfigRepository: SiteConfigRepository,
        private val sitesListRepository: SitesListRepository
) {

    val isEnabled: Single<Boolean>
        get() {
            // zipWith waits for both sources, and an error from either fails the result. For
            // example, an admin on a trial site without commerce gets true && (false || true) =
            // true.
            return hasPermissions.zipWith(isTrialOrPaidForCommerce) { hasPermissions, isTrialOrPaidForCommerce ->
                hasPermissions && isTrialOrPaidForCommerce
            }
        }

    private val hasPermissions: Single<Boolean>
        get() = siteConfigRepository.getRoles().map { roles ->
            roles.any { it == WebsiteRole.STORE_MANAGER || it == WebsiteRole.ADMIN }
        }

    private val isTrialOrPaidForCommerce: Single<Boolean>
        get() = enabledFeaturesHasCommerce().zipWith(isTrial()) { enabledFeaturesHasCommerce, isTrial ->
            enabledFeaturesHasCommerce || isTrial
        }

    private fun enabledFeaturesHasCommerce(): Single<Boolean> = siteConfigRepository.get()
            .toSingle()
            .map { it.features.enabledFeatures.commerce }

    private fun isTrial(): Single<Boolean> = sitesListRepository.getCurrentSite()
            .map { it.status == SiteStatus.TRIAL }
}
