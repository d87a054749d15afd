/*
 * Declares a source of requests already tagged with an identifier.
 */
package com.lorroza.reactnative.network.client

import com.lorroza.android.api.dynamic.DynamicClient

interface ClientFactory {
  fun create(): DynamicClient.IdentifiedRequest
}
