/*
 * Holds a file-private base path matching the gift-card endpoint prefix.
 */
@file:JvmName("GiftCardApiKt")

package com.lorroza.android.commerce.external.api.giftcard

private const val BASE_PATH = "/api/commerce"
