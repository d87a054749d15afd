package com.lorroza.android.commerce.di.module

import android.content.pm.PackageManager
import android.content.ClipboardManager
import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * System services the commerce classes inject. The NotificationManager comes from the analytics
 * ApplicationModule, which the same component installs.
 */
@Module
@InstallIn(SingletonComponent::class)
class SystemServiceModule {

    @Provides
    fun provideClipboardManager(@ApplicationContext context: Context): ClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    @Provides
    fun providePackageManager(@ApplicationContext context: Context): PackageManager = context.packageManager
}
