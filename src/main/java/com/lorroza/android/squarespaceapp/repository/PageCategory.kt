/*
 * Page kinds to create; the default title appends " 1", e.g. "Contact 1".
 */
package com.lorroza.android.squarespaceapp.repository

enum class PageCategory(val description: String, val defaultTitle: String = "$description 1") {
    CONTACT("Contact"),
    STORE("Store")
}
