package com.lorroza.android.network.datamodel

/**
 * Each case sets the other type parameter to Nothing. Covariance then lets it stand for any
 * ResultEx.
 */
sealed class ResultEx<out SuccessT, out FailureT> {

    /**
     * A success state holding the loaded item.
     */
    data class Success<out SuccessT>(val item: SuccessT) : ResultEx<SuccessT, Nothing>()

    /**
     * A failure state holding the throwable.
     * The error property can carry the original error.
     */
    data class Failure<out FailureT>(
        val throwable: Throwable,
        val error: FailureT
    ) : ResultEx<Nothing, FailureT>()
}
