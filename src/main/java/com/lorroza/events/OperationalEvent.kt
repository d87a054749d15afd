/*
 * Carries a named operational event with its string key-value data.
 */
package com.lorroza.events

data class OperationalEvent(
    val name: String,
    val data: Map<String, String>
)
