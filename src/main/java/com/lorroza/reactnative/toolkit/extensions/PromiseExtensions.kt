/*
 * Lets a Promise be resolved with no value by passing null.
 */
package com.lorroza.reactnative.toolkit.extensions

import com.facebook.react.bridge.Promise

fun Promise.resolve() = resolve(null)
