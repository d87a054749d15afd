/*
 * Wraps OkHttp calls so that, until one synchronous call succeeds, each request URL goes through
 * AuthUrlDecorator and the client gets the authorization interceptor. After that, requests go out
 * unchanged on the base client. The factory and its inner AuthorizedCall share the isAuthorized
 * flag, which only execute sets and enqueue never does. execute and enqueue are routed through
 * FirebasePerfOkHttpClient, and other Call methods delegate to the wrapped call.
 */
package com.lorroza.android.mobileweb.network

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.lorroza.android.squarespaceapi.interceptors.AuthorizationInterceptor
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class AuthorizedCallFactory(
    private val okHttpClient: OkHttpClient,
    private val authorizationInterceptor: AuthorizationInterceptor,
    private val urlDecorator: AuthUrlDecorator
) : Call.Factory {

    internal var isAuthorized = false

    private val client: OkHttpClient
        get() = if (isAuthorized) {
            okHttpClient
        } else {
            // While unauthorized, a new client is built on each access; newBuilder shares the base
            // client's connection pool and dispatcher.
            okHttpClient.newBuilder()
                .addInterceptor(authorizationInterceptor)
                .build()
        }

    private fun authorize(request: Request): Request {
        return if (!isAuthorized) {
            request.newBuilder()
                .url(urlDecorator.wrap(request.url.toString()))
                .build()
        } else {
            request
        }
    }

    override fun newCall(request: Request): Call {
        val activeRequest = authorize(request)
        val activeCall = client.newCall(activeRequest)
        return AuthorizedCall(activeCall)
    }

    private inner class AuthorizedCall(
        private val call: Call
    ) : Call by call {

        override fun execute(): Response {
            val response = FirebasePerfOkHttpClient.execute(call)
            if (!isAuthorized && response.isSuccessful) {
                isAuthorized = true
            }
            return response
        }

        override fun enqueue(responseCallback: Callback) {
            FirebasePerfOkHttpClient.enqueue(call, responseCallback)
        }
    }
}
