/*
 * Each create call pulls a fresh client and identifier from the providers and tags a request with
 * that identifier.
 */
package com.lorroza.reactnative.network.client

import com.lorroza.android.api.dynamic.DynamicClient

import javax.inject.Provider

class NetworkClientFactory(
    private val dynamicClient: Provider<DynamicClient>,
    private val identifier: Provider<String>
) : ClientFactory {

  override fun create(): DynamicClient.IdentifiedRequest = dynamicClient.get().withIdentifier(identifier.get())
}
