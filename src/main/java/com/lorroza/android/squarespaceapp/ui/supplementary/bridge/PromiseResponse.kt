package com.lorroza.android.squarespaceapp.ui.supplementary.bridge

import com.lorroza.android.mobileweb.bridge.Promise
import com.lorroza.android.squarespaceapp.util.gson.JsonRaw

/**
 * The page's answer to a promise: the raw JSON response, keyed by the id of the promise it settles.
 */
class PromiseResponse(
    val response: JsonRaw,
    promiseId: String
) : Promise(promiseId)
