/*
 * Renders a rounded card for an ongoing payment dispute: a reason block and a next-steps block,
 * each a muted label above body text, with strings resolved from resource ids on the dispute. The
 * next-steps body is formatted from a template that takes the link texts as arguments. It is then
 * rebuilt as an annotated string in which each link text is an accent-coloured span tagged with
 * one of the two constants. Taps are mapped back to a tag by character offset and sent to the
 * matching callback, so the tag used to build a span and the tag queried in onClick must stay
 * identical.
 */
package com.lorroza.android.payments.ui.payment.detail.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.payments.R
import com.lorroza.android.payments.ui.payment.detail.DisputeDetailsRenderable.DisputeNotSubmitted
import com.lorroza.android.payments.ui.payment.detail.DisputeDetailsRenderable.DisputeSubmitted
import com.lorroza.android.payments.ui.payment.detail.OngoingDispute
import com.lorroza.android.payments.ui.payment.detail.getDisputeNotSubmitted
import com.lorroza.android.payments.ui.payment.detail.getDisputeSubmitted

/**
 * Marks the contact-customer span in the not-submitted text; onClick looks up this same tag to
 * decide whether to call the contact callback.
 */
private const val STRING_ANNOTATION_TAG_CONTACT_YOUR_CUSTOMER = "contactYourCustomer"

/**
 * Marks the learn-more span in both variants; click handlers only test whether it is present and
 * take the URL from the dispute itself.
 */
private const val STRING_ANNOTATION_TAG_LEARN_MORE = "learnMore"

/**
 * onContactCustomerLinkClick is optional: when it is null, the contact link is still drawn but
 * tapping it does nothing, while the learn-more link keeps working.
 */
@Composable
fun OngoingDisputeBannerCard(
    dispute: OngoingDispute,
    onLearnMoreLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    onContactCustomerLinkClick: ((String) -> Unit)? = null
) {
    // The background is painted with the rounded shape before padding, so it fills the whole card;
    // the clip after padding rounds only the inset content area.
    Column(
        modifier = modifier
            .background(
                color = RosettaTheme.colors.bg.default,
                shape = RoundedCornerShape(RosettaTheme.spacing.eight)
            )
            .padding(RosettaTheme.spacing.sixteen)
            .clip(RoundedCornerShape(RosettaTheme.spacing.eight)),
        verticalArrangement = spacedBy(RosettaTheme.spacing.twentyFour)
    ) {
        Column(
            verticalArrangement = spacedBy(RosettaTheme.spacing.eight)
        ) {
            Text(
                text = stringResource(id = dispute.bannerDisputeReasonTitle),
                style = RosettaTheme.typography.label,
                color = RosettaTheme.colors.fg.muted
            )
            Text(
                text = stringResource(id = dispute.bannerDisputeReasonDescription),
                style = RosettaTheme.typography.body.book,
                color = RosettaTheme.colors.fg.default
            )
        }

        // The next-steps title is shown for every dispute, and the body below it depends on the
        // variant.
        Column(
            verticalArrangement = spacedBy(RosettaTheme.spacing.eight)
        ) {
            Text(
                text = stringResource(id = dispute.bannerDisputeNextStepsTitle),
                style = RosettaTheme.typography.label,
                color = RosettaTheme.colors.fg.muted
            )
            // Only the two variants below get a body; any other OngoingDispute leaves the
            // next-steps title with no description under it.
            when (dispute) {
                is DisputeSubmitted -> {
                    val learnMoreLinkText = stringResource(id = dispute.learnMoreLinkText)
                    // The link text is passed as a format argument, so it ends up inside the
                    // description and has to be located again before it can be styled.
                    val nextStepsDescription = stringResource(
                        id = dispute.bannerDisputeNextStepsDescription,
                        learnMoreLinkText
                    )

                    // The formatted description must contain the link text; if indexOf returns -1,
                    // substring(0, -1) below throws.
                    val learnMoreStart = nextStepsDescription.indexOf(learnMoreLinkText)

                    val annotatedString = buildAnnotatedString {
                        append(nextStepsDescription.substring(0, learnMoreStart))

                        // The annotation value here is the link text, but it is only a hit marker:
                        // the click handler ignores it and opens dispute.learnMoreUrl.
                        pushStringAnnotation(
                            tag = STRING_ANNOTATION_TAG_LEARN_MORE,
                            annotation = learnMoreLinkText
                        )

                        withStyle(SpanStyle(color = RosettaTheme.colors.fg.accent)) {
                            append(learnMoreLinkText)
                        }

                        pop()
                    }

                    // onClick gets the tapped character offset; a zero-width query at that offset
                    // returns the annotation only when the tap lands inside the link span.
                    ClickableText(
                        text = annotatedString,
                        style = RosettaTheme.typography.body.book.copy(RosettaTheme.colors.fg.default),
                        onClick = { offset ->
                            annotatedString.getStringAnnotations(
                                tag = STRING_ANNOTATION_TAG_LEARN_MORE,
                                start = offset,
                                end = offset
                            )
                                .firstOrNull()?.let {
                                    onLearnMoreLinkClick(dispute.learnMoreUrl)
                                }
                        }
                    )
                }
                is DisputeNotSubmitted -> {
                    // Unlike the other strings, this value is used as it is rather than being
                    // resolved from a resource id.
                    val contactCustomerLinkText = dispute.contactCustomerLinkText
                    val learnMoreText = stringResource(id = R.string.learn_more_text)
                    // The template takes three arguments: the contact link text, the evidence
                    // due-by display value and the learn-more text.
                    val nextStepsDescription = stringResource(
                        id = dispute.bannerDisputeNextStepsDescription,
                        contactCustomerLinkText,
                        dispute.disputeEvidenceDueByForDisplay,
                        learnMoreText
                    )

                    // Each end is start plus length: a 16-character contact text found at index 7
                    // ends at 23, where the plain text between the two links begins.
                    val contactYourCustomerStart = nextStepsDescription.indexOf(contactCustomerLinkText)
                    val contactYourCustomerEnd = contactYourCustomerStart + contactCustomerLinkText.length

                    // Both texts must occur in the description, with the contact text first; a -1
                    // index or a learn-more start before contactYourCustomerEnd makes a substring
                    // call below throw.
                    val learnMoreStart = nextStepsDescription.indexOf(learnMoreText)
                    val learnMoreEnd = learnMoreStart + learnMoreText.length

                    // Both link texts are cut out of the description and re-added as annotated, accent-coloured spans
                    val annotatedString = buildAnnotatedString {
                        append(nextStepsDescription.substring(0, contactYourCustomerStart))

                        // The annotation holds the customer email, though the click handler passes
                        // dispute.customerEmail rather than reading this value.
                        pushStringAnnotation(tag = STRING_ANNOTATION_TAG_CONTACT_YOUR_CUSTOMER, annotation = dispute.customerEmail)
                        withStyle(SpanStyle(color = RosettaTheme.colors.fg.accent)) {
                            append(contactCustomerLinkText)
                        }
                        pop()

                        // With the contact span at 7..23 and learn more at 60..70, this appends
                        // characters 23 to 59, and the last append takes everything from 70
                        // onward.
                        append(nextStepsDescription.substring(contactYourCustomerEnd, learnMoreStart))

                        pushStringAnnotation(
                            tag = STRING_ANNOTATION_TAG_LEARN_MORE,
                            annotation = dispute.learnMoreUrl
                        )

                        withStyle(SpanStyle(color = RosettaTheme.colors.fg.accent)) {
                            append(learnMoreText)
                        }

                        pop()

                        append(nextStepsDescription.substring(learnMoreEnd))
                    }

                    // Both tags are checked on every tap; the spans do not overlap, so a tap fires
                    // at most one callback, and a tap on plain text fires none.
                    ClickableText(
                        text = annotatedString,
                        style = RosettaTheme.typography.body.book.copy(RosettaTheme.colors.fg.default),
                        onClick = { offset ->
                            annotatedString.getStringAnnotations(
                                tag = STRING_ANNOTATION_TAG_CONTACT_YOUR_CUSTOMER,
                                start = offset,
                                end = offset
                            )
                                .firstOrNull()?.let {
                                    // If no contact callback was supplied, invoke is skipped and
                                    // the tap has no effect.
                                    onContactCustomerLinkClick?.invoke(dispute.customerEmail)
                                }

                            annotatedString.getStringAnnotations(
                                tag = STRING_ANNOTATION_TAG_LEARN_MORE,
                                start = offset,
                                end = offset
                            )
                                .firstOrNull()?.let {
                                    onLearnMoreLinkClick(dispute.learnMoreUrl)
                                }
                        }
                    )
                }
                else -> {}
            }
        }
    }
}

/**
 * Shows the submitted variant with sample data and no-op callbacks, wrapped in RosettaTheme so the
 * theme values resolve.
 */
@Preview
@Composable
private fun OngoingDisputeBannerCardSubmittedPreview() {
    RosettaTheme {
        Column(verticalArrangement = spacedBy(RosettaTheme.spacing.twentyFour)) {
            OngoingDisputeBannerCard(
                dispute = getDisputeSubmitted(),
                onLearnMoreLinkClick = {},
                onContactCustomerLinkClick = {}
            )
        }
    }
}

/**
 * Shows the not-submitted variant, which exercises both link spans and the due-by argument.
 */
@Preview
@Composable
private fun OngoingDisputeBannerCardNotSubmittedPreview() {
    RosettaTheme {
        Column(verticalArrangement = spacedBy(RosettaTheme.spacing.twentyFour)) {
            OngoingDisputeBannerCard(
                dispute = getDisputeNotSubmitted(),
                onLearnMoreLinkClick = {},
                onContactCustomerLinkClick = {}
            )
        }
    }
}
