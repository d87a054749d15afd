/*
 * Holds one site record as read by Gson. Permissions, roles, version, status and type stay as raw
 * strings, and each read turns them into enums through that enum's fromString.
 */
package com.lorroza.android.squarespaceapi.model

import com.google.gson.annotations.SerializedName

data class Site(
    val id: String,
    val identifier: String,
    val title: String,
    val primaryDomain: String?,
    val authenticUrl: String,
    val createdOn: Long,
    val lastLogin: Long,
    val screenshotUrl: String?,
    val templateScreenshotUrl: String?,
    @SerializedName("permissions")
    private val _permissions: Set<String>,
    @SerializedName("roles")
    private val _roles: Set<String>?,
    @SerializedName("version")
    private val _version: String?,
    @SerializedName("status")
    private val _status: String?,
    @SerializedName("type")
    private val _type: String?
) {
    /**
     * Rebuilt on every access. Raw strings that map to the same Permission merge into one set
     * entry.
     */
    val permissions: Set<Permission>
        get() = _permissions.map { Permission.fromString(it) }.toSet()

    /**
     * A null raw roles set gives an empty set, not null. Unlisted codes such as "5" become
     * WebsiteRole.UNKNOWN.
     */
    val roles: Set<WebsiteRole>
        get() = _roles?.map { WebsiteRole.fromString(it) }?.toSet() ?: setOf()

    /**
     * Null or unlisted raw values give UNKNOWN. For example, "9" yields SiteVersion.UNKNOWN.
     */
    val version: SiteVersion
        get() = SiteVersion.fromString(_version)

    val status: SiteStatus
        get() = SiteStatus.fromString(_status)

    val type: SiteType
        get() = SiteType.fromString(_type)
}
