package com.lorroza.android.features.value

import kotlin.reflect.KClass

/**
 * Encapsulates logic for determining how feature values and remote value keys are converted
 * from one to the other, using the adapters produced by the given factories.
 */
class FeatureValueConverter(internal val factories: List<FeatureValueTypeAdapterFactory>) {

  /**
   * Caches instances of the adapters we need for this type
   */
  private val adapterCache = mutableMapOf<KClass<*>, FeatureValueTypeAdapter<*>>()

  inline fun <reified V : Any> valueKeyToValue(key: String): V {
    return valueKeyToValue(key, V::class)
  }

  fun <V : Any> valueKeyToValue(key: String, valueClass: KClass<V>): V {
    return adapterFor(valueClass).keyToValue(key)
  }

  fun <V : Any> valueToValueKey(value: V): String {
    @Suppress("UNCHECKED_CAST")
    val adapter = adapterFor(value::class) as FeatureValueTypeAdapter<V>
    return adapter.valueToKey(value)
  }

  /**
   * Checks the cache first, then asks factories in list order; the first non-null adapter wins and
   * is cached per class.
   */
  private fun <V : Any> adapterFor(clazz: KClass<V>): FeatureValueTypeAdapter<V> {
    @Suppress("UNCHECKED_CAST")
    var adapter = adapterCache[clazz] as FeatureValueTypeAdapter<V>?

    if (adapter != null) {
      return adapter
    }

    for (factory in factories) {
      val f = factory.create(clazz)
      if (f != null) {
        adapter = f
        break
      }
    }

    // No factory handled the class: this throws and caches nothing, so a later call retries every
    // factory.
    if (adapter == null) {
      throw FeatureValueTypeAdapterNotFoundException(clazz)
    }

    adapterCache[clazz] = adapter
    return adapter
  }
}
