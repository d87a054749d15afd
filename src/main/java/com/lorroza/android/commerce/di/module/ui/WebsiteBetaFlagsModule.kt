/*
 * Supplies WebsiteBetaFlagsRepositoryImpl wherever WebsiteBetaFlagsRepository is injected inside
 * an activity component or its fragment and view children. Singleton-scoped and ViewModel code
 * cannot see this binding.
 */
package com.lorroza.android.commerce.di.module.ui

import com.lorroza.android.commerce.external.api.website.WebsiteBetaFlagsRepository
import com.lorroza.android.commerce.external.api.website.WebsiteBetaFlagsRepositoryImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
internal abstract class WebsiteBetaFlagsModule {
    @Binds
    abstract fun bindWebsiteBetaFlagsRepository(
        repository: WebsiteBetaFlagsRepositoryImpl
    ): WebsiteBetaFlagsRepository
}
