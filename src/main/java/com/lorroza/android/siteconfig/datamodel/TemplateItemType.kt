package com.lorroza.android.siteconfig.datamodel

/**
 * [TemplateItemType] is an enum that contains different types and slugs for data rules,
 * including collection and block data rules
 *
 * @param value the value associated with a type, i.e ALBUM's value is "album"
 */
enum class TemplateItemType(val value: String) {
    // General types
    ALBUM("album"),
    BLOG("blog"),
    COVER_PAGE("splash-page"),
    COURSE("course"),
    EVENTS("events"),
    FOLDER("folder"),
    FOLDERS("folders"),
    GALLERY("gallery"),
    GALLERY_BLOCK("gallery-block"),
    IMAGE("image"),
    INDEX("index"),
    LINK("link"),
    PAGE("page"),
    PORTFOLIO("portfolio"),
    PRODUCTS("products"),
    PROJECT("project"),
    STORE_ITEM("store-item"),
    SUBSCRIPTION("subscription"),
    TEMPLATE_PAGE("template-page"),
    VIDEO("video"),
    LESSONS("lessons"),

    // Default / unknown
    UNKNOWN("unknown");

    companion object {
        private const val TYPE_BLOG_PREFIX = "blog-"
        private const val TYPE_EVENTS_PREFIX = "events-"
        private const val TYPE_PORTFOLIO_PREFIX = "portfolio-"

        /**
         * A null input yields UNKNOWN, as does any unmatched string, including an empty one.
         */
        fun fromString(type: String?): TemplateItemType {
            if (type == null) {
                return UNKNOWN
            }

            // Prefix checks run before the exact lookup, so "blog-post" maps to BLOG; a bare
            // "blog" has no dash and is found by the lookup.
            if (type.startsWith(TYPE_BLOG_PREFIX)) {
                return BLOG
            }

            if (type.startsWith(TYPE_EVENTS_PREFIX)) {
                return EVENTS
            }

            if (type.startsWith(TYPE_PORTFOLIO_PREFIX)) {
                return PORTFOLIO
            }

            // "folders" is folded into FOLDER, so this method never returns FOLDERS.
            if (type == FOLDERS.value) {
                return FOLDER
            }

            return TemplateItemType.values().find { it.value == type } ?: UNKNOWN
        }
    }
}
