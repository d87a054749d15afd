/*
 * Holds a field name, a navigation value and a template id.
 */
package com.lorroza.android.squarespaceapp.datamodel

import com.google.gson.annotations.JsonAdapter
import com.lorroza.android.squarespaceapp.external.adapters.NavigationContextAdapter

/**
 * Gson uses NavigationContextAdapter for this type instead of its default field-by-field mapping.
 */
@JsonAdapter(NavigationContextAdapter::class)
data class NavigationContext(
        val fieldName: String,
        val navigation: NavigationContextNavigation,
        val templateId: String
)
