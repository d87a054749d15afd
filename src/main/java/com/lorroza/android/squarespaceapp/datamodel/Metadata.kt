/*
 * Pairs a FOUND or NOT_FOUND status with an optional model, null by default.
 */
package com.lorroza.android.squarespaceapp.datamodel

data class Metadata<T> (
        val status: Status,
        val model: T? = null
){
    enum class Status {
        FOUND,
        NOT_FOUND;
    }
}
