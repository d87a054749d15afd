/*
 * Receives events as JSON strings, converts them and forwards them to an EventContract. Each log
 * method runs its converter inside runCatching. On success the converted events go to the contract
 * and onSuccess fires. On any error thrown during conversion, the exception is logged through the
 * contract and then passed to onFailure.
 */
package com.lorroza.events.javascript

import com.lorroza.events.EventContract
import com.lorroza.events.common.NonFatalEventException
import com.lorroza.events.common.ProductEventListConverter

class JavascriptEventLoggerBridge(
    private val eventContract: EventContract,
    private val operationalEventConverter: JavascriptOperationalEventConverter,
    private val productEventListConverter: ProductEventListConverter
) {
    /**
     * Convenience constructor that wires the default converters, so callers supply only the
     * contract.
     */
    constructor(eventContract: EventContract) : this(
        eventContract,
        JavascriptOperationalEventConverter(),
        ProductEventListConverter()
    )

    @SuppressWarnings("unused")
    fun reportException(method: String, message: String) {
        eventContract.logException(NonFatalEventException(method, message))
    }

    @SuppressWarnings("unused")
    fun logOperationalEvent(
        event: String?,
        onSuccess: () -> Unit = {},
        onFailure: (Throwable) -> Unit = {}
    ) {
        // Only convertToEvent is guarded here; an exception thrown by the contract or by onSuccess
        // inside the onSuccess block reaches the caller rather than onFailure.
        operationalEventConverter.runCatching {
            convertToEvent(event)
        }.onSuccess { operationalEvent ->
            eventContract.logOperationalEvents(listOf(operationalEvent))
            onSuccess()
        }.onFailure { exception ->
            eventContract.logException(exception)
            onFailure(exception)
        }
    }

    @SuppressWarnings("unused")
    fun logProductEvents(
        events: String?,
        onSuccess: () -> Unit = {},
        onFailure: (Throwable) -> Unit = {}
    ) {
        // Same flow as logOperationalEvent, but the converter yields a list that goes to the
        // contract in one call.
        productEventListConverter.runCatching {
            convertToEvents(events)
        }.onSuccess { productEvents ->
            eventContract.logProductEvents(productEvents)
            onSuccess()
        }.onFailure { exception ->
            eventContract.logException(exception)
            onFailure(exception)
        }
    }
}
