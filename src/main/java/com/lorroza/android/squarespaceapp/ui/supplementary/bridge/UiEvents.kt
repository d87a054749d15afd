/*
 * Passes promiseId to the Promise constructor, unlike the other types, alongside a data string.
 */
package com.lorroza.android.squarespaceapp.ui.supplementary.bridge

import com.lorroza.android.mobileweb.bridge.Promise

class UiEvents(
        val data: String,
        promiseId: String
) : Promise(promiseId)
