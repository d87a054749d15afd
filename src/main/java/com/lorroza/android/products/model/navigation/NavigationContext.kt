/*
 * One navigation section: field name, template id and node tree, converted by
 * NavigationContextAdapter.
 */
package com.lorroza.android.products.model.navigation

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(NavigationContextAdapter::class)
data class NavigationContext(val fieldName: String,
                             val navigation: NavigationContextNavigation,
                             val templateId: String)
