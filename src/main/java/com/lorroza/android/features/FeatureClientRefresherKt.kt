package com.lorroza.android.features

/** The attribute the backend guilds API uses to determine if a user is a Circle user. */
internal const val CIRCLE_USER_ATTR = "1"
