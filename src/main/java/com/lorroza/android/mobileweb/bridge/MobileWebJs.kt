package com.lorroza.android.mobileweb.bridge

import com.google.gson.JsonParser

/**
 * Creates javascript functions calling into window.MobileWebContainer.
 */
object MobileWebJs {

    /**
     * Generates a resolve function. i.e. resolve(`args`)
     *
     * @param response - The response serialized to json.
     */
    fun resolve(response: String? = null) = PromiseFunction {
        // A response that is not valid JSON makes parse throw. A null response leaves args without
        // "response".
        response?.let { JsonParser().parse(it) }?.let { args.add("response", it) }
            .let { "\n        window.MobileWebContainer.resolve(${args})\n    " }
    }

    /**
     * Generates a reject function. i.e. reject(`args`)
     *
     * @param response - Some object that was thrown or the rejection reason serialized to json.
     */
    fun reject(response: String? = null) = PromiseFunction {
        // Same rules as resolve: invalid JSON throws, and null omits "response".
        response?.let { JsonParser().parse(it) }?.let { args.add("response", it) }
            .let { "\n        window.MobileWebContainer.reject(${args})\n    " }
    }
}
