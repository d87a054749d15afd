/*
 * Holds the deprecated string constants for the legacy event scheme, grouped into event types,
 * screens, dialogs and views. Only each constant's value reaches the tracker, so renaming a
 * constant is harmless, but changing a value changes the logged data. Several values do not match
 * their constant names, for example NEW_COLLECTION is "newPage", BACK_BUTTON is "dismissButton"
 * and ACCOUNT_SETTINGS is "accountMenu", so search by value when matching logged data to code.
 */
package com.lorroza.android.tracking

@Deprecated("Use ProductEvents and OpEventName instead.")
class LegacyEventName {

    /**
     * LegacyEventLogger uses these values as event names, and VIEW also serves as the attribute
     * key for the screen name in a view event.
     */
    @Deprecated("Use ProductEventName and OpEventName instead.")
    object Type {
        const val INTERACT = "interact"
        const val VIEW = "view"
        const val LOGOUT = "logout"
    }

    /**
     * These values suit the screenName argument of view and click, where a click joins one with a
     * view name using an underscore.
     */
    @Deprecated("Use ProductEventName and OpEventName instead.")
    object Screen {

        const val FEATURES_MESSAGING = "featuresMessagingInbox"

        const val LOG_OUT = "logOut"
        const val WELCOME = "welcome"

        const val SITE_LIST = "siteList"
        const val UNSUPPORTED_SITE = "unsupportedSite"
        const val SITE_SETTINGS = "siteSettings"
        const val RECYCLE_BIN = "recycleBin"
        const val MAIN_NAVIGATION = "mainNavigation"

        /**
         * The logged value is "newPage", not a collection name.
         */
        const val NEW_COLLECTION = "newPage"
        const val START_UP = "startUp"
        const val FEEDBACK = "feedback"
        const val HOME = "home"

        const val PAGES = "pages"
        const val BLOG = "blog"
        /**
         * The logged value here is "galleryManager".
         */
        const val GALLERY_EDITOR = "galleryManager"
        const val EVENT = "event"

        const val PAGE_EDITOR = "pageEditor"
        const val PAGE_SETTINGS = "pageSettings"
        const val FOLDER_SETTINGS = "folderSettings"
        const val LINK_SETTINGS = "linkSettings"
        const val BLOG_SETTINGS = "blogSettings"

        const val BLOG_POST_SETTINGS = "blogPostSettings"
        const val GALLERY_SETTINGS = "gallerySettings"
        const val PRODUCT_SETTINGS = "productSettings"
        const val EVENT_ITEM_SETTINGS = "eventItemSettings"
        const val ACCOUNT_SETTINGS = "accountMenu"

        const val IN_APP_BROWSER = "inappBrowser"
        const val NOTIFICATION_SETTINGS = "notificationSettings"
        const val BLOG_COMMENTS = "blogComments"
    }

    @Deprecated("Use ProductEventName and OpEventName instead.")
    object Dialog {
        const val RECYCLE_BIN_DELETE_ALL = "emptyTrash"
        const val DELETE_EVENT = "deleteEvent"
        const val DELETE_BLOG_POST = "deletePost"
        const val UNSUPPORTED_PAGE = "unsupportedPage"
        const val OPEN_COMMERCE = "commerceAppAlert"
    }

    /**
     * These values suit the viewName argument of click, which rejects an empty string.
     */
    @Deprecated("Use ProductEventName and OpEventName instead.")
    object View {
        const val PAGE_ITEM = "pageItemCell"
        const val RECENT_ITEM = "recentCell"
        const val SITE_ITEM = "siteCard"
        const val POST_ITEM = "post"
        const val EVENT_ITEM = "eventItem"

        const val PAGE_COLLAPSE_BUTTON = "pageItemCollapse"
        const val PAGE_EXPAND_BUTTON = "pageItemExpand"
        const val PAGE_MOVE_BUTTON = "pageItemMove"
        const val PAGE_SETTINGS_BUTTON = "pageItemSettings"
        const val PAGE_DELETE_BUTTON = "pageItemDelete"

        const val EDIT_BUTTON = "editButton"
        const val DONE_BUTTON = "doneButton"
        const val MAXIMIZE_BUTTON = "maximizeButton"
        const val MINIMIZE_BUTTON = "minimizeButton"
        const val REFRESH_BUTTON = "refreshButton"
        const val BACK_BUTTON = "dismissButton"
        const val VIEWPORT_BUTTON = "viewportButton"
        const val SETTINGS_BUTTON = "settingsButton"
        const val COMMENTS_BUTTON = "commentsButton"
        /**
         * This value equals Screen.EVENT_ITEM_SETTINGS, and RECYCLE_BIN_BUTTON likewise equals
         * Screen.RECYCLE_BIN, so the logged string alone cannot tell a screen from a view.
         */
        const val EVENT_ITEM_SETTINGS_BUTTON = "eventItemSettings"

        const val ALERT_OPEN_COMMERCE = "openCommerceApp"
        const val ALERT_CONFIRM_BUTTON = "confirm"
        const val ALERT_CANCEL_BUTTON = "cancel"
        const val ALERT_OK_BUTTON = "ok"

        const val FEEDBACK_POSITIVE_BUTTON = "rmaExcellentButton"
        const val FEEDBACK_NEUTRAL_BUTTON = "rmaGoodButton"
        const val FEEDBACK_NEGATIVE_BUTTON = "rmaBadButton"

        const val MENU_OPEN_ANALYTICS = "openAnalyticsApp"
        const val MENU_HIDE_FEEDBACK = "hideRma"

        const val ADD_PAGE_BUTTON = "addPage"
        const val ADD_EVENT_ITEM = "addEventItem"
        const val ADD_BUTTON = "addButton"
        const val RECYCLE_BIN_BUTTON = "recycleBin"

        const val RECYCLE_BIN_RESTORE = "restoreButton"
        const val DELETE_ALL_BUTTON = "deleteAllButton"
        const val CONVERT_DEMO = "convertDemo"
        const val SUGGESTED_ACTION_ITEM = "suggestedAction"
        const val SUPPORT_CARD_LINK = "supportCardLink"
    }
}
