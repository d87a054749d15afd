package com.lorroza.android.squarespaceapp.notifications.unsavedchanges

/**
 * One fixed id, so every notification posted with it shares that id.
 */
private const val NOTIFICATION_UNSAVED_CHANGES_ID = 10001
