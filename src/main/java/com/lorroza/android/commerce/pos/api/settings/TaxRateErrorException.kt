/*
 * Throwable wrapper, so a parsed tax-rate error body can be thrown.
 */
package com.lorroza.android.commerce.pos.api.settings

class TaxRateErrorException(val error: TaxRateErrorResponse) : Throwable()
