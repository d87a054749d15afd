package com.lorroza.android.appmanagement.repository

import com.lorroza.android.appmanagement.providers.ProviderModel
import com.lorroza.android.appmanagement.providers.SourceProvider

import io.reactivex.Maybe

/**
 * Providers are tried in list order; each is subscribed only after the previous one completes
 * empty. The result is empty if none emits.
 */
class ManagementRepository(
        private val sourceProviders: List<SourceProvider>
) {
    /**
     * Run through all of our app management source providers in order until one of them
     * emits a ProviderModel.
     */
    fun get(): Maybe<ProviderModel> = Maybe.concat<ProviderModel>(sourceProviders.map { it.get() }).firstElement()
}
