package com.lorroza.android.asset.di

import dagger.Module
import dagger.Provides

/**
 * The provider below carries no qualifier, so it binds the plain String type.
 */
@Module
object ReleaseExternalModule {

    /**
     * Release builds have no mock asset drop url, so null is provided.
     */
    @Provides
    fun providesAssetDropMockUrl(): String? = null
}
