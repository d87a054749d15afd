package com.lorroza.android.commerce.common.extensions.kotlin.collections

/**
 * For shared keys, take the value from the the [Map] that is being put together with the value
 * of this map and apply some [reduce] operation.
 *
 * For example, say you wanted a summation of the total number of items in a shared product:
 *
 * ```
 *  // Top level map
 *  val map = mutableMapOf( ... )
 *
 *  // Say you were just handed a single merge delta that's mostly composed of keys that already
 *  // exist.
 *  val singleDelta = mergeDeltas.get(delta_zero)
 *
 *  // And the two maps that you want to combine
 *  val mapOfInventory = deltaToInventory.get(singleDelta)
 *  val mapOfOptions = deltaToMergeOptions.get(singleDelta)
 *
 *  // Combine the results
 *  map.putAllReduce(mapOfOptions) { existing, next ->
 *      existing.apply { incrementNumberOfAvailableItems(next.numberOfAvailableItems)
 *  }
 *
 *  // Or we could write
 *  map.putAllReduce(mapOfOptions) { existing, next ->
 *      existing.copy(numberOfAvailableItems = existing.numberOfAvailableItems +
 *          next.numberOfAvailableItems)
 *  }
 * ```
 */
fun <K, V> MutableMap<K, V>.putAllReduce(other: Map<K, V>, reduce: (V, V) -> V) {

    // Keys only in other are inserted unchanged. For shared keys, reduce receives this map's value
    // first and other's second. A stored null, or a null from reduce, falls back to other's value.
    other.forEach { (key, value) ->

        val existingValue = this[key]?.let { reduce(it, value) } ?: value

        this[key] = existingValue
    }
}

/**
 * Like [putAllReduce], but only for keys of [other] that this map already contains.
 */
fun <K, V> MutableMap<K, V>.updateAllReduce(
    other: Map<K, V>,
    reduce: (V, V) -> V
) {

    // Keep only the entries of 'other' whose keys already exist in the receiving 'this' map, so
    // that no new keys are added.
    val existing = other.entries.fold(mutableMapOf<K, V>()) { acc, entry ->
        acc.apply {
            // Checked against this map before any write, so keys found only in other are never
            // added.
            if (this@updateAllReduce.containsKey(entry.key)) {
                put(entry.key, entry.value)
            }
        }
    }

    // Each key here already exists, so this loop only replaces values.
    existing.forEach { (key, value) ->

        val existingValue = this[key]?.let { reduce(it, value) } ?: value

        this[key] = existingValue
    }
}
