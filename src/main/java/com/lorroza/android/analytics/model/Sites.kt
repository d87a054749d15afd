/*
 * Wraps a list of Site objects so they can be handled as a DataModel.
 */
package com.lorroza.android.analytics.model

import com.lorroza.android.squarespaceapi.model.Site

data class Sites(
        val sites: List<Site>
) : DataModel
