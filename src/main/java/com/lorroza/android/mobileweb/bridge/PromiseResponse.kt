package com.lorroza.android.mobileweb.bridge

import com.lorroza.android.mobileweb.util.JsonRaw

/**
 * When a JS function returns a Promise, the entire function is executed asynchronously.
 * Additionally, the promise can resolve/reject a long period of time after it has been
 * executed by the JS engine. Contrast this with synchronous functions, which return data
 * immediately as a response to the calling function.
 *
 * A PromiseResponse is the value ultimately resolved from a promise. This class will be
 * interpreted differently based on resolving or rejecting a promise.
 */
class PromiseResponse(
    val response: JsonRaw,
    promiseId: String
) : Promise(promiseId)
