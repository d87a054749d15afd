/*
 * Says whether the organization items being edited are categories or tags.
 */
package com.lorroza.android.commerce.viewmodel

enum class OrganizationItemType {
    CATEGORIES,
    TAGS
}
