/*
 * Lists page kinds, each with a label and a default title.
 */
package com.lorroza.android.products.repo

/**
 * defaultTitle appends " 1" to the label, so STORE gets "Store 1".
 */
enum class PageCategory(val description: String, val defaultTitle: String = "$description 1") {
    CONTACT("Contact"),
    STORE("Store")
}
