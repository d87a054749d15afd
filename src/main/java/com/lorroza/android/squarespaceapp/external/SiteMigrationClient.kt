/*
 * Cancels a site migration, then polls the migration status until it reads cancelled; it can also
 * fetch the status once. Both go through one API instance built lazily from the authenticated
 * identifier, so a signed-in identifier must exist before the first call. Failures come back as
 * false or a failed Result instead of thrown exceptions.
 */
package com.lorroza.android.squarespaceapp.external

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.NullIdentifierException
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.siteconfig.datamodel.SevenOneMigration
import com.lorroza.android.squarespaceapi.ApiClient
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * The SiteMigrationApi is only used to get the migration status and cancel the migration.
 */
class SiteMigrationClient @Inject constructor(
    private val apiClient: ApiClient,
    private val authStore: AuthStore
) {
    private val log = Logger(SiteMigrationClient::class)

    /**
     * Only read inside try blocks, so a missing identifier (NullIdentifierException) ends as false
     * or a failed Result.
     */
    private val api: SiteMigrationApi by lazy {
        val identifier = authStore.getAuthenticatedIdentifier() ?: throw NullIdentifierException()
        apiClient.getApi(identifier, SiteMigrationApi::class.java)
    }

    suspend fun cancelMigration(): Boolean {
        val response = try {
            api.cancelMigration()
        } catch (e: Throwable) {
            log.error { "Could not cancel site migration: $e" }
            return false
        }

        // A cancel request the server rejects skips polling entirely.
        if (response.isSuccessful().not()) {
            return false
        }

        var retryCount  = 0
        try {
            // There are at most 5 checks, with a 5000 ms delay after each non-cancelled one, so
            // the wait is about 25 seconds before returning false.
            while (retryCount < MAX_RETRY_COUNT) {
                val status = api.getMigrationtatus().status

                log.debug { "Checking migration status after cancel: status=$status retry=$retryCount" }

                when (status) {
                    SevenOneMigration.Status.CANCELLED -> return true
                    else -> {
                        delay(POLLING_DELAY_MS)
                        retryCount++
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            log.error { "Could not cancel site migration: $e" }
            return false
        }

        return false
    }

    suspend fun getMigrationStatus(): Result<SevenOneMigration.Status> {
        return try {
            Result.success(api.getMigrationtatus().status)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    companion object {
        private const val MAX_RETRY_COUNT = 5

        // Polling interval of 5 seconds
        private const val POLLING_DELAY_MS = 5000L
    }
}
