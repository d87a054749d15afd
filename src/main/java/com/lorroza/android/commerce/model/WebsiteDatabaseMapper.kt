package com.lorroza.android.commerce.model

import com.lorroza.android.squarespaceapi.model.WebsiteRole

class WebsiteDatabaseMapper {
    companion object {
        private const val SEPARATOR = ","

        fun websiteRolesToDbValue(roles: Set<WebsiteRole>) : String =
                roles.joinToString(separator = SEPARATOR) { it.value }

        /**
         * Inverse of websiteRolesToDbValue only while no role value contains a comma; an empty
         * value is no roles.
         */
        fun dbValueToWebsiteRoles(dbValue: String) : Set<WebsiteRole> =
                if (dbValue.isEmpty()) emptySet() else dbValue.split(SEPARATOR)
                        .map { WebsiteRole.fromString(it) }
                        .toSet()
    }
}
