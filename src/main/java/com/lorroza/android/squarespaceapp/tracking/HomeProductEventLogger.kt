/*
 * Builds the home screen's analytics events, all with section and relative object "home". Cards
 * are told apart by objectIdentifier, and click and hide by eventCategory. For the get-started
 * carousel, mode names the item, while the plain get-started card sends no mode. Suggested-action
 * clicks get their mode from the private toMode mapping.
 */
package com.lorroza.android.squarespaceapp.tracking

import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.siteconfig.datamodel.SuggestedActionType
import com.lorroza.android.tracker.trackers.UiTracker
import javax.inject.Inject

class HomeProductEventLogger @Inject constructor(
    private val uiTracker: UiTracker
) {
    fun onView() {
        uiTracker.trackView(
            eventCategory = "screen",
            eventType = "home",
            section = "home"
        )
    }

    /**
     * Uses the same objectIdentifier as the carousel events below but omits mode, which is how the
     * whole card is distinguished from a carousel item.
     */
    fun onGetStartedCardClick() {
        uiTracker.trackInteract(
            eventCategory = "click",
            eventType = "card",
            section = "home",
            relativeObject = "home",
            objectIdentifier = "get-started"
        )
    }

    /**
     * Each carousel item has a click and a hide method sharing one mode: "edit-page" here,
     * "edit-styles" for styling and "edit-header" for the header.
     */
    fun onGetStartedCarouselEditHomepageClick() {
        uiTracker.trackInteract(
            eventCategory = "click",
            eventType = "card",
            section = "home",
            relativeObject = "home",
            objectIdentifier = "get-started",
            mode = "edit-page"
        )
    }

    fun onGetStartedCarouselStyleSiteClick() {
        uiTracker.trackInteract(
            eventCategory = "click",
            eventType = "card",
            section = "home",
            relativeObject = "home",
            objectIdentifier = "get-started",
            mode = "edit-styles"
        )
    }

    fun onGetStartedCarouselEditHeaderClick() {
        uiTracker.trackInteract(
            eventCategory = "click",
            eventType = "card",
            section = "home",
            relativeObject = "home",
            objectIdentifier = "get-started",
            mode = "edit-header"
        )
    }

    /**
     * Hide events for the get-started card and its items mirror the clicks above, with
     * eventCategory switched from "click" to "hide".
     */
    fun onGetStartedCardHide() {
        uiTracker.trackInteract(
            eventCategory = "hide",
            eventType = "card",
            section = "home",
            relativeObject = "home",
            objectIdentifier = "get-started"
        )
    }

    fun onGetStartedCarouselEditHomepageHide() {
        uiTracker.trackInteract(
            eventCategory = "hide",
            eventType = "card",
            section = "home",
            relativeObject = "home",
            objectIdentifier = "get-started",
            mode = "edit-page"
        )
    }

    fun onGetStartedCarouselStyleSiteHide() {
        uiTracker.trackInteract(
            eventCategory = "hide",
            eventType = "card",
            section = "home",
            relativeObject = "home",
            objectIdentifier = "get-started",
            mode = "edit-styles"
        )
    }

    fun onGetStartedCarouselEditHeaderHide() {
        uiTracker.trackInteract(
            eventCategory = "hide",
            eventType = "card",
            section = "home",
            relativeObject = "home",
            objectIdentifier = "get-started",
            mode = "edit-header"
        )
    }

    /**
     * Unlike the other card clicks, this one is sent as category "submit" and type "feedback",
     * with a caller-chosen objectIdentifier. Hiding the card instead uses the fixed identifier
     * "feedback".
     */
    fun onFeedbackCardClick(objectIdentifier: String) {
        uiTracker.trackInteract(
            eventCategory = "submit",
            eventType = "feedback",
            section = "home",
            relativeObject = "home",
            objectIdentifier = objectIdentifier
        )
    }

    fun onFeedbackCardHide() {
        uiTracker.trackInteract(
            eventCategory = "hide",
            eventType = "card",
            section = "home",
            relativeObject = "home",
            objectIdentifier = "feedback"
        )
    }

    /**
     * contentType.value goes into content, and the action type becomes mode through toMode.
     */
    fun onSuggestedActionsCardClick(contentType: TemplateItemType, suggestedActionType: SuggestedActionType) {
        uiTracker.trackInteract(
            eventCategory = "click",
            eventType = "card",
            section = "home",
            relativeObject = "home",
            content = contentType.value,
            objectIdentifier = "suggested-actions",
            // Examples are add-blog & add-image
            mode = suggestedActionType.toMode()
        )
    }

    fun onRecentsCardClick(contentType: TemplateItemType) {
        uiTracker.trackInteract(
            eventCategory = "click",
            eventType = "card",
            section = "home",
            relativeObject = "home",
            content = contentType.value,
            objectIdentifier = "recently-edited"
        )
    }

    fun onSupportCardClick() {
        uiTracker.trackInteract(
            eventCategory = "click",
            eventType = "card",
            section = "home",
            relativeObject = "home",
            objectIdentifier = "support"
        )
    }

    /**
     * This card is reported under the objectIdentifier "analytics".
     */
    fun onTrafficOverviewCardClick() {
        uiTracker.trackInteract(
            eventCategory = "click",
            eventType = "card",
            section = "home",
            relativeObject = "home",
            objectIdentifier = "analytics"
        )
    }

    /**
     * The when has no else branch, so adding a SuggestedActionType constant will not compile until
     * it is mapped here. Most modes follow the constant name, but ADD_GALLERY_ITEM maps to
     * "add-image" and ADD_EVENT_ITEM to "add-event".
     */
    private fun SuggestedActionType.toMode(): String? =
        when (this) {
            SuggestedActionType.ADD_BLOG -> "add-blog"
            SuggestedActionType.ADD_BLOG_POST -> "add-blog-post"
            SuggestedActionType.ADD_CONTACT_PAGE -> "add-contact-page"
            SuggestedActionType.ADD_GALLERY_ITEM -> "add-image"
            SuggestedActionType.ADD_EVENT_ITEM -> "add-event"
            SuggestedActionType.ADD_SOCIAL_LINKS -> "add-social-links"
        }
}
