/*
 * Path of the experiments endpoint, matching the route declared in PraetorApi.
 */
package com.lorroza.android.features.api.praetor

private const val BASE_PATH = "/api/1/mobile/experiments"
