/*
 * Bundles the default environment, HTTP client, operational event logger, app info and type
 * adapters. JvmOverloads lets Java callers omit typeAdapters, which then defaults to an empty map.
 */
package com.lorroza.android.squarespaceapi

import com.lorroza.android.api.environments.Env
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.tracker.operational.OpEventLogger
import java.lang.reflect.Type
import okhttp3.OkHttpClient

data class ClientDepotConfiguration @JvmOverloads constructor(
        val defaultEnvironment: Env,
        val okClient: OkHttpClient,
        val opEventLogger: OpEventLogger,
        val applicationInfo: ApplicationInfo,
        val typeAdapters: Map<Type, Any> = mapOf()
)
