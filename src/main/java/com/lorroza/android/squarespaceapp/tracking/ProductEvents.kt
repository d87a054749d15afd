/*
 * Holds the string constants that the tracking loggers pass to UiTracker, grouped into nested
 * objects by the event field they fill: action, object type, mode, identifier, actor, product area
 * and product page. Loggers import the class as Events and reference constants such as
 * Events.Action.TAP. The class itself holds no state and is never instantiated in the code shown.
 * Because every entry is a const val, its string is inlined at each call site at compile time.
 */
package com.lorroza.android.squarespaceapp.tracking

/**
 * Event tracking strings.
 */
class ProductEvents {

    /**
     * Values for the action argument of trackInteract. For example, PagesProductEventLogger sends
     * DELETE both for a page item and when emptying the recycle bin.
     */
    object Action {
        /* General & navigation */
        const val ADD = "add"
        const val ASSIGN = "assign"
        const val CLICK = "click"
        const val COLLAPSE = "collapse"
        const val DELETE = "delete"
        const val EDIT = "edit"
        const val EXPAND = "expand"
        const val HIDE = "hide"
        const val MAXIMIZE = "maximize"
        const val MINIMIZE = "minimize"
        const val MOVE = "move"
        const val OPEN = "open"
        const val REFRESH = "refresh"
        const val RESTORE = "restore"
        const val SAVE = "save"
        const val SEND = "send"
        const val SHARE = "share"
        const val SUBMIT = "submit"
        const val TAP = "tap"
        const val UPDATE = "update"
    }

    /**
     * Values for interactable in trackInteract and for view in trackView. SCREEN is the view value
     * in every trackView call shown.
     */
    object ObjectType {
        const val CARD = "card"
        const val FEEDBACK = "feedback"
        const val ITEM = "item"
        const val NOTIFICATION = "notification"
        const val PAGE_LIST = "page-list"
        const val PAGE = "page"
        const val PAGE_ITEM = "page-item"
        const val PAGE_ITEM_SETTINGS = "page-item-settings"
        const val PAGES = "pages"
        const val SCREEN = "screen"
        const val SETTINGS = "setting"
        const val TEST = "test"
        const val LANGUAGE_INCONSISTENCY = "language-inconsistency-alert-option"
    }

    object Mode {
        const val ADD_BLOG = "add-blog"
        const val ADD_BLOG_POST = "add-blog-post"
        const val ADD_CONTACT_PAGE = "add-contact-page"
        const val ADD_EVENT = "add-event"
        const val ADD_IMAGE = "add-image"
        const val ADD_SOCIAL_LINKS = "add-social-links"
        const val DEMO = "demo"
        const val EDIT_HEADER = "edit-header"
        const val EDIT_PAGE = "edit-page"
        const val EDIT_STYLES = "edit-styles"
    }

    object ObjectIdentifier {
        const val ALL = "all"
        const val ANALYTICS = "analytics"
        const val ANALYTICS_GLOSSARY = "analytics-glossary"
        const val APPLY = "apply"
        const val BAD = "bad"
        const val EXCELLENT = "excellent"
        const val GET_STARTED = "get-started"
        const val GOOD = "good"
        const val HELP = "help"
        const val LOGOUT = "log-out"
        const val PAGE_EDITOR = "page-editor"
        const val PRODUCT_PAGES = "product-pages"
        const val RECENTLY_EDITED = "recently-edited"
        const val SITE_SELECTOR = "site-selector"
        const val SITE_SETTINGS = "site-settings"
        const val SKIP = "skip"
        const val SUGGESTED_ACTIONS = "suggested-actions"
        const val SUPPORT = "support"
        const val TAGS_CATEGORIES = "tags-categories"
        /**
         * The name and the string differ here and at UNSAVED_CHANGES. Reports carry the string, so
         * renaming the constant changes nothing, but editing the string changes what is recorded.
         */
        const val TERMS_PRIVACY_POLICY = "terms-of-service"
        const val THIRD_PARTY_LIBRARIES = "third-party-libraries"
        const val TRAFFIC_SUMMARY = "traffic-summary"
        const val UNSAVED_CHANGES = "wip-reminder"
        /**
         * Shares the string "feedback" with ObjectType.FEEDBACK, so the two are told apart only by
         * the field they are passed in.
         */
        const val FEEDBACK = "feedback"
    }

    object Actor {
        const val SYSTEM = "system"
    }

    /**
     * Values for productArea. The loggers shown pass ProductPage constants there instead, and for
     * PAGES and ACCOUNT the two objects hold the same strings.
     */
    object ProductArea {
        const val ACCOUNT = "account"
        const val HOME = "home"
        const val INBOX = "inbox"
        const val NOTIFICATIONS = "notifications"
        const val PAGES = "pages"
        const val PAGE_EDITOR = "page-editor"
        const val SETTINGS = "settings"
        const val TESTING = "testing"
    }

    object ProductPage {
        const val ACCOUNT = "account"
        const val APP = "app"
        const val COLLECTION_MANAGER = "collection-manager"
        const val HOME = "home"
        const val INBOX = "inbox"
        const val NOTIFICATION_SETTINGS = "notification-settings"
        const val PAGES = "pages"
        const val PAGE_EDITOR = "page-editor"
        const val PAGE_SETTINGS = "page-settings"
        const val RECYCLE_BIN = "recycle-bin"
        const val SETTINGS = "settings"
        const val SYSTEM = "system"
        const val TESTING = "testing"
        const val LANGUAGE_INCONSISTENCY = "language-inconsistency-alert"
    }
}
