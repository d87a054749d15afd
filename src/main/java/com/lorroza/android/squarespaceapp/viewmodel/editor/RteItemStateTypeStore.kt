/*
 * Maps each ItemStateType's string value to fromValue(value) once per instance; getTypeOrNull
 * gives null for strings outside that set.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.WebViewRte

class RteItemStateTypeStore {
    private val types = WebViewRte.ItemStateType.values().asSequence().associate {
        Pair(it.value, WebViewRte.ItemStateType.fromValue(it.value))
    }

    fun getTypeOrNull(value: String): WebViewRte.ItemStateType? = if (types.containsKey(value)) types[value] else null
}
