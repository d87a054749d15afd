/*
 * Turns a nullable CollectionId into a non-null one, throwing NullPointerException when null.
 */
@file:JvmName("CollectionIdKt")

package com.lorroza.android.inventory.business

import java.util.Objects

fun CollectionId?.orElseThrow(): CollectionId {
    return Objects.requireNonNull<CollectionId>(this, "collectionId cannot be null at this point!")
}
