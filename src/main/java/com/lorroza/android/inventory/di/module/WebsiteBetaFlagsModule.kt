/*
 * Binds the WebsiteBetaFlagsRepository interface to WebsiteBetaFlagsRepositoryImpl, so anything
 * that injects the interface receives the implementation that calls the beta flags endpoint.
 */
package com.lorroza.android.inventory.di.module

import com.lorroza.android.inventory.external.website.WebsiteBetaFlagsRepository
import com.lorroza.android.inventory.external.website.WebsiteBetaFlagsRepositoryImpl

import dagger.Binds
import dagger.Module

@Module
abstract class WebsiteBetaFlagsModule {
    @Binds
    abstract fun bindWebsiteBetaFlagsRepository(
        repository: WebsiteBetaFlagsRepositoryImpl
    ): WebsiteBetaFlagsRepository
}
