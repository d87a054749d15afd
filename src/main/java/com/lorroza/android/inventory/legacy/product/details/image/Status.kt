/*
 * Image states: in progress, success, and errors split by whether a retry is offered.
 */
package com.lorroza.android.inventory.legacy.product.details.image

enum class Status {
    IN_PROGRESS, SUCCESS, ERROR_WITH_RETRY_OPTION, ERROR_NO_RETRY_OPTION
}
