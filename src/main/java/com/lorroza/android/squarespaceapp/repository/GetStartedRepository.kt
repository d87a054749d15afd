/*
 * Reads and writes GeneralPrefs flags that decide whether the get-started section and its three
 * carousel cards are shown, and keeps a capped count of get-started views. Each shouldShow method
 * returns the negation of a stored hidden flag. Each hide method sets a flag to true and nothing
 * here resets it. The observe methods pass the prefs' streams straight through.
 */
package com.lorroza.android.squarespaceapp.repository

import com.lorroza.android.squarespaceapp.storage.GeneralPrefs
import javax.inject.Inject

private const val VIEW_COUNT_THRESHOLD = 3

class GetStartedRepository @Inject constructor(
        private val generalPrefs: GeneralPrefs
) {

    /**
     * Stays true until hideGetStarted has stored the hidden flag.
     */
    fun shouldShowGetStarted(): Boolean {
        return !generalPrefs.isGetStartedHidden
    }

    fun shouldShowGetStartedCarouselEditHomepage(): Boolean {
        return !generalPrefs.isGetStartedCarouselEditHomepageHidden
    }

    fun shouldShowGetStartedCarouselStyleSite(): Boolean {
        return !generalPrefs.isGetStartedCarouselStyleSiteHidden
    }

    fun shouldShowGetStartedCarouselEditHeader(): Boolean {
        return !generalPrefs.isGetStartedCarouselEditHeaderHidden
    }

    fun hideGetStarted() {
        generalPrefs.isGetStartedHidden = true
    }

    fun hideGetStartedCarousel() {
        generalPrefs.isGetStartedCarouselHidden = true
    }

    fun hideGetStartedCarouselEditHomepage() {
        generalPrefs.isGetStartedCarouselEditHomepageHidden = true
    }

    fun hideGetStartedCarouselStyleSite() {
        generalPrefs.isGetStartedCarouselStyleSiteHidden = true
    }

    fun hideGetStartedCarouselEditHeader() {
        generalPrefs.isGetStartedCarouselEditHeaderHidden = true
    }

    /**
     * Increments only while the stored count is below VIEW_COUNT_THRESHOLD, so the count stops at
     * 3: from 2 it becomes 3, and from 3 it stays 3.
     */
    fun viewedGetStarted() {
        generalPrefs.getStartedViewCount
            .takeIf { it < VIEW_COUNT_THRESHOLD }
            ?.let {
                generalPrefs.getStartedViewCount = generalPrefs.getStartedViewCount + 1
            }
    }

    @Deprecated(message = "According to Product this logic is no longer necessary")
    fun shouldPrioritizeGetStarted(): Boolean {
        return generalPrefs.getStartedViewCount <= VIEW_COUNT_THRESHOLD
    }

    fun observeIsGetStartedHidden() = generalPrefs.observeIsGetStartedHidden()

    fun observeIsGetStartedCarouselHidden() = generalPrefs.observeIsGetStartedCarouselHidden()
}
