/*
 * Loads a bundled JSON array of taxonomy websites from a raw resource and emits the single entry
 * whose websiteId equals the current site config's template website id, or nothing when none
 * matches.
 */
package com.lorroza.android.squarespaceapp.repository

import android.content.res.Resources
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.datamodel.TaxonomyWebsite
import io.reactivex.Maybe
import javax.inject.Inject

/**
 * Abstracts away loading taxonomy website JSON from raw resources.
 */
class TaxonomyWebsiteRepository @Inject constructor(
  private val resources: Resources,
  private val siteConfigRepository: SiteConfigRepository
) {
  /**
   * The raw file is read synchronously when get() is called, before anyone subscribes; only the
   * parsing and matching wait for the site config.
   */
  fun get(): Maybe<TaxonomyWebsite> =
    resources.openRawResource(R.raw.taxonomy_website_en_us)
      .bufferedReader()
      .use { it.readText() }
      .let { json ->
        siteConfigRepository.get()
          .flatMap { siteConfig ->
            Maybe.fromCallable {
              // firstOrNull yields null when no entry matches, and Maybe.fromCallable then
              // completes empty instead of erroring.
              fromJson(json).firstOrNull { websiteCopy ->
                websiteCopy.websiteId == siteConfig.website.templateWebsiteId
              }
            }
          }
      }

  private fun fromJson(json: String): List<TaxonomyWebsite> {
    // The anonymous TypeToken subclass keeps the List element type at runtime so Gson builds
    // TaxonomyWebsite objects.
    val type = object : TypeToken<List<TaxonomyWebsite>>() {}.type
    return Gson().fromJson(json, type)
  }
}
