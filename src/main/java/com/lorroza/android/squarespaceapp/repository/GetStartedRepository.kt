package com.lorroza.android.squarespaceapp.repository

import com.lorroza.android.authstore.GeneralPrefs
import javax.inject.Inject

/**
 * Shared by the view-count cap in viewedGetStarted and the check in shouldPrioritizeGetStarted.
 */
private const val VIEW_COUNT_THRESHOLD = 3

class GetStartedRepository @Inject constructor(
        private val generalPrefs: GeneralPrefs
) {

    fun shouldShowGetStarted(): Boolean {
        // Shown until the hidden flag is set; hideGetStarted is the only method here that sets it.
        return !generalPrefs.isGetStartedHidden()
    }

    fun shouldShowGetStartedCarouselEditHomepage(): Boolean {
        return !generalPrefs.isGetStartedCarouselEditHomepageHidden()
    }

    fun shouldShowGetStartedCarouselStyleSite(): Boolean {
        return !generalPrefs.isGetStartedCarouselStyleSiteHidden()
    }

    fun shouldShowGetStartedCarouselEditHeader(): Boolean {
        return !generalPrefs.isGetStartedCarouselEditHeaderHidden()
    }

    fun hideGetStarted() {
        generalPrefs.setGetStartedHidden(true)
    }

    fun hideGetStartedCarousel() {
        generalPrefs.setGetStartedCarouselHidden(true)
    }

    fun hideGetStartedCarouselEditHomepage() {
        generalPrefs.setGetStartedCarouselEditHomepageHidden(true)
    }

    fun hideGetStartedCarouselStyleSite() {
        generalPrefs.setGetStartedCarouselStyleSiteHidden(true)
    }

    fun hideGetStartedCarouselEditHeader() {
        generalPrefs.setGetStartedCarouselEditHeaderHidden(true)
    }

    fun viewedGetStarted() {
        // Increments only while the stored count is below 3, so repeated calls leave it at 3 at
        // most. The count is read again inside let before being written.
        generalPrefs.getGetStartedViewCount()
            .takeIf { it < VIEW_COUNT_THRESHOLD }
            ?.let {
                generalPrefs.setGetStartedViewCount(generalPrefs.getGetStartedViewCount() + 1)
            }
    }

    @Deprecated(message = "According to Product this logic is no longer necessary")
    fun shouldPrioritizeGetStarted(): Boolean {
        // Uses <= rather than <. Counts written by viewedGetStarted never pass 3, so this is true
        // for all of them.
        return generalPrefs.getGetStartedViewCount() <= VIEW_COUNT_THRESHOLD
    }

    fun observeIsGetStartedHidden() = generalPrefs.observeIsGetStartedHidden()

    fun observeIsGetStartedCarouselHidden() = generalPrefs.observeIsGetStartedCarouselHidden()
}
