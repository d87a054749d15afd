/*
 * Holds a React module name and optional props, and offers a chainable way to add props as
 * key/value pairs.
 */
package com.lorroza.reactnative.jsf

import com.facebook.react.bridge.ReadableMap
import com.lorroza.reactnative.toolkit.arguments.ArgumentUtils
import com.lorroza.reactnative.toolkit.arguments.of

data class JsfFormConfiguration(
  val moduleName: String,
  var props: ReadableMap? = null
) {
  fun withProps(vararg pairs: Pair<String, Any?>): JsfFormConfiguration {
    val incomingProps = ArgumentUtils.createMap().of(*pairs)
    // Existing props are merged into the fresh map, which then replaces them; this configuration
    // is mutated and returned.
    this.props?.let { incomingProps.merge(it) }
    this.props = incomingProps
    return this
  }
}
