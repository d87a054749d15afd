/*
 * Maps each record kind to a fixed integer code held in value.
 */
package com.lorroza.android.asset.model

enum class RecordType(val value: Int) {
    IMAGE(2),
    VIDEO(61),
}
