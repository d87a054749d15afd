package com.lorroza.android.commerce.pos.checkout

/**
 * Exception used for Square SDK authorization failures.
 */
class SquareSdkAuthorizationException : RuntimeException()
