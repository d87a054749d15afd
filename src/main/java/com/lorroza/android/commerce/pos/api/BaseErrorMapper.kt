package com.lorroza.android.commerce.pos.api

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.lorroza.android.squarespaceapi.UnhandledApiErrorException

import okhttp3.ResponseBody

/**
 * Base error mapper to convert unhandled errors to more client-facing errors
 */
abstract class BaseErrorMapper<T>(private val gson: Gson) {

    /**
     * Convert an unhandled [exception] to a friendlier error
     */
    fun convert(exception: Throwable): Throwable {
        // Only unhandled API errors carry a response body worth parsing; any other exception is
        // returned as it is.
        if (exception !is UnhandledApiErrorException) return exception
        return exception.response.errorBody()?.let { responseBody: ResponseBody ->
            val errorResponse: T? = try {
                gson.fromJson(responseBody.charStream(), getErrorResponseClass())
            } catch (e: JsonParseException) {
                null
            }

            // A body that parses to null, or a mapping that yields null, falls back to the
            // original exception, so convert never returns null.
            errorResponse?.let { mapToError(errorResponse) } ?: exception
        } ?: exception
    }

    /**
     * Provide the class representing the error response model
     */
    protected abstract fun getErrorResponseClass(): Class<T>

    /**
     * Convert an instance of the [errorResponse] to a [Throwable]
     */
    protected abstract fun mapToError(errorResponse: T): Throwable?
}
