/*
 * Holds process-wide RxJava setup. It switches debug tooling (assembly tracking, function tagging
 * and protocol validation) on or off together. It also installs the global error handler, provides
 * shared no-op consumers and offers deprecated Completable and Single factories. These run work on
 * the io scheduler and deliver results on the Android main thread. The enable, disable and handler
 * calls change global RxJava state, so they affect the whole process rather than one stream.
 */
package com.lorroza.android.commons.rx

import com.lorroza.android.commons.util.Logger

import hu.akarnokd.rxjava2.debug.RxJavaAssemblyTracking
import hu.akarnokd.rxjava2.debug.validator.RxJavaProtocolValidator
import hu.akarnokd.rxjava2.functions.FunctionTagging

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Callable

import kotlin.jvm.JvmStatic

object RxUtils {
  private val LOG = Logger(RxUtils::class.java)
  @JvmStatic
  val emptyErrorListener: Consumer<Throwable> = Functions.emptyConsumer()
  @JvmStatic
  val emptyCompletionListener: Consumer<Any> = Functions.emptyConsumer()
  @JvmStatic
  val emptySuccessListener: Consumer<Any> = Functions.emptyConsumer()

  @JvmStatic
  fun enableDebugRxValidation() {
    enableAssemblyTracking()
    FunctionTagging.enable()

    // Violations are only logged; the handler rethrows nothing.
    RxJavaProtocolValidator.setOnViolationHandler { e ->
      LOG.error("Error reported by rx validation", e)
    }

    // The handler is set before enabling, so violations from the start reach the log.
    RxJavaProtocolValidator.enable()
  }

  @JvmStatic
  fun disableDebugRxValidation() {
    disableAssemblyTracking()
    FunctionTagging.disable()
    RxJavaProtocolValidator.disable()
  }

  @JvmStatic
  fun enableAssemblyTracking() {
    RxJavaAssemblyTracking.enable()
  }

  @JvmStatic
  fun disableAssemblyTracking() {
    RxJavaAssemblyTracking.disable()
  }

  @JvmStatic
  private val DEFAULT_ERROR_HANDLER =
      Consumer<Throwable> { e ->
        if (e is UndeliverableException) {
          // avoids crashing the app by default.
          LOG.error("Global error handler", e)
        } else {
          // Rethrowing from the global handler sends the error to the current thread's uncaught
          // exception handler.
          throw e
        }
      }

  @JvmStatic
  fun setupGlobalErrorHandler(consumer: Consumer<Throwable> = DEFAULT_ERROR_HANDLER) {
    // Replaces any handler installed earlier; with no argument the default above is used.
    RxJavaPlugins.setErrorHandler(consumer)
  }

  @Deprecated("Apps now expected to implement this so that the Executors can be injected")
  @JvmStatic
  fun createCompletable(callable: Callable<Void>): Completable {
    // subscribeOn makes the callable run on the io scheduler wherever it sits in the chain;
    // observeOn moves completion or error delivery to the main thread.
    return Completable.fromCallable(callable)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
  }

  @Deprecated("Apps now expected to implement this so that the Executors can be injected")
  @JvmStatic
  fun <ResponseType> createSingle(
      callable: Callable<ResponseType>
  ): Single<ResponseType> {
    // Same threading as createCompletable: the callable runs on io and the result arrives on the
    // main thread.
    return Single.fromCallable(callable)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
  }
}
