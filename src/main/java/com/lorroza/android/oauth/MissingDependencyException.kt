package com.lorroza.android.oauth

/**
 * Exception thrown when library dependencies are missing.
 */
data class MissingDependencyException(
    val errorMessage: String
) : RuntimeException(errorMessage)
