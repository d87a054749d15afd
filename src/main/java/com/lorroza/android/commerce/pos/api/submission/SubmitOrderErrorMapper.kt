/*
 * Supplies BaseErrorMapper with the injected Gson, SubmitOrderErrorResponse as the type to target,
 * and a mapToError that wraps a parsed response in a SubmitOrderException.
 */
package com.lorroza.android.commerce.pos.api.submission

import com.google.gson.Gson
import com.lorroza.android.commerce.pos.api.BaseErrorMapper
import javax.inject.Inject

class SubmitOrderErrorMapper
@Inject constructor(gson: Gson) : BaseErrorMapper<SubmitOrderErrorResponse>(gson) {

    private val errorResponseClass = SubmitOrderErrorResponse::class.java

    override fun getErrorResponseClass() = errorResponseClass

    override fun mapToError(t: SubmitOrderErrorResponse) = SubmitOrderException(t)
}
