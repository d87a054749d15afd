/*
 * Defines three access levels and collapses a set of website roles into one. ADMIN wins over
 * EDITOR or STORE_MANAGER, and any other set, including an empty one, is restricted.
 */
package com.lorroza.android.squarespaceapp.datamodel

import com.lorroza.android.squarespaceapi.model.WebsiteRole

enum class AccountPermission {
    FULL_ACCESS,
    LIMITED_ACCESS,
    RESTRICTED_ACCESS
}

fun Set<WebsiteRole>.toAccountPermission(): AccountPermission {
    return when {
        contains(WebsiteRole.ADMIN) -> AccountPermission.FULL_ACCESS
        contains(WebsiteRole.EDITOR) || contains(WebsiteRole.STORE_MANAGER) -> AccountPermission.LIMITED_ACCESS
        else -> AccountPermission.RESTRICTED_ACCESS
    }
}
