/*
 * Answers whether nested categories are enabled for the current auth identifier. It reads the
 * identifier, calls the beta flags endpoint with it, extracts the response body and converts that
 * body to a Boolean.
 */
package com.lorroza.android.inventory.external.website

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.NullIdentifierException
import com.lorroza.android.commerce.common.extensions.rx.extractBody
import com.lorroza.android.commerce.common.extensions.rx.toSingleOrError

import io.reactivex.Maybe
import io.reactivex.Single

import javax.inject.Inject

class WebsiteBetaFlagsRepositoryImpl @Inject constructor(
    private val authStore: AuthStore,
    private val websiteBetaFlagApiClient: WebsiteBetaFlagsApiClient,
    private val converter: WebsiteBetaFlagsRepoConverter,
) : WebsiteBetaFlagsRepository {

    override fun getIsNestedCategoriesEnabled(): Single<Boolean> {
        // fromCallable defers reading the identifier until subscription. A null identifier makes
        // the Maybe complete empty, and toSingleOrError is given NullIdentifierException for that
        // empty case, so the flatMap never runs and no request is made.
        return Maybe
            .fromCallable { authStore.currentAuthId.identifier }
            .toSingleOrError(NullIdentifierException())
            .flatMap { websiteBetaFlagApiClient.withIdentifier(it).getWebsiteBetaFlags() }
            .extractBody()
            .map { converter.isNestedCategoriesAvailable(it) }
    }
}
