/*
 * Wires the conversions repository and the auth-expiry relay into the shared RepositoryRelay for
 * Conversions, as one injected instance per component.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.repository.ConversionsRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConversionsRepositoryRelay
@Inject constructor(repository: ConversionsRepository, authExpiredRelay: AuthExpiredRelay)
    : RepositoryRelay<Conversions>(repository, authExpiredRelay) {

    // Gives the model class at runtime, because the generic type argument is erased.
    override fun getDataType(): Class<Conversions> = Conversions::class.java
}
