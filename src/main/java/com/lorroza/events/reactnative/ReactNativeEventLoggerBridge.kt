package com.lorroza.events.reactnative

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.lorroza.events.EventContract
import com.lorroza.events.common.NonFatalEventException
import com.lorroza.events.common.ProductEventListConverter
import com.lorroza.reactnative.toolkit.extensions.resolve

/**
 * Bridge between React Native and the Android native Event Contract.
 *
 * @property eventContract [EventContract].
 * @property operationalEventConverter Converts operational event from JSON String to an [OperationalEvent] object.
 * @property productEventListConverter Converts product event from JSON String to a list of product events.
 */
@Suppress("TooEagerCatch", "NestedBlockDepth") // TooEagerCatch: Turn off to catch Throwable.
class ReactNativeEventLoggerBridge(
  reactContext: ReactApplicationContext,
  private val eventContract: EventContract,
  private val operationalEventConverter: ReactNativeOperationalEventConverter,
  private val productEventListConverter: ProductEventListConverter,
) : ReactContextBaseJavaModule(reactContext) {

  /**
   * This is for callers that supply only the context and contract. Both converters get default
   * instances.
   */
  constructor(reactContext: ReactApplicationContext, eventContract: EventContract) : this(
    reactContext = reactContext,
    eventContract = eventContract,
    operationalEventConverter = ReactNativeOperationalEventConverter(),
    productEventListConverter = ProductEventListConverter(),
  )

  /**
   * Re-routes the reported exception to [EventContract.logException].
   * @param method The name of method sending the exception.
   * @param message A message that will be included in the exception.
   */
  @ReactMethod
  fun reportException(method: String, message: String) {
    eventContract.logException(NonFatalEventException(method, message))
  }

  /**
   * Log an operational event from React Native to the [EventContract].
   *
   * @param name The event's name.
   * @param data The event's data.
   */
  @ReactMethod
  fun log(name: String, data: String?) {
    // Conversion failures, including empty or unparseable data, go to logException and are not
    // rethrown. This method has no promise, so the JavaScript caller never sees the failure.
    runCatching {
      operationalEventConverter.convertToEvent(
        name = name,
        data = data,
      )
    }.fold(
      onSuccess = { event -> eventContract.logOperationalEvents(listOf(event)) },
      onFailure = { error -> eventContract.logException(error) },
    )
  }

  /**
   * Log multiple product events from React Native to the [EventContract].
   *
   * @param events The product event data in JSON form.
   * @param promise [Promise].
   */
  @ReactMethod
  fun logUIEvents(events: String?, promise: Promise) {
    // Only the conversion is inside runCatching. Any conversion failure rejects the promise and
    // logs nothing. An exception thrown by logProductEvents or resolve escapes fold and does not
    // become a rejection.
    runCatching {
      productEventListConverter.convertToEvents(
        data = events,
      )
    }.fold(
      onSuccess = { productEventList ->
        eventContract.logProductEvents(productEventList)
        promise.resolve()
      },
      onFailure = { error ->
        promise.reject(error)
      },
    )
  }

  /**
   * React Native exposes this module to JavaScript under this name, so the JavaScript side must
   * use the same string.
   */
  override fun getName(): String {
    return "EventLoggerBridge"
  }
}
