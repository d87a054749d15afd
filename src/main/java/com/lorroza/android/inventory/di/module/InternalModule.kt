/*
 * Gives the singleton component one shared InternalStorageProvider, built from the application
 * context, which lasts as long as the process.
 */
package com.lorroza.android.inventory.di.module

import android.content.Context

import com.lorroza.android.inventory.util.InternalStorageProvider

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class InternalModule {

    @Provides
    @Singleton
    fun providesInternalStorageProvider(@ApplicationContext context: Context): InternalStorageProvider =
        InternalStorageProvider(context)
}
