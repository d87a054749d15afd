/*
 * Holds shared suppression reason strings; the listener reports SUPPRESS_REASON_IGNORELIST
 * whenever a frame matches an ignore-list prefix.
 */
@file:JvmName("CustomOnThreadViolationListenerKt")

package com.lorroza.android.commerce.util

const val SUPPRESS_REASON_IGNORELIST = "Ignore List"
const val SUPPRESS_REASON_LEGACY = "Legacy Code"
const val SUPPRESS_REASON_THIRDPARTY = "Third Party SDK"
