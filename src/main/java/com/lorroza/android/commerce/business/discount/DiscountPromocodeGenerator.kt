package com.lorroza.android.commerce.business.discount

import java.security.SecureRandom

/**
 * Makes a random promo code for a new coupon: upper-case letters and digits, without the easily
 * confused 0, O, 1 and I.
 */
object DiscountPromocodeGenerator {

    private const val CODE_LENGTH = 8
    private const val ALPHABET = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"

    private val random = SecureRandom()

    @JvmStatic
    fun generatePromoCode(): String =
        (1..CODE_LENGTH).map { ALPHABET[random.nextInt(ALPHABET.length)] }.joinToString("")
}
