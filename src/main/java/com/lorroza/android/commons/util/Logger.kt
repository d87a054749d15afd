package com.lorroza.android.commons.util

import android.util.Log
import kotlin.jvm.java
import kotlin.reflect.KClass

/**
 * Simple logger for use in android code.
 *
 * DEPRECATED: Use [com.lorroza.android.logger.AndroidLogger] instead.
 */
@Deprecated(message = "Use AndroidLogger.Factory instead.",
  level = DeprecationLevel.WARNING,
  replaceWith = ReplaceWith(
    "AndroidLogger.Factory().create(tag)",
    "com.lorroza.android.logger.AndroidLogger"))
class Logger(private val tag: String) {

  /**
   * Create a logger using the simple class name of the provided class as the tag.
   */
  @Deprecated(message = "Use AndroidLogger.Factory instead.",
    level = DeprecationLevel.WARNING,
    replaceWith = ReplaceWith(
      "AndroidLogger.Factory().create(c)",
      "com.lorroza.android.logger.AndroidLogger",
      "com.lorroza.mobile.logger.create"))
  constructor(c: Class<*>) : this(c.simpleName)

  /**
   * Kotlin usage: pass in KClass to get getting class.java, or just MyClass() for the class instance.
   */
  @Deprecated(message = "Use AndroidLogger.Factory instead.",
    level = DeprecationLevel.WARNING,
    replaceWith = ReplaceWith(
      "AndroidLogger.Factory().create(any)",
      "com.lorroza.android.logger.AndroidLogger",
      "com.lorroza.mobile.logger.create"))
  /**
   * A KClass is tagged with the name of the class it refers to. Any other object is tagged with
   * its own runtime class name.
   */
  constructor(any: Any) : this(
    (
      if (any is KClass<*>) any.java
      else any.javaClass
    ).simpleName
  )

  /**
   * The String overloads wrap the message in a lambda. The lambda overloads build the text only
   * when a listener or Log needs it.
   */
  @JvmOverloads
  fun verbose(message: String, e: Throwable? = null) = verbose(e) { message }
  fun verbose(e: Throwable? = null, message: () -> String) =
    logAll(Log.VERBOSE, tag, message, e)

  @JvmOverloads
  fun debug(message: String, e: Throwable? = null) = debug(e) { message }
  fun debug(e: Throwable? = null, message: () -> String) =
    logAll(Log.DEBUG, tag, message, e)

  @JvmOverloads
  fun info(message: String, e: Throwable? = null) = info(e) { message }
  fun info(e: Throwable? = null, message: () -> String) =
    logAll(Log.INFO, tag, message, e)

  @JvmOverloads
  fun warn(message: String, e: Throwable? = null) = warn(e) { message }
  fun warn(e: Throwable? = null, message: () -> String) =
    logAll(Log.WARN, tag, message, e)

  @JvmOverloads
  fun error(message: String, e: Throwable? = null) = error(e) { message }
  fun error(e: Throwable? = null, message: () -> String) =
    logAll(Log.ERROR, tag, message, e)

  companion object {

    /**
     * Max length of a single log call; longer messages are split into chunks.
     */
    private const val DEFAULT_MAX_LENGTH = 1000

    @JvmStatic
    var maxLength = DEFAULT_MAX_LENGTH

    /**
     * Max truncation recursions allowed by the logger.
     */
    private const val MAX_RECURSIONS = 10

    private const val DEFAULT_MESSAGE = "Empty log message."

    /**
     * Stop logging internally, in case we want to mute that
     */
    @JvmStatic
    var quiet = false

    /**
     * Listener can listen to logged events. This is useful in cases where we
     * want to pass critical information that might be buried in a log message
     * to another service.
     */
    private var logListener: LogListener? = null

    @JvmStatic
    fun setLogListener(listener: LogListener?) {
      logListener = listener
    }

    /**
     * Simple function that logs in chunks
     * @param tag Tag for the log messages
     * @param messageFunc Log message will be split into chunks if necessary
     * @param e Error to log
     * @param iteration (Optional) Current chunk iteration
     */
    private fun logAll(
      priority: Int,
      tag: String,
      messageFunc: () -> String?,
      e: Throwable?,
      iteration: Int = 0
    ) {
      // Lazy, so messageFunc runs at most once, and never when quiet is set and no listener is
      // attached. A null result is logged as DEFAULT_MESSAGE.
      val msg by lazy {
        messageFunc() ?: DEFAULT_MESSAGE
      }

      // The listener runs before the quiet check, so it still gets events while output is muted.
      // On chunked messages it is called once per pass: 2500 chars give calls with 2500, 1500 and
      // 500 chars.
      logListener?.let {
        try {
          it.onLogEvent(priority, tag, msg, e)
        } catch (e: Exception) {
          // if there is an error from inside the listeners, let's try to safely log it and not let the
          // crash take down the app.
          Log.e("Logger", "Logger listener error", e)
        }
      }

      if (quiet) {
        return
      }

      try {
        // if the message is short enough or we've recursed too often,
        // let's print out the whole thing. If not, log as much as we can.
        if (msg.length < maxLength || iteration > MAX_RECURSIONS) {
          log(priority, tag, msg, e)
        } else {
          // With maxLength 1000, a 2500-char message logs as 1000, 1000 and 500 chars, each with
          // the throwable. After MAX_RECURSIONS splits, the rest is logged whole.
          val logSubstring = msg.substring(0, maxLength)
          val remainderSubstring = msg.substring(maxLength)

          log(priority, tag, logSubstring, e)
          logAll(priority, tag, { remainderSubstring }, e, iteration + 1)
        }
      } catch (throwable: Throwable) {
        Log.e("Logger", "Encountered an error while logging- hopefully this doesn't throw an error too!")
      }
    }

    // log or log with and error based on priority
    private fun log(
      priority: Int,
      tag: String,
      s: String,
      e: Throwable?
    ) {
      // Priorities other than these five, such as Log.ASSERT, log nothing.
      when (priority) {
        Log.VERBOSE -> if (e != null) Log.v(tag, s, e) else Log.v(tag, s)
        Log.DEBUG -> if (e != null) Log.d(tag, s, e) else Log.d(tag, s)
        Log.INFO -> if (e != null) Log.i(tag, s, e) else Log.i(tag, s)
        Log.WARN -> if (e != null) Log.w(tag, s, e) else Log.w(tag, s)
        Log.ERROR -> if (e != null) Log.e(tag, s, e) else Log.e(tag, s)
      }
    }
  }
}
