/*
 * Reports a failed call. The response constructor builds the message from the status code and the
 * error body text, and reading that body may throw IOException.
 */
package com.lorroza.reactnative.network

import java.io.IOException

import okhttp3.ResponseBody

import retrofit2.Response

class NetworkBridgeException : Exception {
	constructor(message: String) : super(message)

	@Throws(IOException::class)
	constructor(response: Response<ResponseBody>) : this("Unsuccessful response (${response.code()}) - ${response.errorBody()?.string()}")
}
