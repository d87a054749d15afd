/*
 * Dagger module supplying one app-wide InternalStorageProvider built from the application context.
 */
package com.lorroza.android.commerce.di.module

import android.content.Context
import com.lorroza.android.commerce.util.InternalStorageProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

/**
 * Provides class bindings for usage of InternalStorageProvider.kt
 */
@Module
class InternalModule {

    /**
     * Singleton scope shares one instance across the component, and the application context keeps
     * it independent of any activity's lifetime.
     */
    @Provides
    @Singleton
    fun providesInternalStorageProvider(@ApplicationContext context: Context): InternalStorageProvider = InternalStorageProvider(context)

}
