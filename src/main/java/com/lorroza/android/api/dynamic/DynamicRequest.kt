package com.lorroza.android.api.dynamic

import okhttp3.RequestBody

/**
 * class that bundles the components of a request into a model object
 * url: url string of the resource
 * queryParams: query parameter key-values find on the request line
 * body: body of the request (should be empty when not accepted by the method)
 * methodString: one of: "put", "post", "delete", "get" to indicate which method to hit the API with
 *      - case insensitive
 */
class DynamicRequest(
    methodString: String,
    val url: String,
    queryParams: Map<String, String>? = null,
    val body: RequestBody? = null) {

    val queryParams: Map<String, String>
    val method: DynamicMethod

    init {
        // A null map becomes empty, so ParamEncoder and the Retrofit calls never receive null.
        this.queryParams = queryParams ?: emptyMap()
        // valueOf throws IllegalArgumentException for anything other than get, put, post or
        // delete; for example " Post " becomes POST after trimming.
        method = DynamicMethod.valueOf(methodString.trim().toUpperCase())
    }

    enum class DynamicMethod {
        GET, PUT, POST, DELETE
    }
}
