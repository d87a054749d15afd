/*
 * Dagger bindings that supply HybridEventLogger wherever EventContract is injected and
 * HybridFeatureFlagRepository wherever FeatureFlagRepository is injected.
 */
package com.lorroza.android.squarespaceapp.hybrid.module

import com.lorroza.android.squarespaceapp.hybrid.HybridEventLogger
import com.lorroza.android.squarespaceapp.hybrid.HybridFeatureFlagRepository
import com.lorroza.events.EventContract
import com.lorroza.reactnative.features.FeatureFlagRepository
import dagger.Binds
import dagger.Module

@Module
interface HybridModule {
    @Binds
    fun bindEventContract(logger: HybridEventLogger): EventContract

    @Binds
    fun bindFeatureFlagRepository(repository: HybridFeatureFlagRepository): FeatureFlagRepository
}
