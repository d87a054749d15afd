/*
 * Specializes the base error mapper for tax-rate failures: it passes the injected Gson up, names
 * the body class to parse and wraps a parsed body in a throwable.
 */
package com.lorroza.android.commerce.pos.api.settings

import com.google.gson.Gson
import com.lorroza.android.commerce.pos.api.BaseErrorMapper

import javax.inject.Inject

class TaxRateErrorMapper @Inject constructor(gson: Gson) : BaseErrorMapper<TaxRateErrorResponse>(gson) {
    override fun getErrorResponseClass(): Class<TaxRateErrorResponse> = TaxRateErrorResponse::class.java

    override fun mapToError(t: TaxRateErrorResponse): TaxRateErrorException {
        return TaxRateErrorException(t)
    }
}
