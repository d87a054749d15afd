package com.lorroza.android.products.api.exception

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.lorroza.android.squarespaceapi.UnhandledApiErrorException
import javax.inject.Inject

class ProductUpdateExceptionConverter @Inject constructor() {

    /**
     * Never throws: any failure while reading or parsing the error body produces the fallback
     * details and type.
     */
    fun convertToProductUpdateException(
        exception: UnhandledApiErrorException
    ): ProductUpdateException = try {
        convertToProductUpdateExceptionUnsafe(exception)
    } catch (ignored: Throwable) {
        ProductUpdateException(
            details = FALLBACK_ERROR_DETAILS,
            errorType = FALLBACK_ERROR_TYPE
        )
    }

    /**
     * Converts [UnhandledApiErrorException] to a [ProductUpdateException].
     * Missing or unknown values result in fallback values; parsing errors are thrown to the caller.
     */
    private fun convertToProductUpdateExceptionUnsafe(
        exception: UnhandledApiErrorException
    ): ProductUpdateException {
        val exceptionResponse = exception.response
        // string() consumes the response body, so it can only be read once.
        val exceptionString = exceptionResponse?.errorBody()?.string()
        // A body that is not a JSON object, such as an array or bare string, yields null and
        // therefore fallback values.
        val rootJsonObject = exceptionString?.let { JsonParser().parse(it) } as? JsonObject

        val details = rootJsonObject?.getOrNull("details") ?: FALLBACK_ERROR_DETAILS
        val errorType = rootJsonObject?.getOrNull("errorType")?.let {
            // valueOf is case-sensitive, so "negative_stock_level" does not match and maps to
            // UNKNOWN.
            try {
                ProductUpdateErrorType.valueOf(it)
            } catch (ignored: Throwable) {
                FALLBACK_ERROR_TYPE
            }
        } ?: FALLBACK_ERROR_TYPE

        return ProductUpdateException(details, errorType)
    }

    /**
     * @return value for the provided [key] in the [JsonObject] or null if the key is not present or not a string [JsonPrimitive]
     */
    private fun JsonObject.getOrNull(key: String): String? =
        get(key)
            ?.takeIf { it is JsonPrimitive }
            ?.getAsJsonPrimitive()
            ?.takeIf { it.isString }
            ?.getAsString()

    companion object {
        const val FALLBACK_ERROR_DETAILS = "Failure reason could not be parsed from exception response"

        /**
         * Default error type for any errors from the [UnhandledApiErrorException] if a error type is not present or is unknown
         */
        internal val FALLBACK_ERROR_TYPE = ProductUpdateErrorType.UNKNOWN
    }
}
