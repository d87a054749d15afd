/*
 * Reports login operational events to an OpEventLogger, and every event carries the tracker
 * session id given at construction. Loading the login page goes under the "load" action: a start,
 * then either a success or a failure that records the HTTP status. The login attempt itself goes
 * under the "start" action, ending in a success, warning or failure. trackError chooses the
 * outcome: a SocialAuthJSException with both alert fields set becomes a warning, and any other
 * exception becomes a failure.
 */
package com.lorroza.android.oauth.utils

import com.lorroza.android.commons.util.Logger
import com.lorroza.android.tracker.operational.OpEventLogger

class LoginOpEventTracker(private val opEventLogger: OpEventLogger, trackerSessionId: String) {
  /**
   * Built once, so every event sends the same session-id pair in its extra data.
   */
  private val extraSessionIdMapping = KEY_ATTR_OAUTH_SESSION_ID to trackerSessionId

  fun trackLoading() {
    opEventLogger.start(
        feature = VAL_FEATURE_LOGIN,
        action = VAL_ACTION_LOAD,
        extraData = listOf(extraSessionIdMapping)
    )
  }

  fun trackLoaded() {
    opEventLogger.success(
        feature = VAL_FEATURE_LOGIN,
        action = VAL_ACTION_LOAD,
        extraData = listOf(extraSessionIdMapping)
    )
  }

  /**
   * Starts an internal login; trackSuccess, trackWarning and trackError report its result under
   * the same action.
   */
  fun trackStarted() {
    opEventLogger.start(
        feature = VAL_FEATURE_LOGIN,
        action = VAL_ACTION_START,
        extraData = listOf(
            extraSessionIdMapping,
            KEY_TYPE to VAL_TYPE_INTERNAL
        )
    )
  }

  /**
   * The same start event as trackStarted, but typed social and carrying the path used.
   */
  fun trackSocialStarted(path: String) {
    opEventLogger.start(
        feature = VAL_FEATURE_LOGIN,
        action = VAL_ACTION_START,
        extraData = listOf(
            extraSessionIdMapping,
            KEY_ATTR_PATH to path,
            KEY_TYPE to VAL_TYPE_SOCIAL
        )
    )
  }

  fun trackSuccess() {
    opEventLogger.success(
        feature = VAL_FEATURE_LOGIN,
        action = VAL_ACTION_START,
        extraData = listOf(extraSessionIdMapping)
    )
  }

  @SuppressWarnings("ComplexCondition")
  fun trackWarning(errorMessage: String, jsException: SocialAuthJSException? = null) {
    // With an exception, its alert code and message are added, and each becomes "N/A" when null;
    // without one, only the session id is sent.
    val attributes = if (jsException != null) {
      val alertCode = jsException.alertCode
      val alertMessage = jsException.alertMessage
      listOf(
          extraSessionIdMapping,
          KEY_ATTR_CODE to (alertCode ?: "N/A"),
          KEY_ATTR_MESSAGE to (alertMessage ?: "N/A")
      )
    } else listOf(
        extraSessionIdMapping
    )
    opEventLogger.warn(
        feature = VAL_FEATURE_LOGIN,
        action = VAL_ACTION_START,
        warning = errorMessage,
        extraData = attributes
    )
  }

  @SuppressWarnings("Swallowthrowable")
  fun trackError(exception: Exception) {
    // An Exception thrown while reporting is caught and logged here, so it does not reach the
    // caller.
    try {
      when (exception) {
        is SocialAuthJSException ->
          if (exception.canTrack()) {
            trackWarning(exception.localizedMessage ?: "N/A", exception)
          } else {
            opEventLogger.fail(
                feature = VAL_FEATURE_LOGIN,
                action = VAL_ACTION_START,
                error = exception.localizedMessage ?: "N/A",
                exception = exception,
                extraData = listOf(extraSessionIdMapping)
            )
          }
        else -> {
          opEventLogger.fail(
              feature = VAL_FEATURE_LOGIN,
              action = VAL_ACTION_START,
              error = exception.localizedMessage ?: "N/A",
              exception = exception,
              extraData = listOf(extraSessionIdMapping)
          )
        }
      }
    } catch (e: Exception) {
      LOG.error("Error tracking login-error", e)
    }
  }

  /**
   * There is no exception here, and the status appears twice: for example, 404 gives the error
   * "Load Failure. HTTP Status Code: 404" and the attribute statusCode "404".
   */
  fun trackLoadError(httpStatusCode: Int) {
    opEventLogger.fail(
        feature = VAL_FEATURE_LOGIN,
        action = VAL_ACTION_LOAD,
        error = "Load Failure. HTTP Status Code: $httpStatusCode",
        exception = null,
        extraData = listOf(
            extraSessionIdMapping,
            "statusCode" to httpStatusCode.toString()
        )
    )
  }

  companion object {
    private const val KEY_ATTR_OAUTH_SESSION_ID = "oauth_session_id"
    private const val KEY_ATTR_PATH = "path"
    private const val KEY_ATTR_CODE = "code"
    private const val KEY_ATTR_MESSAGE = "message"
    private const val KEY_TYPE = "type"
    private const val VAL_FEATURE_LOGIN = "login"
    private const val VAL_ACTION_LOAD = "load"
    private const val VAL_ACTION_START = "start"
    private const val VAL_TYPE_INTERNAL = "internal"
    private const val VAL_TYPE_SOCIAL = "social"
    private val LOG = Logger(LoginOpEventTracker::class)
  }
}
