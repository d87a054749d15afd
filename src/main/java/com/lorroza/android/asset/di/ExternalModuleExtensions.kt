/*
 * Chooses the media host: production gets "media-api." and every other environment gets "media.".
 */
@file:JvmName("ExternalModuleKt")

package com.lorroza.android.asset.di

import com.lorroza.android.api.environments.Env

internal fun Env.toMediaHost(): String {
    val envName = name.lowercase()
    val productionEnvName = Env.PRODUCTION.name.lowercase()
    return if (envName == productionEnvName) "media-api.$host" else "media.$host"
}
