/*
 * Wraps a request body so that its content type names a charset, and passes the length and bytes
 * through unchanged.
 */
package com.lorroza.reactnative.network

import java.io.IOException
import java.nio.charset.Charset

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink

class CharsetRequestBody constructor(private val requestBody: RequestBody, private val charset: Charset) : RequestBody() {

	override fun contentType(): MediaType? {
		val contentType: MediaType = requestBody.contentType() ?: return null
		if(contentType.charset() != null) return contentType
		// A type without a charset gets one appended, e.g. text/plain with UTF-8 becomes
		// "text/plain; charset=UTF-8". A type that already names a charset is kept, and a null
		// type stays null.
		return "$contentType; charset=$charset".toMediaTypeOrNull()
	}

	@Throws(IOException::class)
	override fun contentLength(): Long {
		return requestBody.contentLength()
	}

	@Throws(IOException::class)
	override fun writeTo(sink: BufferedSink) {
		requestBody.writeTo(sink)
	}
}
