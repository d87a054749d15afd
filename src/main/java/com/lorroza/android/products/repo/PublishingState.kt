/*
 * Lists three publishing states, visible only within this module.
 */
package com.lorroza.android.products.repo

internal enum class PublishingState {
    PUBLISHED,
    SCHEDULED,
    DRAFT
}
