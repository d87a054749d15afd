/*
 * Manages the Iterable push SDK for the signed-in account. Register, unregister and token refresh
 * all pass through initializeIfNeeded, which runs its callback right away once the SDK is up;
 * otherwise it launches on the IO dispatcher and initializes under a mutex. Initialization needs
 * Iterable auth, a JWT plus public key. That auth comes from an in-memory cache mirrored into
 * preferences, falling back to the authorization client. The SDK's auth handler fetches auth
 * again, skipping the cache on every call after its first.
 */
package com.lorroza.android.squarespaceapp.marketing

import com.lorroza.android.squarespaceapp.di.SquarespaceAppPreferences
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableConfig
import com.iterable.iterableapi.IterableFirebaseMessagingService
import com.lorroza.android.authstore.PreferenceAccessor
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapp.datamodel.SdkAuthorizationModels
import com.lorroza.android.squarespaceapp.external.SdkAuthorizationClient
import com.lorroza.android.threading.di.ApplicationScope
import com.lorroza.android.threading.di.IoDispatcher
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class IterableManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val iterableApi: IterableApi,
    private val userStore: UserStore,
    private val sdkAuthorizationClient: SdkAuthorizationClient,
    @ApplicationScope private val externalScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @SquarespaceAppPreferences private val preferenceAccessor: PreferenceAccessor
) {
    internal var log = Logger(IterableManager::class)
    /**
     * The first auth-handler call may use the cached token; each later call passes invalidateCache
     * = true, forcing a fresh fetch from the client.
     */
    private var isInitialAuthHandlerCall = true
    /**
     * setCachedIterableAuth keeps this value and the two preference entries in step.
     */
    private var cachedIterableAuth: SdkAuthorizationModels.IterableAuth? = null
    private val initMutex = Mutex()

    /**
     * Volatile so the unlocked check in initializeIfNeeded sees a write made under the mutex on an
     * IO thread.
     */
    @Volatile
    var initialized = false
        private set

    init {
        isInitialAuthHandlerCall = true
        val jwt = preferenceAccessor.getString(PREF_JWT_TOKEN)
        val pk = preferenceAccessor.getString(PREF_API_KEY)
        // Restored only as a pair; if either key is missing the cache stays null, so the first
        // getIterableAuth goes to the client.
        if (jwt != null && pk != null) {
            setCachedIterableAuth(SdkAuthorizationModels.IterableAuth(jwt, pk))
        }
    }

    /**
     * Passing null writes null to both preference keys and empties the in-memory cache.
     */
    private fun setCachedIterableAuth(value: SdkAuthorizationModels.IterableAuth?) {
        preferenceAccessor.set(PREF_JWT_TOKEN, value?.jwt)
        preferenceAccessor.set(PREF_API_KEY, value?.publicKey)
        cachedIterableAuth = value
    }

    fun register() {
        val userId = userStore.accountId
        // Returns without launching anything, so the SDK is not initialized on this path.
        if (userId == null) {
            log.debug { "Could not register for push with Iterable. Account ID is null." }
            return
        }

        // The block may run later on an IO thread, after register has already returned.
        initializeIfNeeded {
            iterableApi.setUserId(userId)
            log.debug { "Registered $userId for push with Iterable." }
        }
    }

    fun unregister() {
        initializeIfNeeded {
            iterableApi.setUserId(null)
            // Runs only after initialization succeeds; if it fails, the empty default onError
            // leaves the stored auth in place.
            setCachedIterableAuth(null)
            log.debug { "Unregistered for push with Iterable" }
        }
    }

    fun refreshPushToken() {
        initializeIfNeeded {
            IterableFirebaseMessagingService.handleTokenRefresh()
        }
    }

    /**
     * Delegates straight to the SDK with no initialization check and returns its result.
     */
    fun handleMessageReceived(context: Context, message: RemoteMessage): Boolean {
        return IterableFirebaseMessagingService.handleMessageReceived(context, message)
    }

    /**
     * The fast path runs onSuccess on the caller's thread; otherwise it runs on the IO dispatcher.
     */
    private fun initializeIfNeeded(onError: () -> Unit = {}, onSuccess: () -> Unit) {
        when {
            initialized -> {
                log.debug {
                    "Attempting to initialize Iterable SDK that's already been initialized. Do nothing."
                }
                onSuccess()
            }
            else -> {
                externalScope
                    .launch(ioDispatcher) {
                        initMutex.withLock {
                            // Several launches can queue on the mutex while the first one
                            // initializes; this re-check stops them calling IterableApi.initialize
                            // again.
                            if (initialized) {
                                onSuccess()
                            } else if (initializeIterableSdk()) {
                                initialized = true
                                log.debug { "Initialized Iterable SDK" }
                                onSuccess()
                            } else {
                                log.debug { "FAILED to initialize Iterable SDK" }
                                // No caller here passes onError, so a failure is only logged, and
                                // the next call retries because initialized stays false.
                                onError()
                            }
                        }
                    }
            }
        }
    }

    // Retrieves auth from cache when available. Retrieves from SDK service when cache unavailable
    // or invalidateCache = true.
    internal suspend fun getIterableAuth(invalidateCache: Boolean = false): SdkAuthorizationModels.IterableAuth? {
        // Invalidating also clears the persisted preferences, not just memory.
        if (invalidateCache) {
            setCachedIterableAuth(null)
        }
        // With an empty cache and a failed client call, getOrNull gives null, the elvis falls back
        // to the still-null cache, and null is returned.
        return when (cachedIterableAuth) {
            null -> sdkAuthorizationClient
                .iterableAuth()
                .getOrNull()
                ?.also { setCachedIterableAuth(it) }
                ?: cachedIterableAuth
             else -> cachedIterableAuth
        }
    }

    private suspend fun initializeIterableSdk(): Boolean {
        val configBuilder = IterableConfig.Builder()
            .setAllowedProtocols(arrayOf("squarespace-app"))
            .setAuthHandler {
                // The auth handler is a plain callback that must return a string, so runBlocking
                // holds the SDK's calling thread until the suspend fetch finishes.
                val result = runBlocking {
                    getIterableAuth(!isInitialAuthHandlerCall).also {
                        log.debug { "Iterable SDK requesting new auth token. Auth returned from credential service = ${it != null}" }
                        isInitialAuthHandlerCall = false
                    }
                }
                // When no auth is obtained, the handler returns INVALID_JWT_TOKEN instead of null.
                result?.jwt ?: INVALID_JWT_TOKEN
            }

        // Uses the cache, so a pair restored from preferences lets initialization skip the
        // network.
        val mobileUsersAuth = getIterableAuth()
        val publicKey = mobileUsersAuth?.publicKey
        return when {
            // A missing public key makes initializeIfNeeded take its error branch.
            publicKey == null -> false
            else -> {
                IterableApi.initialize(
                    context,
                    publicKey,
                    configBuilder.build(),
                )
                true
            }
        }
    }

    companion object {
        const val PREF_JWT_TOKEN = "pref_key_iterable_token"
        const val PREF_API_KEY = "pref_key_iterable_api_key"
        const val INVALID_JWT_TOKEN = "invalid_jwt"
    }
}
