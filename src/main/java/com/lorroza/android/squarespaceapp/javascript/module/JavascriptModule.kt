/*
 * Supplies Dagger with a JavascriptEventLoggerBridge built around the EventContract already
 * available in the graph.
 */
package com.lorroza.android.squarespaceapp.javascript.module

import com.lorroza.events.EventContract
import com.lorroza.events.javascript.JavascriptEventLoggerBridge
import dagger.Module
import dagger.Provides

@Module
class JavascriptModule {

    /**
     * With no scope annotation, Dagger calls this for every injection, so each gets its own
     * bridge.
     */
    @Provides
    fun providesEventLoggerBridge(eventContract: EventContract): JavascriptEventLoggerBridge {
        return JavascriptEventLoggerBridge(eventContract)
    }
}
