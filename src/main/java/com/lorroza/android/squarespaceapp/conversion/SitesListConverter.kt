/*
 * Maps API site models to one list renderable, keeping input order. Each site becomes a row with
 * its title, bare host, screenshot URL and status text. Each row also gets a click handler that
 * passes back that same site.
 */
package com.lorroza.android.squarespaceapp.conversion

import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.squarespaceapi.model.Site
import com.lorroza.android.squarespaceapp.ui.renderables.SiteListRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.SiteRenderable

import javax.inject.Inject

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class SitesListConverter @Inject constructor() {

    fun convertSites(
        sites: List<Site>,
        shouldAnimate: Boolean,
        onClick: (site: Site) -> Unit
    ): SiteListRenderable {
        return SiteListRenderable(
            sites = sites.map { convertSite(it, onClick) },
            shouldAnimate = shouldAnimate
        )
    }

    private fun convertSite(site: Site, onClick: (site: Site) -> Unit): SiteRenderable {
        return SiteRenderable(
            title = site.title,
            authenticUrl = getHostFromUrl(site.authenticUrl) ?: "",
            desktopScreenshotUrl = site.screenshotUrl?.toHttpUrlOrNull()?.toString(),
            status = TextRenderable.StringRes(site.status.displayName)
        ).apply {
            this.onClick = { onClick(site) }
        }
    }

    private fun getHostFromUrl(url: String?): String? {
        return url?.toHttpUrlOrNull()?.host
    }
}
