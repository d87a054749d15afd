/*
 * Describes a network call requested over the bridge, answered by promiseId. It holds the method,
 * an encoding name stored as format, the URL, a JSON body and string parameters, all as mutable
 * vars.
 */
package com.lorroza.android.squarespaceapp.ui.supplementary.bridge

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.lorroza.android.mobileweb.bridge.Promise

class NetworkRequest(var method: String,
                     @SerializedName("encoding") var format: String,
                     var url: String,
                     var data: JsonElement,
                     var params: Map<String, String>,
                     promiseId: String) : Promise(promiseId)
