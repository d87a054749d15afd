/*
 * Declares the sink that receives product events, operational events and exceptions.
 */
package com.lorroza.events

interface EventContract {
    fun logProductEvents(events: List<ProductEvent>)

    fun logOperationalEvents(events: List<OperationalEvent>)

    fun logException(throwable: Throwable)
}
