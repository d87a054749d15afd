/*
 * Carries a form's values as an untyped JSON object promise result.
 */
package com.lorroza.android.squarespaceapp.ui.supplementary.bridge

import com.google.gson.JsonObject
import com.lorroza.android.mobileweb.bridge.Promise

data class FormValues(val value: JsonObject) : Promise()
