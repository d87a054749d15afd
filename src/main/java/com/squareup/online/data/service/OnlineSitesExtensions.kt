package com.squareup.online.data.service

import com.squareup.online.data.service.OnlineSitesResult.NoSiteFound
import com.squareup.online.data.service.OnlineSitesResult.SiteResultFailed
import com.squareup.online.data.service.OnlineSitesResult.SitesFound
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure

/**
 * Returns true if the request was successful and exactly one site was found.
 */
fun OnlineSitesResult.hasSingleSite(): Boolean {
  return (this as? SitesFound)?.sites?.size == 1
}

/**
 * Returns true if the request was successful and more than one site was found.
 */
fun OnlineSitesResult.hasMultipleSites(): Boolean {
  // Any result other than SitesFound counts as zero sites here.
  return ((this as? SitesFound)?.sites?.size ?: 0) > 1
}

/**
 * Returns true unless the result holds found sites.
 */
fun OnlineSitesResult.hasNoSites(): Boolean {
  // A failed request also counts as having no sites.
  return this !is SitesFound
}

/**
 * Returns the status of the call to the request to get the sites for the merchant
 */
fun SuccessOrFailure<OnlineSiteResponse>.toOnlineSitesResult(): OnlineSitesResult {
  return when (this) {
    is HandleSuccess -> {
      response.sites.run {
        // An empty list maps to NoSiteFound, so a SitesFound built here always holds at least one
        // site.
        if (size == 0) NoSiteFound
        else SitesFound(this)
      }
    }
    is ShowFailure -> SiteResultFailed
  }
}
