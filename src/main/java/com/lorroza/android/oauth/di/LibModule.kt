/*
 * Supplies one shared CustomTabActivityHelper and one LoginTracker per component. They are built
 * from an OpEventLogger and a Tracker, which must be bound elsewhere in the graph, such as the
 * component dependency.
 */
package com.lorroza.android.oauth.di

import com.lorroza.android.commons.browser.CustomTabActivityHelper
import com.lorroza.android.oauth.utils.LoginTracker
import com.lorroza.android.tracker.Tracker
import com.lorroza.android.tracker.operational.OpEventLogger

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
internal class LibModule {

    @Singleton
    @Provides
    fun providesCustomTabsActivityHelper(
        opEventLogger: OpEventLogger
    ): CustomTabActivityHelper {
        return CustomTabActivityHelper(
            opEventLogger = opEventLogger
        )
    }

    @Singleton
    @Provides
    fun providesLoginTracker(
        tracker: Tracker
    ): LoginTracker {
        return LoginTracker(tracker)
    }
}
