/*
 * Maps the numeric permission codes carried as strings to named constants. Gson reads and writes
 * each constant's @SerializedName, and fromString matches the private value string instead. Every
 * constant except UNKNOWN passes the same code to its constructor as to @SerializedName, so the
 * two paths agree. A new constant needs both set to one string. Many codes extend a shorter one:
 * CONFIG is 1, CONFIG_SETTINGS is 12, and the settings entries run from 1210 to 1232.
 */
package com.lorroza.android.squarespaceapi.model

import com.google.gson.annotations.SerializedName

/**
 * value is private and read only by fromString. Gson uses the annotation or the constant name
 * instead.
 */
enum class Permission(private val value: String) {
    @SerializedName("0")
    AUTHENTICATED_NO_SITE_PERMISSIONS("0"),

    @SerializedName("1")
    CONFIG("1"),

    @SerializedName("2")
    ADMIN("2"),

    /**
     * The two-digit codes from 11 to 18 all begin with CONFIG's code 1.
     */
    @SerializedName("11")
    CONFIG_CONTENT_MANAGER("11"),

    @SerializedName("12")
    CONFIG_SETTINGS("12"),

    @SerializedName("13")
    CONFIG_ACTIVITY("13"),

    @SerializedName("14")
    CONFIG_COMMERCE("14"),

    @SerializedName("15")
    CONFIG_NEWSLETTER("15"),

    @SerializedName("17")
    CONFIG_DAMASK("17"),

    @SerializedName("18")
    CONFIG_CRM("18"),

    /**
     * Four-digit codes append two digits, starting at 10, to a two-digit prefix. Here 11 becomes
     * 1110 and 1111.
     */
    @SerializedName("1110")
    CONFIG_CHANGE_STRUCTURE("1110"),

    @SerializedName("1111")
    CONFIG_TRUSTED_COMMENTER("1111"),

    /**
     * The settings entries run from 1210 to 1232 without gaps, one code per constant, all under
     * the 12 of CONFIG_SETTINGS.
     */
    @SerializedName("1210")
    CONFIG_SETTINGS_GENERAL("1210"),

    @SerializedName("1211")
    CONFIG_SETTINGS_LOCALE("1211"),

    @SerializedName("1212")
    CONFIG_SETTINGS_SOCIAL_ACCOUNT("1212"),

    @SerializedName("1213")
    CONFIG_SETTINGS_FACEBOOK("1213"),

    @SerializedName("1214")
    CONFIG_SETTINGS_SOCIAL_SETTINGS("1214"),

    @SerializedName("1215")
    CONFIG_SETTINGS_MEMBER_ACCOUNTS("1215"),

    @SerializedName("1216")
    CONFIG_SETTINGS_DOMAIN("1216"),

    @SerializedName("1217")
    CONFIG_SETTINGS_TEMPLATE("1217"),

    @SerializedName("1218")
    CONFIG_SETTINGS_IMPORT("1218"),

    @SerializedName("1219")
    CONFIG_SETTINGS_CODEINJECT("1219"),

    @SerializedName("1220")
    CONFIG_SETTINGS_ADVANCED("1220"),

    @SerializedName("1221")
    CONFIG_SETTINGS_DEVELOPER("1221"),

    @SerializedName("1222")
    CONFIG_SETTINGS_SESSIONS("1222"),

    @SerializedName("1223")
    CONFIG_SETTINGS_MOBILE("1223"),

    @SerializedName("1224")
    CONFIG_SETTINGS_BILLING("1224"),

    @SerializedName("1225")
    CONFIG_SETTINGS_SUPPORT("1225"),

    @SerializedName("1226")
    CONFIG_SETTINGS_SITE("1226"),

    @SerializedName("1227")
    CONFIG_SETTINGS_LABS("1227"),

    @SerializedName("1228")
    CONFIG_SETTINGS_ADVERTISING("1228"),

    @SerializedName("1229")
    CONFIG_SETTINGS_USER_ACCOUNTS("1229"),

    @SerializedName("1230")
    CONFIG_SETTINGS_REMOVE_WEBSITE("1230"),

    @SerializedName("1231")
    CONFIG_SETTINGS_CIRCLE_LABS("1231"),

    @SerializedName("1232")
    CONFIG_SETTINGS_INTERNAL_LABS("1232"),

    /**
     * These two codes share the 13 prefix of CONFIG_ACTIVITY.
     */
    @SerializedName("1310")
    CONFIG_ACTIVITY_STATS("1310"),

    @SerializedName("1311")
    CONFIG_ACTIVITY_COMMENTS("1311"),

    /**
     * Commerce entries run from 1410 to 1420 without gaps under the 14 prefix of CONFIG_COMMERCE.
     */
    @SerializedName("1410")
    CONFIG_COMMERCE_ORDERS("1410"),

    @SerializedName("1411")
    CONFIG_COMMERCE_STORE_SETTINGS("1411"),

    @SerializedName("1412")
    CONFIG_COMMERCE_SHIPPING("1412"),

    @SerializedName("1413")
    CONFIG_COMMERCE_COUPONS("1413"),

    @SerializedName("1414")
    CONFIG_COMMERCE_TAXES("1414"),

    @SerializedName("1415")
    CONFIG_COMMERCE_EMAIL_NOTIFICATIONS("1415"),

    @SerializedName("1416")
    CONFIG_COMMERCE_INVENTORY("1416"),

    @SerializedName("1417")
    CONFIG_COMMERCE_DONATIONS("1417"),

    @SerializedName("1418")
    CONFIG_COMMERCE_ACCOUNTING("1418"),

    @SerializedName("1419")
    CONFIG_COMMERCE_DISCOUNTS("1419"),

    @SerializedName("1420")
    CONFIG_COMMERCE_PAYMENTS("1420"),

    /**
     * Newsletter entries run from 1510 to 1517 under the 15 prefix of CONFIG_NEWSLETTER.
     */
    @SerializedName("1510")
    CONFIG_NEWSLETTER_READ_SUBSCRIBER("1510"),

    @SerializedName("1511")
    CONFIG_NEWSLETTER_WRITE_SUBSCRIBER("1511"),

    @SerializedName("1512")
    CONFIG_NEWSLETTER_READ_GROUP("1512"),

    @SerializedName("1513")
    CONFIG_NEWSLETTER_WRITE_GROUP("1513"),

    @SerializedName("1514")
    CONFIG_NEWSLETTER_READ_MESSAGE("1514"),

    @SerializedName("1515")
    CONFIG_NEWSLETTER_WRITE_MESSAGE("1515"),

    @SerializedName("1516")
    CONFIG_NEWSLETTER_READ_SETTINGS("1516"),

    @SerializedName("1517")
    CONFIG_NEWSLETTER_WRITE_SETTINGS("1517"),

    /**
     * These three codes use the prefix 16, which no two-digit constant here carries.
     */
    @SerializedName("1610")
    CONFIG_ACCEPT_TOS("1610"),

    @SerializedName("1611")
    CONFIG_DOMAINS_REMOVE("1611"),

    @SerializedName("1612")
    CONFIG_DOMAINS_ADD("1612"),

    /**
     * The only four-digit code under the 18 prefix of CONFIG_CRM.
     */
    @SerializedName("1810")
    CONFIG_CRM_COMMERCE_CUSTOMERS("1810"),

    /**
     * Prefix 19 likewise has no two-digit constant, and CONFIG_MARKETING itself takes the
     * four-digit code 1910.
     */
    @SerializedName("1910")
    CONFIG_MARKETING("1910"),

    @SerializedName("1911")
    CONFIG_MARKETING_CAMPAIGNS("1911"),

    @SerializedName("1912")
    CONFIG_MARKETING_LOCAL_LISTINGS("1912"),

    /**
     * Codes from 2010 to 2056 run without gaps. All of them begin with 20, while ADMIN itself is
     * 2.
     */
    @SerializedName("2010")
    ADMIN_GRANT_ACCESS("2010"),

    @SerializedName("2011")
    ADMIN_BILLING_READ("2011"),

    @SerializedName("2012")
    ADMIN_BILLING_WRITE("2012"),

    @SerializedName("2013")
    ADMIN_READ_CUSTOMER_DATA("2013"),

    @SerializedName("2014")
    ADMIN_WRITE_CUSTOMER_DATA("2014"),

    @SerializedName("2015")
    ADMIN_DEV_SETTINGS("2015"),

    @SerializedName("2016")
    ADMIN_MARKETING_READ("2016"),

    @SerializedName("2017")
    ADMIN_MARKETING_WRITE("2017"),

    @SerializedName("2018")
    ADMIN_LOGINAS("2018"),

    @SerializedName("2019")
    ADMIN_TEMPLATE_SETTINGS("2019"),

    @SerializedName("2020")
    ADMIN_SYSTEM_JSON_VIEW("2020"),

    @SerializedName("2021")
    ADMIN_TAXONOMY("2021"),

    @SerializedName("2022")
    ADMIN_CHANGE_USER_EMAIL("2022"),

    @SerializedName("2023")
    ADMIN_ADD_NOTE("2023"),

    @SerializedName("2024")
    ADMIN_EDIT_OTHER_NOTES("2024"),

    @SerializedName("2025")
    ADMIN_EXTEND_TRIAL("2025"),

    @SerializedName("2026")
    ADMIN_BIZPIPE_STATS_MOBILE_ACCESS("2026"),

    @SerializedName("2027")
    ADMIN_REFERRALS_WRITE("2027"),

    @SerializedName("2028")
    ADMIN_BILLING_REFUND("2028"),

    @SerializedName("2029")
    ADMIN_BILLING_APPLY_EDU_DISCOUNT("2029"),

    @SerializedName("2030")
    ADMIN_DEACTIVATE_SQUARESPACE_ACCOUNT("2030"),

    @SerializedName("2031")
    ADMIN_BILLING_EXPIRE("2031"),

    @SerializedName("2032")
    ADMIN_CHANGE_MAX_COMPS("2032"),

    @SerializedName("2033")
    ADMIN_CHANGE_GUILDS("2033"),

    @SerializedName("2034")
    ADMIN_DOMAIN_WRITE("2034"),

    @SerializedName("2035")
    ADMIN_GOOGLE_APPS_WRITE("2035"),

    @SerializedName("2036")
    ADMIN_ADD_CONTRIBUTER("2036"),

    @SerializedName("2037")
    ADMIN_CHANGE_WEBSITE_OWNER("2037"),

    @SerializedName("2038")
    ADMIN_REMOVE_CONTRIBUTER("2038"),

    @SerializedName("2039")
    ADMIN_TAXATION_READ("2039"),

    @SerializedName("2040")
    ADMIN_SUSPEND("2040"),

    @SerializedName("2041")
    ADMIN_TAXATION_WRITE("2041"),

    @SerializedName("2042")
    ADMIN_LOGINAS_PUBLIC("2042"),

    @SerializedName("2043")
    ADMIN_MASS_REMOVAL("2043"),

    @SerializedName("2044")
    ADMIN_REMOVE_SITE("2044"),

    @SerializedName("2045")
    ADMIN_TERMINATE_MEMBER_ACCOUNT("2045"),

    @SerializedName("2046")
    ADMIN_DOMAIN_REMOVE("2046"),

    @SerializedName("2047")
    ADMIN_GOOGLE_APPS_LINK("2047"),

    @SerializedName("2048")
    ADMIN_REFERRALS_READ("2048"),

    @SerializedName("2049")
    ADMIN_SURVEYS("2049"),

    @SerializedName("2050")
    ADMIN_REPORTING_CREDIT_TILL("2050"),

    @SerializedName("2051")
    ADMIN_TWO_FACTOR("2051"),

    @SerializedName("2052")
    ADMIN_READ_IDENTIFIABLE_CUSTOMER_DATA("2052"),

    @SerializedName("2053")
    ADMIN_BILLING_CHANGE_PLAN("2053"),

    @SerializedName("2054")
    ADMIN_CAMPAIGNS_REVIEW_EMAIL("2054"),

    @SerializedName("2055")
    ADMIN_PRESERVE_MEMBER_ACCOUNT("2055"),

    @SerializedName("2056")
    ADMIN_LOCK_MEMBER_ACCOUNT("2056"),

    UNKNOWN("unknown");

    companion object {
        /**
         * Scans values() in declaration order and compares exact strings, so "011" or " 11" do not
         * match 11. If a code were ever repeated, the first declared constant would win. Null or
         * any unmatched input returns UNKNOWN rather than throwing as valueOf does. Gson reading
         * an unlisted code yields null, so only callers that go through this method get the
         * fallback.
         */
        fun fromString(value: String?): Permission {
            return values().find { it.value == value } ?: UNKNOWN
        }
    }
}
