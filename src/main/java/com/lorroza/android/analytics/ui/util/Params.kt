/*
 * Copies the activity's intent extras into a map at construction. No extras yields an empty map.
 */
package com.lorroza.android.analytics.ui.util

import android.app.Activity
import javax.inject.Inject

class Params @Inject constructor(
    activity: Activity,
) {
    val values: Map<String, Any?> = activity.intent.extras?.let { bundle ->
        bundle.keySet().associateWith { bundle.get(it) }
    } ?: emptyMap()
}
