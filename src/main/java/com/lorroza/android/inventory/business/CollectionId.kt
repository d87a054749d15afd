/*
 * Typed wrapper that keeps collection identifiers apart from other strings.
 */
package com.lorroza.android.inventory.business

@JvmInline
value class CollectionId(val value: String)
