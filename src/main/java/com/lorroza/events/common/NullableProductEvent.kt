/*
 * Mirrors ProductEvent with all fields nullable, so parsed data can be validated before
 * conversion.
 */
package com.lorroza.events.common

data class NullableProductEvent(
    val productArea: String?,
    val productPage: String?,
    val action: String?,
    val objectType: String?,
    val objectIdentifier: String?,
    val contentType: String?,
    val mode: String?
)
