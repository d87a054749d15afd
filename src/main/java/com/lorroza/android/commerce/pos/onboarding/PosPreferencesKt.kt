/*
 * Store keys read by PosPreferences, each with a PosPreferences_ prefix. Renaming a key leaves
 * values saved under the old key unread, so the matching property falls back to its default.
 */
@file:JvmName("PosPreferencesKt")

package com.lorroza.android.commerce.pos.onboarding

// Persisted with @LifetimePersistent
internal const val POS_WELCOME_SCREEN_SEEN = "PosPreferences_pos_welcome_screen_seen"
internal const val POS_FIRST_LAUNCH_SEEN = "PosPreferences_pos_first_launch_seen"
internal const val POS_LOCATION_DENIED = "PosPreferences_location_denied"
internal const val POS_STORAGE_DENIED = "PosPreferences_storage_denied"
internal const val POS_PHONE_STATE = "PosPreferences_phone_denied"
