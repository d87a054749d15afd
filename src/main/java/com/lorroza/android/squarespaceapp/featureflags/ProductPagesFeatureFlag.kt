/*
 * Boolean flag for product pages that also checks the user's site roles. isEnabledStoreManager
 * combines the store-manager role with the flag's current value. latestValue fetches the newest
 * flag value only for store managers.
 */
package com.lorroza.android.squarespaceapp.featureflags

import com.lorroza.android.features.EnumeratedFeature
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.squarespaceapi.model.WebsiteRole
import com.lorroza.android.squarespaceapp.internal.features.Features

import io.reactivex.Single

import javax.inject.Inject

class ProductPagesFeatureFlag @Inject constructor(
        private val siteConfigRepositoryRepository: SiteConfigRepository,
        featureClient: FeatureClient
) : BooleanFeatureFlag(featureClient) {

    override val feature: EnumeratedFeature<Boolean>
        get() = Features.PRODUCT_PAGES_ENABLED

    val isEnabledStoreManager: Single<Boolean>
        get() = isStoreManager()
                .map { isStoreManager -> isStoreManager && value }

    private fun isStoreManager(): Single<Boolean> = siteConfigRepositoryRepository
            .getRoles()
            .map { roles ->
                roles.contains(WebsiteRole.STORE_MANAGER)
            }

    override fun latestValue(): Single<Boolean> {
        // filter turns the Single into a Maybe that completes empty for a non-store-manager. In
        // RxJava 2, flatMapSingle then signals NoSuchElementException instead of emitting false.
        return isStoreManager()
                .filter { isStoreManager -> isStoreManager}
                .flatMapSingle { super.latestValue() }
    }
}
