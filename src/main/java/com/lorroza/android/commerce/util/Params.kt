/*
 * Snapshots the launching intent's extras into a key-to-value map once, at construction. With no
 * extras the map is empty, and later intent changes are not reflected.
 */
package com.lorroza.android.commerce.util

import android.os.Bundle
import androidx.activity.ComponentActivity

class Params(activity: ComponentActivity) {

    val values: Map<String, Any?>

    init {
        values = activity.intent.extras?.keySet()
            ?.run {
                associateWith {
                    (activity
                        .intent
                        .extras as Bundle)
                        .get(it)
                }
            }
            ?: emptyMap()
    }
}
