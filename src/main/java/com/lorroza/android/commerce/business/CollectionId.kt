/*
 * Gives collection identifier strings their own type, distinct from plain strings.
 */
package com.lorroza.android.commerce.business

@JvmInline
value class CollectionId(val value: String)
