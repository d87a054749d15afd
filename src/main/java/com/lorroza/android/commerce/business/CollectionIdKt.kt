/*
 * Unwraps a nullable CollectionId, throwing NullPointerException when it is null.
 */
package com.lorroza.android.commerce.business

fun CollectionId?.orElseThrow(): CollectionId {
    return this ?: throw NullPointerException("collectionId cannot be null at this point!")
}
