/*
 * Holds one product event with four required fields and three optional nullable ones.
 */
package com.lorroza.events

data class ProductEvent(
    val productArea: String,
    val productPage: String,
    val action: String,
    val objectType: String,
    val objectIdentifier: String? = null,
    val contentType: String? = null,
    val mode: String? = null
)
