/*
 * Wires the popular-content repository and the auth-expiry relay into the shared RepositoryRelay
 * for PopularContent, as one injected instance per component.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.popularcontent.PopularContent
import com.lorroza.android.analytics.repository.PopularContentRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PopularContentRepositoryRelay @Inject constructor(repository: PopularContentRepository, authExpiredRelay: AuthExpiredRelay)
    : RepositoryRelay<PopularContent>(repository, authExpiredRelay) {

    /**
     * Gives the model class at runtime, because the generic type argument is erased.
     */
    override fun getDataType(): Class<PopularContent> = PopularContent::class.java
}
