/*
 * Thin wrapper over Retrofitter and Retrofit calls. getApi builds a service interface. hitApi runs
 * a call synchronously on the caller's thread, logging any throwable before rethrowing it
 * unchanged.
 */
package com.lorroza.android.squarespaceapi

import com.lorroza.android.commons.util.Logger
import retrofit2.Call
import retrofit2.Response

class ApiClient(private val retrofitter: Retrofitter) {

    fun <T> getApi(identifier: String, apiClass: Class<T>): T =
        retrofitter.api(identifier, apiClass)

    fun <T> hitApi(call: Call<T>): Response<T> {
        try {
            return call.execute()
        } catch (t: Throwable) {
            LOG.error("Endpoint call failure", t)
            throw t
        }
    }

    companion object {
        private val LOG = Logger("ApiClient")
    }
}
