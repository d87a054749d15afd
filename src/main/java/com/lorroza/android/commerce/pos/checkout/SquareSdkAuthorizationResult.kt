package com.lorroza.android.commerce.pos.checkout

/**
 * Defines the result of a Square SDK authorization operation.
 */
sealed class SquareSdkAuthorizationResult {

    /**
     * SDK was authorized for the given [locationId].
     */
    data class Success(val locationId: String) : SquareSdkAuthorizationResult()

    /**
     * SDK authorization failed.
     */
    object Failure : SquareSdkAuthorizationResult()
}
