/*
 * Maps each launch-intent extra key to its value, or gives an empty map when the intent has no
 * extras.
 */
package com.lorroza.android.inventory.util

import androidx.activity.ComponentActivity

class Params(activity: ComponentActivity) {

    val values = activity.intent.extras?.let { bundle ->
        bundle.keySet().associateWith { bundle[it] }
    } ?: emptyMap()
}
