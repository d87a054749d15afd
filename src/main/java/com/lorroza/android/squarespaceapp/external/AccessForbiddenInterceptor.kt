/*
 * Inspects every response passing through the OkHttp chain and, when a request whose path starts
 * with /config/json comes back 403, sets a session-expired flag. That flag is backed by
 * ExtendedDelegates.subject over sessionExpiredObservable, starting at false. The response itself
 * is returned unchanged in every case.
 */
package com.lorroza.android.squarespaceapp.external

import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapp.util.ExtendedDelegates
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.net.HttpURLConnection
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class AccessForbiddenInterceptor @Inject constructor() : Interceptor {

    companion object {
        private val LOG = Logger(AccessForbiddenInterceptor::class)
        private const val HTTP_FORBIDDEN = HttpURLConnection.HTTP_FORBIDDEN
        private const val SITE_CONFIG = "/config/json"
    }

    val sessionExpiredObservable: Subject<Boolean> = PublishSubject.create()

    private var sessionExpired: Boolean by ExtendedDelegates.subject(sessionExpiredObservable, false)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // Only the site config endpoint counts; a 403 from any other path passes through without
        // flagging the session.
        if (response.code == HTTP_FORBIDDEN &&
            request.url.encodedPath.startsWith(SITE_CONFIG)) {
            LOG.debug { "Received 403: ${chain.request().url}" }
            sessionExpired = true
        }

        return response
    }

}
