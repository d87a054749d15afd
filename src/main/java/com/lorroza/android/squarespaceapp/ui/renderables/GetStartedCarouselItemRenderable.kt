/*
 * Models the cards of a get-started carousel as a closed set of three variants that share a title,
 * a description, an action button and a hide button. Two variants carry an animation file name and
 * one carries a screenshot URL, so a `when` over the sealed type can tell them apart without an
 * else branch.
 */
package com.lorroza.android.squarespaceapp.ui.renderables

import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.renderables.Renderable

/**
 * Used as default arguments below, so callers can omit the file name or override it per instance.
 */
private const val ANIMATION_FILE_EDIT_HEADER = "get_started_carousel_edit_header.json"

private const val ANIMATION_FILE_STYLE_SITE = "get_started_carousel_style_site.json"

sealed class GetStartedCarouselItemRenderable : Renderable {
    abstract val title: TextRenderable
    abstract val description: TextRenderable
    abstract val actionButton: ButtonRenderable
    abstract val hideButton: ButtonRenderable

    data class EditHeader(
        override val title: TextRenderable,
        override val description: TextRenderable,
        override val actionButton: ButtonRenderable,
        override val hideButton: ButtonRenderable,
        val animationFileName: String = ANIMATION_FILE_EDIT_HEADER
    ) : GetStartedCarouselItemRenderable()

    data class StyleSite(
        override val title: TextRenderable,
        override val description: TextRenderable,
        override val actionButton: ButtonRenderable,
        override val hideButton: ButtonRenderable,
        val animationFileName: String = ANIMATION_FILE_STYLE_SITE
    ) : GetStartedCarouselItemRenderable()

    /**
     * Unlike the other variants, this one has no animation file, and its screenshot URL is
     * nullable with no default, so callers must pass it explicitly.
     */
    data class EditHomepage(
        override val title: TextRenderable,
        override val description: TextRenderable,
        override val actionButton: ButtonRenderable,
        override val hideButton: ButtonRenderable,
        val screenshotUrl: String?
    ) : GetStartedCarouselItemRenderable()
}
