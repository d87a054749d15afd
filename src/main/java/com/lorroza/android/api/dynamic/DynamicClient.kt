/*
 * Sends an arbitrary HTTP request to a site without a dedicated Retrofit interface. withIdentifier
 * binds a site identifier and returns an IdentifiedRequest. That object builds DynamicApi lazily,
 * maps the request's verb and body onto one of the API's methods, and passes the resulting call
 * through SquarespaceClient.hitApi, either blocking or as a Single.
 */
package com.lorroza.android.api.dynamic

import com.lorroza.android.squarespaceapi.Retrofitter
import com.lorroza.android.squarespaceapi.SquarespaceClient

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response

/**
 * this Dynamic client allows for hitting any API endpoint on a site without needing to formulate a new api for each request
 */
class DynamicClient(private val squarespaceClient: SquarespaceClient) {

    /**
     * Wraps the Retrofitter in a new SquarespaceClient.
     */
    constructor(retrofitter: Retrofitter) : this(SquarespaceClient(retrofitter))

    /**
     * Each call creates a new IdentifiedRequest, so the API object built below is not shared
     * between calls.
     */
    fun withIdentifier(identifier: String) =
        IdentifiedRequest(identifier, squarespaceClient)

    class IdentifiedRequest internal constructor(
        private val identifier: String, private val client: SquarespaceClient
    ) {
        // Built on the first request and reused afterwards for this identifier; Kotlin's default
        // lazy is synchronized, so concurrent first requests build it only once.
        private val api: DynamicApi by lazy {
            client.getApi(identifier, DynamicApi::class.java)
        }

        // The block runs inside execute, so an IllegalArgumentException thrown while choosing the
        // call escapes before hitApi receives anything.
        private fun <T : Any> execute(block: () -> Call<T>): Response<T> =
            client.hitApi(block())

        // Unlike execute, missing-body errors here come back as a Single.error and are passed to
        // hitApi like any other Single; anything thrown while encoding the parameters is still
        // thrown directly.
        private fun <T : Any> rxExecute(block: () -> Single<Response<T>>): Single<Response<T>> =
            client.hitApi(block())

        @Throws(IllegalArgumentException::class)
        fun dynamicRequest(request: DynamicRequest): Response<ResponseBody> {
            return execute {
                // hit the dynamic api function defined by the verb given in the request
                val encodedParams = ParamEncoder.encode(request.queryParams)
                // This when is the block's result expression over an enum, so it must stay
                // exhaustive; adding a DynamicMethod constant will not compile until a branch is
                // added here and in rxDynamicRequest.
                when (request.method) {
                    DynamicRequest.DynamicMethod.GET -> {
                        api.dynamicGet(request.url, encodedParams)
                    }
                    DynamicRequest.DynamicMethod.POST -> {
                        if (request.body != null) {
                            api.dynamicPost(request.url, encodedParams, request.body)
                        } else {
                            throw IllegalArgumentException("Request body cannot be null for POST")
                        }
                    }
                    DynamicRequest.DynamicMethod.PUT -> {
                        if (request.body != null) {
                            api.dynamicPut(request.url, encodedParams, request.body)
                        } else {
                            throw IllegalArgumentException("Request body cannot be null for PUT")
                        }
                    }
                    // DELETE is the only verb whose body is optional: with a body it uses the
                    // @HTTP overload, and without one it uses the plain @DELETE.
                    DynamicRequest.DynamicMethod.DELETE -> {
                        if (request.body != null) {
                            api.dynamicDelete(request.url, encodedParams, request.body)
                        } else {
                            api.dynamicDelete(request.url, encodedParams)
                        }
                    }
                }
            }
        }

        fun rxDynamicRequest(request: DynamicRequest): Single<Response<ResponseBody>> {
            return rxExecute {
                // hit the dynamic api function defined by the verb given in the request
                val encodedParams = ParamEncoder.encode(request.queryParams)
                when (request.method) {
                    DynamicRequest.DynamicMethod.GET -> {
                        api.rxDynamicGet(request.url, encodedParams)
                    }
                    DynamicRequest.DynamicMethod.POST -> {
                        if (request.body != null) {
                            api.rxDynamicPost(request.url, encodedParams, request.body)
                        } else {
                            Single.error(IllegalArgumentException("Request body cannot be null for POST"))
                        }
                    }
                    DynamicRequest.DynamicMethod.PUT -> {
                        if (request.body != null) {
                            api.rxDynamicPut(request.url, encodedParams, request.body)
                        } else {
                            Single.error(IllegalArgumentException("Request body cannot be null for PUT"))
                        }
                    }
                    DynamicRequest.DynamicMethod.DELETE -> {
                        if (request.body != null) {
                            api.rxDynamicDelete(request.url, encodedParams, request.body)
                        } else {
                            api.rxDynamicDelete(request.url, encodedParams)
                        }
                    }
                }
            }
        }
    }
}
