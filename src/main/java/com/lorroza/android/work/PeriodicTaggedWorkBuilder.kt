/*
 * Extends tagged work builders with periodic interval and network-type parameters.
 */
package com.lorroza.android.work

interface PeriodicTaggedWorkBuilder : TaggedWorkBuilder {
    val parameters: PeriodicWorkParameters
}
