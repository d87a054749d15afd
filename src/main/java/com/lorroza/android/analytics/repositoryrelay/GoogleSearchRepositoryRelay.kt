/*
 * Wires the Google search repository and the auth-expiry relay into the shared RepositoryRelay for
 * GoogleSearch, as one injected instance per component.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.googlesearch.GoogleSearch
import com.lorroza.android.analytics.repository.GoogleSearchRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton class GoogleSearchRepositoryRelay
@Inject constructor(repository: GoogleSearchRepository, authExpiredRelay: AuthExpiredRelay)
    : RepositoryRelay<GoogleSearch>(repository, authExpiredRelay) {

    // Gives the model class at runtime, because the generic type argument is erased.
    override fun getDataType(): Class<GoogleSearch> = GoogleSearch::class.java
}
