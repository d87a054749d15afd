/*
 * Maps integer codes to page permission kinds, with UNKNOWN as the fallback.
 */
package com.lorroza.android.siteconfig.datamodel

enum class PagePermissionType(val value: Int) {
  UNKNOWN(0),
  NONE(1),
  SCRYPT_HASH(2),
  MEMBER_SITE(4),
  PRICING_PLAN(5),
  SSO(6),
  ;

  companion object {
    /**
     * Linear search; for example, 3 matches no entry and yields UNKNOWN.
     */
    fun fromInt(value: Int) = entries.firstOrNull { it.value == value } ?: UNKNOWN
  }
}
