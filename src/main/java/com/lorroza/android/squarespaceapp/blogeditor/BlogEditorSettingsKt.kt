/*
 * Adds a Gson extension that decodes the stored opt-in status JSON.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import com.google.gson.Gson

internal fun Gson.parseOptInStatus(json: String): FocusedBlogEditorOptInStatus =
    fromJson(json, FocusedBlogEditorOptInStatus::class.java)
