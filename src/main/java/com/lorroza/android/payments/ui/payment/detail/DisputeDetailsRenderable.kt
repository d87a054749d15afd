/*
 * Holds the ready-to-show data for one dispute in one of six states, as immutable data classes
 * under a sealed base. Each case passes its evidence status and disputed amount up to the base and
 * also implements capability interfaces. Callers can then read the common fields from the base, or
 * branch on the interfaces to decide which buttons, links and banners to show. Text fields typed
 * Int are Android string resource ids, so they are resolved to text at render time.
 */
package com.lorroza.android.payments.ui.payment.detail

import androidx.annotation.StringRes
import com.lorroza.android.payments.api.EvidenceStatus
import java.util.Date

/**
 * Because the class is sealed, a `when` over it must cover all six cases. Each case overrides
 * these open properties with its own constructor values and passes the same values to this
 * constructor, so both read alike.
 */
sealed class DisputeDetailsRenderable(
    open val evidenceStatus: EvidenceStatus,
    open val disputedAmount: String?
) {
    /**
     * Only this case carries the contact link, the secondary button and the days-left count. The
     * due date is kept both as a Date and as preformatted text, and isDraft defaults to false when
     * not given.
     */
    data class DisputeNotSubmitted(
        override val disputeId: String,
        override val evidenceStatus: EvidenceStatus,
        @StringRes override val primaryButtonText: Int,
        @StringRes override val bannerDisputeReasonTitle: Int,
        @StringRes override val bannerDisputeReasonDescription: Int,
        @StringRes override val bannerDisputeNextStepsTitle: Int,
        @StringRes override val bannerDisputeNextStepsDescription: Int,
        @StringRes override val learnMoreLinkText: Int,
        override val learnMoreUrl: String,
        override val contactCustomerLinkText: String,
        override val customerEmail: String,
        val disputeEvidenceDueBy: Date,
        val disputeEvidenceDueByForDisplay: String,
        @StringRes override val secondaryButtonText: Int,
        override val disputedAmount: String?,
        val isDraft: Boolean = false,
        override val numberOfDaysLeftToRespond: Int
    ) : DisputeDetailsRenderable(evidenceStatus, disputedAmount), OngoingDispute, HasLearnMoreLink,
        HasContactCustomerLink, HasSecondaryButton, HasPrimaryButton, HasNumberOfDaysLeftToRespond

    /**
     * Has the same banner, link and primary button fields as the not-submitted case, but no due
     * date, contact link or secondary button.
     */
    data class DisputeSubmitted(
        override val disputeId: String,
        override val evidenceStatus: EvidenceStatus,
        @StringRes override val primaryButtonText: Int,
        @StringRes override val bannerDisputeReasonTitle: Int,
        @StringRes override val bannerDisputeReasonDescription: Int,
        @StringRes override val bannerDisputeNextStepsTitle: Int,
        @StringRes override val bannerDisputeNextStepsDescription: Int,
        @StringRes override val learnMoreLinkText: Int,
        override val learnMoreUrl: String,
        override val disputedAmount: String?
    ) : DisputeDetailsRenderable(evidenceStatus, disputedAmount), OngoingDispute, HasLearnMoreLink,
        HasPrimaryButton

    /**
     * Final-outcome cases use a single banner title and description instead of the reason and
     * next-steps pairs.
     */
    data class FinalOutcomeDisputeAccepted(
        override val evidenceStatus: EvidenceStatus,
        @StringRes override val bannerTitle: Int,
        @StringRes override val bannerDescription: Int,
        @StringRes override val learnMoreLinkText: Int,
        override val learnMoreUrl: String,
        override val disputedAmount: String?
    ) : DisputeDetailsRenderable(evidenceStatus, disputedAmount), FinalOutcomeDispute,
        HasLearnMoreLink

    /**
     * The only final-outcome case with a dispute id and a primary button; its disputeId is a plain
     * val, not an interface override.
     */
    data class FinalOutcomeDisputeSubmitted(
        val disputeId: String,
        override val evidenceStatus: EvidenceStatus,
        @StringRes override val primaryButtonText: Int,
        @StringRes override val bannerTitle: Int,
        @StringRes override val bannerDescription: Int,
        @StringRes override val learnMoreLinkText: Int,
        override val learnMoreUrl: String,
        override val disputedAmount: String?
    ) : DisputeDetailsRenderable(evidenceStatus, disputedAmount), FinalOutcomeDispute,
        HasLearnMoreLink, HasPrimaryButton

    /**
     * Has the same fields as the accepted case, but is a separate type so the two states can be
     * told apart.
     */
    data class FinalOutcomeChargebackLostOrMissedDeadline(
        override val evidenceStatus: EvidenceStatus,
        @StringRes override val bannerTitle: Int,
        @StringRes override val bannerDescription: Int,
        @StringRes override val learnMoreLinkText: Int,
        override val learnMoreUrl: String,
        override val disputedAmount: String?
    ) : DisputeDetailsRenderable(evidenceStatus, disputedAmount), FinalOutcomeDispute,
        HasLearnMoreLink

    /**
     * Narrows the disputed amount to non-null String and has no learn-more link.
     */
    data class FinalOutcomeChargebackWon(
        override val evidenceStatus: EvidenceStatus,
        @StringRes override val bannerTitle: Int,
        @StringRes override val bannerDescription: Int,
        override val disputedAmount: String
    ) : DisputeDetailsRenderable(evidenceStatus, disputedAmount), FinalOutcomeDispute
}
