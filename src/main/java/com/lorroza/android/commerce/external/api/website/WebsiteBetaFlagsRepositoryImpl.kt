/*
 * Tells whether nested categories are enabled for the current website. It reads the current auth
 * identifier, fetches that website's beta flags and turns them into a Boolean.
 */
package com.lorroza.android.commerce.external.api.website

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.NullIdentifierException
import com.lorroza.android.commerce.common.extensions.rx.extractBody
import com.lorroza.android.commerce.common.extensions.rx.toSingleOrError

import io.reactivex.Maybe
import io.reactivex.Single

import javax.inject.Inject

internal class WebsiteBetaFlagsRepositoryImpl @Inject constructor(
    private val authStore: AuthStore,
    private val websiteBetaFlagApiClient: WebsiteBetaFlagsApiClient,
    private val converter: WebsiteBetaFlagsRepoConverter
) : WebsiteBetaFlagsRepository {

    /**
     * Maybe.fromCallable completes empty when the identifier is null, and toSingleOrError turns
     * that into NullIdentifierException. The identifier is read at subscription time, not when
     * this method is called.
     */
    override fun getIsNestedCategoriesEnabled(): Single<Boolean> =
        Maybe.fromCallable { authStore.currentAuthId.identifier }
            .toSingleOrError(NullIdentifierException())
            .flatMap { id ->
                websiteBetaFlagApiClient
                    .withIdentifier(id)
                    .getWebsiteBetaFlags()
            }
            .extractBody()
            .map { converter.isNestedCategoriesAvailable(websiteBetaFlags = it) }
}
