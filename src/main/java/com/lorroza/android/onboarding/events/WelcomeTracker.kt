/*
 * Sends UI analytics for the signup flow through a UiTracker built on the given Tracker. There are
 * view events for the template store and login screens, and interaction events for picking a
 * template and creating a site. The interaction events identify the template by reading its name
 * out of the JSON payload, falling back to the raw payload.
 */
package com.lorroza.android.onboarding.events

import com.lorroza.android.commons.util.Logger
import com.lorroza.android.tracker.Tracker
import com.lorroza.android.tracker.trackers.UiTracker
import org.json.JSONObject

class WelcomeTracker(tracker: Tracker) {

  private val uiTracker = UiTracker(tracker)

  fun trackViewTemplateStore() {
    uiTracker.trackView(
        OBJECT_SCREEN,
        PROD_AREA_SIGNUP,
        PROD_PAGE_TEMPLATE_STORE)
  }

  fun trackViewSignupScreen() {
    uiTracker.trackView(
        OBJECT_SCREEN,
        PROD_AREA_SIGNUP,
        PROD_PAGE_SENTINEL_LOGIN)
  }

  /**
   * Differs from trackSiteCreated only in action and object type. Both report the template-store
   * page and the same template identifier.
   */
  fun trackSelectTemplate(templatePayload: String) {
    uiTracker.trackInteract(
        action = ACTION_SELECT,
        objectType = OBJECT_TEMPLATE,
        productArea = PROD_AREA_SIGNUP,
        productPage = PROD_PAGE_TEMPLATE_STORE,
        objectIdentifier = getTemplateNameFromPayload(templatePayload))
  }

  fun trackSiteCreated(templatePayload: String) {
    uiTracker.trackInteract(
        action = ACTION_CREATE,
        objectType = OBJECT_WEBSITE,
        productArea = PROD_AREA_SIGNUP,
        productPage = PROD_PAGE_TEMPLATE_STORE,
        objectIdentifier = getTemplateNameFromPayload(templatePayload))
  }

  companion object {

    private const val PROD_AREA_SIGNUP = "signup"
    private const val PROD_PAGE_TEMPLATE_STORE = "template-store"
    private const val PROD_PAGE_SENTINEL_LOGIN = "sentinel-login"

    private val LOG = Logger(WelcomeTracker::class.java)

    private const val ACTION_SELECT = "select"
    private const val ACTION_CREATE = "create"
    private const val OBJECT_TEMPLATE = "template"
    private const val OBJECT_WEBSITE = "website"
    private const val OBJECT_SCREEN = "screen"

    /**
     * Parses the payload as JSON and returns its "seed" string. For example, {"seed":"x"} gives
     * "x". Any failure, such as text that is not JSON or has no "seed" key, is logged with the
     * full payload and returns the payload itself, so "abc" gives "abc". Tracking therefore never
     * throws here.
     */
    fun getTemplateNameFromPayload(templatePayload: String) = runCatching {
      JSONObject(templatePayload).getString("seed")
    }.onFailure {
      LOG.error("Unable to get templateName from payload", TemplateNameExtractionException("Couldn't get templateName from payload: $templatePayload"))
    }.getOrDefault(templatePayload)
  }
}
