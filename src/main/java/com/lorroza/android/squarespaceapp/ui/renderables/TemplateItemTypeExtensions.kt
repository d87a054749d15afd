/*
 * Picks the drawable resource id used as the icon for a template item type, or null when the type
 * has none. Site version and page permission choose between variants: album, cover page, gallery
 * and template page get their own icons only on V7 sites and fall back to the generic page icon
 * otherwise, while a pricing-plan permission switches course and lessons to locked icons.
 */
package com.lorroza.android.squarespaceapp.ui.renderables

import androidx.annotation.DrawableRes
import com.lorroza.android.siteconfig.datamodel.PagePermissionType
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.siteconfig.datamodel.TemplateItemType.*
import com.lorroza.android.squarespaceapi.model.SiteVersion
import com.lorroza.android.squarespaceapp.R

@DrawableRes
fun TemplateItemType.templateIcon(
    siteVersion: SiteVersion,
    pagePermissionType: PagePermissionType = PagePermissionType.UNKNOWN
): Int? {
    val isVersion7 = siteVersion == SiteVersion.V7
    // The permission defaults to UNKNOWN, so callers that omit it get the unlocked course and
    // lessons icons.
    val isPricingPlan = pagePermissionType == PagePermissionType.PRICING_PLAN

    // Types not listed below fall to else and return null.
    return when (this) {
        ALBUM -> if (isVersion7) R.drawable.ic_template_album else R.drawable.ic_template_page
        BLOG -> R.drawable.ic_template_blog
        COVER_PAGE -> if (isVersion7) R.drawable.ic_template_cover_page else R.drawable.ic_template_page
        COURSE -> if (isPricingPlan) R.drawable.ic_template_course_locked else R.drawable.ic_template_course
        EVENTS -> R.drawable.ic_template_events
        GALLERY -> if (isVersion7) R.drawable.ic_template_gallery else R.drawable.ic_template_page
        GALLERY_BLOCK -> R.drawable.ic_template_gallery
        INDEX -> R.drawable.ic_template_index
        LESSONS -> if (isPricingPlan) R.drawable.ic_template_lessons_locked else R.drawable.ic_template_lessons
        LINK -> R.drawable.ic_template_link
        PAGE -> R.drawable.ic_template_page
        PORTFOLIO -> R.drawable.ic_template_portfolio
        PRODUCTS -> R.drawable.ic_template_products
        PROJECT -> R.drawable.ic_template_index
        TEMPLATE_PAGE -> if (isVersion7) R.drawable.ic_template_template_page else R.drawable.ic_template_page
        FOLDER -> R.drawable.ic_template_folder
        FOLDERS -> R.drawable.ic_template_folder
        else -> null
    }
}
