package com.lorroza.android.commerce.common.extensions.kotlin.builtins

import java.math.BigDecimal

/**
 * Convert the [Long] to a [BigDecimal] with the given scale (defaults to 0).
 *
 * Example:
 *
 * ```
 *  Long.MAX_VALUE.toBigDecimal()
 * ```
 *
 * yields: `9223372036854775807`
 *
 * and:
 *
 * ```
 *  500L.toBigDecimal(scale = 2)
 * ```
 * yields: `5.00`
 */
fun Long.toBigDecimal(scale: Int = 0) = BigDecimal.valueOf(this, scale)
