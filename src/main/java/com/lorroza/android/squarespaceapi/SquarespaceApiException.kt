/*
 * Unchecked exception that carries another throwable as its cause.
 */
package com.lorroza.android.squarespaceapi

class SquarespaceApiException(cause: Throwable): RuntimeException(cause)
