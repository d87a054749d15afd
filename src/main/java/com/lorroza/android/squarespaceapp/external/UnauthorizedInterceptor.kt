/*
 * Inspects each response after the request proceeds and flags an expired session on HTTP 401
 * unless the URL is an image asset. The flag is delegated through ExtendedDelegates.subject to the
 * singleton's sessionExpiredObservable, starting at false. The response is always returned
 * unchanged.
 */
package com.lorroza.android.squarespaceapp.external

import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapi.assets.AssetQualifier
import com.lorroza.android.squarespaceapp.util.ExtendedDelegates
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class UnauthorizedInterceptor @Inject
constructor() : Interceptor {

    val sessionExpiredObservable: Subject<Boolean> = PublishSubject.create()

    private var sessionExpired by ExtendedDelegates.subject(sessionExpiredObservable, false)

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        /*
         * Records an expired session when the server answers with HTTP 401.
         * Errors from image asset requests are ignored.
         */
        if (response.code == HTTP_UNAUTHORIZED && !AssetQualifier.isImageAsset(response.request.url.toString())) {
            LOG.debug { "Received 401: ${chain.request().url}" }
            // Set on every qualifying 401; nothing in this class resets it to false.
            sessionExpired = true
        }

        return response
    }

    companion object {
        private const val HTTP_UNAUTHORIZED = 401
        private val LOG = Logger(UnauthorizedInterceptor::class)
    }
}
