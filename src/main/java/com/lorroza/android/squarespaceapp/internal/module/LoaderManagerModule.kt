/*
 * Gives activity-scoped code the LoaderManager of the injected FragmentActivity.
 */
package com.lorroza.android.squarespaceapp.internal.module

import androidx.fragment.app.FragmentActivity
import androidx.loader.app.LoaderManager
import dagger.Module
import dagger.Provides

@Module
class LoaderManagerModule {

    /**
     * Unscoped, so getInstance runs on every injection.
     */
    @Provides
    fun providesLoaderManager(fragment: FragmentActivity): LoaderManager {
        return LoaderManager.getInstance(fragment)
    }
}
