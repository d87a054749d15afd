/*
 * Builds the three get-started carousel cards (edit homepage, style site, edit header) as
 * renderables for the UI. Each card pairs a title and description, kept as string resource
 * references rather than resolved text, with an action button and a hide button. The callbacks
 * passed in become the buttons' onPressed handlers. Only the edit homepage card reads the site,
 * and only for its screenshot URL. The class has no fields, so its calls are independent.
 */
package com.lorroza.android.squarespaceapp.conversion

import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.squarespaceapi.model.Site
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.ui.renderables.ButtonRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.GetStartedCarouselItemRenderable.EditHeader
import com.lorroza.android.squarespaceapp.ui.renderables.GetStartedCarouselItemRenderable.EditHomepage
import com.lorroza.android.squarespaceapp.ui.renderables.GetStartedCarouselItemRenderable.StyleSite
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Builds the get-started carousel cards in a form suitable for the UI presentation.
 */
class GetStartedCarouselCardConverter @Inject constructor() {

    /**
     * Builds the [EditHomepage] card for the given [site]. The image is null when the site has no
     * valid screenshot URL.
     */
    fun convertToEditHomepageCard(
            site: Site,
            onActionClick: () -> Unit,
            onHideClick: () -> Unit
    ): EditHomepage {
        return EditHomepage(
                title = TextRenderable.StringRes(R.string.get_started_carousel_edit_homepage_title),
                screenshotUrl = site.screenshotUrl?.toHttpUrlOrNull()?.toString(),
                description = TextRenderable.StringRes(R.string.get_started_edit_description),
                actionButton = ButtonRenderable(TextRenderable.StringRes(R.string.get_started_carousel_edit_homepage_action_button)).apply {
                    // The button constructor takes only the label, so the handler is set
                    // afterwards; the callback is stored here and not called.
                    onPressed = onActionClick
                },
                hideButton = ButtonRenderable(TextRenderable.StringRes(R.string.get_started_carousel_hide_button)).apply {
                    // All three cards use the same hide label resource, so changing that string
                    // changes the hide button on every card.
                    onPressed = onHideClick
                }
        )
    }

    /**
     * Builds the style site card.
     */
    fun convertToStyleSiteCard(
            onActionClick: () -> Unit,
            onHideClick: () -> Unit
    ): StyleSite {
        // Takes no site, so this card carries no screenshot and has fixed text.
        return StyleSite(
                title = TextRenderable.StringRes(R.string.get_started_carousel_style_site_title),
                description = TextRenderable.StringRes(R.string.get_started_carousel_style_site_description),
                actionButton = ButtonRenderable(TextRenderable.StringRes(R.string.get_started_carousel_style_action_button)).apply {
                    onPressed = onActionClick
                },
                hideButton = ButtonRenderable(TextRenderable.StringRes(R.string.get_started_carousel_hide_button)).apply {
                    onPressed = onHideClick
                }
        )
    }

    /**
     * Builds the [EditHeader] card.
     */
    fun convertToEditHeaderCard(
            onActionClick: () -> Unit,
            onHideClick: () -> Unit
    ): EditHeader {
        // Built the same way as the style site card, with no site data.
        return EditHeader(
                title = TextRenderable.StringRes(R.string.get_started_carousel_edit_header_title),
                description = TextRenderable.StringRes(R.string.get_started_carousel_edit_header_description),
                actionButton = ButtonRenderable(TextRenderable.StringRes(R.string.get_started_carousel_edit_header_button)).apply {
                    onPressed = onActionClick
                },
                hideButton = ButtonRenderable(TextRenderable.StringRes(R.string.get_started_carousel_hide_button)).apply {
                    onPressed = onHideClick
                }
        )
    }
}
