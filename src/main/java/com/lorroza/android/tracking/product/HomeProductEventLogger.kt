/*
 * Turns home-screen user actions into analytics events by calling the injected ProductEventTracker
 * with fixed identifier strings. Every event uses section "home", and every interaction also sets
 * screen "home". A few methods also pass on a caller-supplied object id or content type. The
 * tracker is the only shared state, and the code does not require its methods to be called in any
 * order.
 */
package com.lorroza.android.tracking.product

import com.lorroza.android.siteconfig.datamodel.SuggestedActionType
import com.lorroza.android.siteconfig.datamodel.TemplateItemType

import javax.inject.Inject

class HomeProductEventLogger @Inject constructor(private val tracker: ProductEventTracker) {

    /**
     * The view event goes through trackView and passes no screenIdentifier; only the interaction
     * methods below set it.
     */
    fun onView() = tracker.trackView(
        objectTypeIdentifier = "screen",
        objectIdentifier = "home",
        sectionIdentifier = "home",
    )

    /**
     * The object id comes from the caller, so each feedback card logs its own identifier under
     * object type "feedback".
     */
    fun onFeedbackCardClick(objectIdentifier: String) = tracker.trackInteract(
        modeIdentifier = "submit",
        objectTypeIdentifier = "feedback",
        objectIdentifier = objectIdentifier,
        sectionIdentifier = "home",
        screenIdentifier = "home",
    )

    /**
     * Unlike onFeedbackCardClick, hiding always logs object type "card" with the fixed id
     * "feedback", so hide events do not say which feedback card was hidden.
     */
    fun onFeedbackCardHide() = tracker.trackInteract(
        modeIdentifier = "hide",
        objectTypeIdentifier = "card",
        objectIdentifier = "feedback",
        sectionIdentifier = "home",
        screenIdentifier = "home",
    )

    /**
     * The card's content type goes into contentTypeA and the chosen action goes into
     * modeStyleIdentifier. For example, (contentType, ADD_GALLERY_ITEM) logs style "add-image"
     * with contentType.value.
     */
    fun onSuggestedActionsCardClick(
        contentType: TemplateItemType,
        suggestedActionType: SuggestedActionType,
    ) = tracker.trackInteract(
        modeIdentifier = "click",
        objectTypeIdentifier = "card",
        objectIdentifier = "suggested-actions",
        sectionIdentifier = "home",
        modeStyleIdentifier = suggestedActionType.toMode(),
        screenIdentifier = "home",
        contentTypeA = contentType.value,
    )

    fun onRecentsCardClick(
        contentType: TemplateItemType,
    ) = tracker.trackInteract(
        modeIdentifier = "click",
        objectTypeIdentifier = "card",
        objectIdentifier = "recently-edited",
        sectionIdentifier = "home",
        screenIdentifier = "home",
        contentTypeA = contentType.value,
    )

    fun onSupportCardClick() = tracker.trackInteract(
        modeIdentifier = "click",
        objectTypeIdentifier = "card",
        objectIdentifier = "support",
        sectionIdentifier = "home",
        screenIdentifier = "home",
    )

    fun onSetUpPosCardClick() = tracker.trackInteract(
        modeIdentifier = "click",
        objectTypeIdentifier = "card",
        objectIdentifier = "set-up-pos",
        sectionIdentifier = "home",
        screenIdentifier = "home",
    )

    fun onSetUpPosCardHideClick() = tracker.trackInteract(
        modeIdentifier = "hide",
        objectTypeIdentifier = "card",
        objectIdentifier = "set-up-pos",
        sectionIdentifier = "home",
        screenIdentifier = "home",
    )

    fun onTrafficOverviewCardClick() = tracker.trackInteract(
        modeIdentifier = "click",
        objectTypeIdentifier = "card",
        objectIdentifier = "analytics",
        sectionIdentifier = "home",
        screenIdentifier = "home",
    )

    /**
     * The when has no else branch, so it must cover every SuggestedActionType constant. Adding a
     * constant stops this from compiling until it gets a mapping here. Two labels differ from the
     * constant names: ADD_GALLERY_ITEM maps to "add-image" and ADD_EVENT_ITEM maps to "add-event".
     */
    private fun SuggestedActionType.toMode(): String =
        when (this) {
            SuggestedActionType.ADD_BLOG -> "add-blog"
            SuggestedActionType.ADD_BLOG_POST -> "add-blog-post"
            SuggestedActionType.ADD_CONTACT_PAGE -> "add-contact-page"
            SuggestedActionType.ADD_GALLERY_ITEM -> "add-image"
            SuggestedActionType.ADD_EVENT_ITEM -> "add-event"
            SuggestedActionType.ADD_SOCIAL_LINKS -> "add-social-links"
        }
}
