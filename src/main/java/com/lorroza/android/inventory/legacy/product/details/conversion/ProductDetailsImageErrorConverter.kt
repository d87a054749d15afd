/*
 * Maps an image upload failure to a user-facing message and to whether a retry is offered.
 * Unsupported-file errors are final, while network and unrecognised errors are retryable.
 */
package com.lorroza.android.inventory.legacy.product.details.conversion

import com.lorroza.android.inventory.R
import com.lorroza.android.squarespaceapi.utils.ImageResolutionTooLargeException
import com.lorroza.android.squarespaceapi.utils.ImageSizeTooLargeException
import com.lorroza.android.squarespaceapi.utils.ImageSizeTooSmallException
import com.lorroza.android.squarespaceapi.utils.ImageTypeNotSupportedException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.inject.Inject

class ProductDetailsImageErrorConverter @Inject constructor() {

    /**
     * A null throwable falls to the else branch and gives the retryable general error. Unwrapping
     * also ends there when a RuntimeException has no cause, so a bare RuntimeException yields the
     * general message.
     */
    fun displayableErrorFrom(throwable: Throwable?): DisplayableError = when (throwable) {
        is ImageResolutionTooLargeException,
        is ImageSizeTooSmallException,
        is ImageTypeNotSupportedException,
        is ImageSizeTooLargeException -> {
            // These four checks come before the RuntimeException branch, so any of them that
            // extend it are classified here rather than unwrapped, and none of them offers a
            // retry.
            DisplayableError(
                isRetryable = false,
                failureReasonId = R.string.product_image_upload_error_file_not_supported)
        }
        is SocketTimeoutException, is UnknownHostException, is ConnectException -> {
            // Timeout, unknown-host and connection failures get the no-network message and allow a
            // retry.
            DisplayableError(
                isRetryable = true, failureReasonId = R.string.product_image_upload_error_no_network)
        }
        // Wrapped errors are classified by their underlying cause
        is RuntimeException -> displayableErrorFrom(throwable.cause)
        else -> DisplayableError(isRetryable = true, failureReasonId = R.string.product_image_upload_error_general)
    }
}
