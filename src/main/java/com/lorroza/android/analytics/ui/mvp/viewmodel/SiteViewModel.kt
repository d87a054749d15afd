/*
 * Pairs a Site model with its display title, domain and whether it is currently selected.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

import com.lorroza.android.squarespaceapi.model.Site

data class SiteViewModel(val site: Site,
                         val siteTitle: String,
                         val domain: String,
                         val selected: Boolean)
