/*
 * Provides one StorageAccessor per singleton component, built once from the application context
 * and shared by every injection site.
 */
package com.lorroza.android.inventory.di.module

import android.content.Context

import com.lorroza.android.inventory.internal.StorageAccessor

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class StorageModule {

    @Provides
    @Singleton
    fun provideStorageAccessor(@ApplicationContext context: Context): StorageAccessor {
        return StorageAccessor(context)
    }
}
