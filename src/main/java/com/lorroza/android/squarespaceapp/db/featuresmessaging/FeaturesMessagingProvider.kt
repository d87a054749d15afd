/*
 * Assembles the ordered list of feature message cards: two optional marketing cards, each gated by
 * a boolean feature flag and filled from a marketing message looked up by a fixed key, then a
 * tags-and-categories card built from app resources. Each gated builder returns null when its flag
 * is off or the repository has no message for its key, and listOfNotNull drops those nulls.
 */
package com.lorroza.android.squarespaceapp.db.featuresmessaging

import com.lorroza.android.featureflags.CommonFeatureFlags
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.internal.features.Features
import com.lorroza.android.squarespaceapp.marketing.MarketMessageRepository
import com.lorroza.android.squarespaceapp.ui.renderables.FeaturesMessageRenderable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeaturesMessagingProvider @Inject constructor(
    private val marketingMessageRepository: MarketMessageRepository,
    private val featureClient: FeatureClient,
) {
    /**
     * Order is fixed as pages-moving, super-bowl, tags-and-categories; since the last card is
     * never null, the list always holds one to three cards.
     */
    fun getFeatureMessageList(): List<FeaturesMessageRenderable> =
        listOfNotNull(
            getPagesMovingMarketingMessage(),
            getSuperBowl2023MarketingMessage(),
            getTagsAndCategoriesAnnouncement(),
        )

    private fun getSuperBowl2023MarketingMessage(): FeaturesMessageRenderable? {
        // The default of false means the card stays hidden when the flag has no value.
        val isEnabled = featureClient.valueForFeature(Features.MESSAGE_INBOX_SUPER_BOWL_2023_ENABLED, Boolean::class, false)
        if (!isEnabled) return null
        // The same key is reused as the card id, so lookup key and id must stay in step.
        val superBowlMessage = marketingMessageRepository.getMessage("super-bowl-2023")
        return if (superBowlMessage != null) {
            // Unlike the pages-moving card, this card also carries call-to-action text and a URL
            // taken from the message.
            FeaturesMessageRenderable(
                id = "super-bowl-2023",
                title = TextRenderable.Literal(superBowlMessage.title),
                description = TextRenderable.Literal(superBowlMessage.body),
                drawableResId = superBowlMessage.inboxImage,
                cta = TextRenderable.Literal(superBowlMessage.ctaText),
                ctaUrl = superBowlMessage.ctaUrl,
            )
        } else {
            null
        }
    }

    private fun getPagesMovingMarketingMessage(): FeaturesMessageRenderable? {
        val isEnabled = featureClient.valueForFeature(CommonFeatureFlags.MORE_TAB_PAGES_ENABLED, Boolean::class, false)
        if (!isEnabled) return null
        val pagesMovingMessage = marketingMessageRepository.getMessage("pages-moving")
        return if (pagesMovingMessage != null) {
            FeaturesMessageRenderable(
                id = "pages-moving",
                drawableResId = pagesMovingMessage.inboxImage,
                title = TextRenderable.Literal(pagesMovingMessage.title),
                description = TextRenderable.Literal((pagesMovingMessage.body)),
            )
        } else {
            null
        }
    }

    /**
     * Takes no flag and reads no repository, so this card is always returned.
     */
    private fun getTagsAndCategoriesAnnouncement(): FeaturesMessageRenderable =
        FeaturesMessageRenderable(
            id = "tagsAndCategories",
            title = TextRenderable.StringRes(R.string.feature_messages_tags_categories_title),
            description = TextRenderable.StringRes(R.string.feature_messages_tags_categories_description),
            drawableResId = R.drawable.card_feature_message_tags_categories,
        )
}
