/*
 * Builds OkHttp calls that carry authorization until the first success. Before that, each
 * request's URL is rewritten by the decorator and sent through a client with the authorization
 * interceptor added. Calls are wrapped so that a successful synchronous execute sets the shared
 * isAuthorized flag. After that, requests go out unchanged on the plain client.
 */
package com.lorroza.android.squarespaceapp.ui.views.webview.network

import com.lorroza.android.squarespaceapi.interceptors.AuthorizationInterceptor
import com.lorroza.android.squarespaceapp.external.AuthUrlDecorator
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.Timeout

class AuthorizedCallFactory constructor(
    private val okHttpClient: OkHttpClient,
    private val authorizationInterceptor: AuthorizationInterceptor,
    private val urlDecorator: AuthUrlDecorator
) : Call.Factory {

    /**
     * Shared by all calls from this factory; only execute sets it, and nothing here sets it back
     * to false.
     */
    internal var isAuthorized = false

    private val client: OkHttpClient
        get() = if (isAuthorized) {
            this.okHttpClient
        } else {
            // While unauthorized, a new client is built on each access; newBuilder shares the
            // original's connection pool and dispatcher.
            okHttpClient.newBuilder().addInterceptor(authorizationInterceptor).build()
        }

    private fun Request.authorize(): Request {
        return if (isAuthorized) {
            this
        } else {
            newBuilder()
                .url(urlDecorator.wrap(this.url.toString()))
                .build()
        }
    }

    override fun newCall(request: Request): Call {
        val authorizedRequest = request.authorize()
        val call = client.newCall(authorizedRequest)
        return AuthorizedCall(call)
    }

    private inner class AuthorizedCall constructor(
        private val call: Call
    ) : Call {

        /**
         * The clone is the bare inner call, so executing it does not update isAuthorized.
         */
        override fun clone(): Call {
            return call.clone()
        }

        override fun execute(): Response {
            return call.execute().also {
                // Authorized = true
                if (!isAuthorized && it.isSuccessful) {
                    isAuthorized = true
                }
            }
        }

        /**
         * Results go straight to the callback, so enqueue never marks the factory authorized.
         */
        override fun enqueue(responseCallback: Callback) {
            call.enqueue(responseCallback)
        }

        override fun timeout(): Timeout {
            return call.timeout()
        }

        override fun isExecuted(): Boolean {
            return call.isExecuted()
        }

        override fun isCanceled(): Boolean {
            return call.isCanceled()
        }

        override fun cancel() {
            call.cancel()
        }

        override fun request(): Request {
            return call.request()
        }
    }
}
