/*
 * Gives the graph one InternalStorageProvider and one AssetProvider, each built from the
 * Application.
 */
package com.lorroza.android.squarespaceapp.internal.module

import android.app.Application
import com.lorroza.android.squarespaceapp.util.AssetProvider
import com.lorroza.android.squarespaceapp.util.InternalStorageProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class InternalStorageModule {

    @Provides
    @Singleton
    fun providesInternalStorageProvider(application: Application): InternalStorageProvider {
        return InternalStorageProvider(application)
    }

    @Provides
    @Singleton
    fun providesAssetProvider(application: Application): AssetProvider {
        return AssetProvider(application)
    }
}
