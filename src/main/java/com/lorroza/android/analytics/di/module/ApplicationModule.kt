/*
 * Supplies Dagger with the platform NotificationManager and the androidx
 * NotificationManagerCompat, both taken from the Application context.
 */
package com.lorroza.android.analytics.di.module

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import dagger.Module
import dagger.Provides

/**
 * The notification services analytics posts its weekly summary and traffic-anomaly alerts through.
 */
@Module
class ApplicationModule {

    /**
     * Unscoped, so Dagger calls this for each injection; the service is looked up by name and
     * cast.
     */
    @Provides
    fun providesNotificationManager(context: Application): NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Provides
    fun providesNotificationManagerCompat(context: Application): NotificationManagerCompat =
            NotificationManagerCompat.from(context)
}
