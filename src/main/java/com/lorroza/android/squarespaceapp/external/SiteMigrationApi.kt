/*
 * Retrofit calls that read the migration status and cancel the preview.
 */
package com.lorroza.android.squarespaceapp.external

import com.lorroza.android.siteconfig.datamodel.SevenOneMigration
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET

private const val BASE_PATH = "/api/sevenonemigration"

interface SiteMigrationApi {
    @GET("$BASE_PATH/status")
    suspend fun getMigrationtatus(): SevenOneMigration

    /**
     * Returning Response<Unit> lets callers check the status code themselves instead of Retrofit
     * throwing on a non-success reply.
     */
    @DELETE("$BASE_PATH/preview")
    suspend fun cancelMigration(): Response<Unit>
}
