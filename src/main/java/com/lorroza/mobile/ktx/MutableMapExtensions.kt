package com.lorroza.mobile.ktx

/**
 * Replaces the arguments as long as they are already in the [MutableMap].
 */
fun <K, V> MutableMap<K, V>.replace(vararg pairs: Pair<out K, out V>): MutableMap<K, V> {
	// Keys not already present are skipped and never added. A later pair with the same key
	// overwrites an earlier one.
	pairs.forEach { pair ->
		if (this.containsKey(key = pair.first)) {
			put(pair.first, pair.second)
		}
	}
	return this
}
