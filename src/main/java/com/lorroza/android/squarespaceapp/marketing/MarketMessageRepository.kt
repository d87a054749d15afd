/*
 * Builds a fixed in-memory catalog of marketing messages from string and drawable resources, and
 * records in a preference store whether each message has been shown. The catalog is filled once in
 * init and is only read after that, through getMessage. The three show-flag methods all pass the
 * id through getMessageKey, so for a given id they read and write the same preference key.
 */
package com.lorroza.android.squarespaceapp.marketing

import android.content.res.Resources
import com.lorroza.android.authstore.PreferenceAccessor
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.di.SquarespaceAppPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MarketMessageRepository @Inject constructor(
    res: Resources,
    @SquarespaceAppPreferences private val preferenceAccessor: PreferenceAccessor,
) {
    companion object {
        const val SUPER_BOWL_2023 = "super-bowl-2023"
        const val PAGES_MOVING = "pages-moving"
        const val MOBILE_FOCUSED_BLOGGER = "focused-blog-editor"
        val TAG = MarketMessageRepository::class.java.simpleName
    }

    /**
     * Keyed by the same constants used as each message's id, so a lookup key always matches the id
     * field of the message it returns.
     */
    private val messageMap: Map<String, MarketingMessage>

    /**
     * Strings are resolved once, at construction, from the Resources passed in; later resource
     * changes are not picked up by this singleton.
     */
    init {
        val superBowlTitle = res.getString(R.string.crm_super_bowl_2023_title)
        val superBowlBody = res.getString(R.string.crm_super_bowl_2023_body)
        val superBowlCta = res.getString(R.string.crm_super_bowl_2023_cta)
        val superBowlMessage = SUPER_BOWL_2023 to MarketingMessage(
            id = SUPER_BOWL_2023,
            title = superBowlTitle,
            body = superBowlBody,
            ctaText = superBowlCta,
            ctaUrl = "https://promo.example/",
            ctaTrackingId = "learn-more",
            hasDismissButton = true,
            image = R.drawable.crm_superbowl_2023_hero,
            inboxImage = R.drawable.crm_superbowl_2023_card_hero
        )

        val pagesMovingTitle = res.getString(R.string.marketing_dialog_pages_moving_title)
        val pagesMovingBody = res.getString(R.string.marketing_dialog_pages_moving_body)
        val yesButton = res.getString(R.string.marketing_dialog_default_yes_button)
        val dismissButton = res.getString(R.string.marketing_dialog_default_dismiss_button)
        // Unlike the Super Bowl entry, this one sets a dismissButtonLabel, and its ctaUrl uses the
        // app's own link scheme instead of a web address.
        val pagesMovingMessage = PAGES_MOVING to MarketingMessage(
            id = PAGES_MOVING,
            title = pagesMovingTitle,
            body = pagesMovingBody,
            ctaText = yesButton,
            ctaUrl = "squarespace-app://main/tab/pages/moving",
            ctaTrackingId = "try-it-out",
            hasDismissButton = true,
            dismissButtonLabel = dismissButton,
            image = R.drawable.crm_app_v2_hero,
            inboxImage = R.drawable.crm_app_v2_card_hero
        )

        messageMap = mapOf(
            superBowlMessage,
            pagesMovingMessage,
        )
    }

    /**
     * Returns null for any id other than the two entries built in init.
     */
    fun getMessage(messageId: String): MarketingMessage? = messageMap[messageId]

    /**
     * Writes true under the prefixed key; markMessageAsNotShown writes false to the same key
     * rather than removing it.
     */
    fun markMessageAsShown(messageId: String) {
        preferenceAccessor.set(getMessageKey(messageId), true)
    }

    fun markMessageAsNotShown(messageId: String) {
        preferenceAccessor.set(getMessageKey(messageId), false)
    }

    /**
     * Defaults to false, so an id that was never marked reads the same as one reset by
     * markMessageAsNotShown.
     */
    fun hasMessageBeenShown(messageId: String): Boolean =
        preferenceAccessor.getBoolean(getMessageKey(messageId), false)

    /**
     * Prefixes the id with the class's simple name and a dot, so "pages-moving" becomes
     * "MarketMessageRepository.pages-moving".
     */
    private fun getMessageKey(messageKey: String): String = "$TAG.$messageKey"
}
