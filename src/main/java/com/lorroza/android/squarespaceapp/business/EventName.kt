/*
 * Groups string constants for the deprecated EventLogger. Type values are the event names that
 * view, click and logout send. Screen, Dialog and View hold identifiers suited to the screen and
 * view arguments of view and click; click joins the two with an underscore.
 */
package com.lorroza.android.squarespaceapp.business

@Deprecated(message = "Use ProductEvents and OpEventName instead.")
class EventName {

  @Deprecated(message = "Use ProductEventName and OpEventName instead.")
  object Type {
    const val VIEW = "view"
    const val INTERACT = "interact"
    const val LOGOUT = "logout"
  }

  @Deprecated(message = "Use ProductEventName and OpEventName instead.")
  object Screen {
    const val BLOG = "blog"
    const val BLOG_COMMENTS = "blogComments"
    const val BLOG_POST_SETTINGS = "blogPostSettings"
    const val BLOG_SETTINGS = "blogSettings"
    const val PAGES = "pages"
    const val PAGE_EDITOR = "pageEditor"
    const val PAGE_SETTINGS = "pageSettings"
    const val WELCOME = "welcome"
    const val SITE_LIST = "siteList"
    const val GET_STARTED = "getStarted"
    const val ACCOUNT_SETTINGS = "accountMenu"
    const val MAIN_NAVIGATION = "mainNavigation"
    const val FOLDER_SETTINGS = "folderSettings"
    const val FEEDBACK = "feedback"
    const val EVENT = "event"
    const val EVENT_ITEM_SETTINGS = "eventItemSettings"
    const val SITE_SETTINGS = "siteSettings"
    const val FEATURES_MESSAGING = "featuresMessagingInbox"
    const val HOME = "home"
    const val START_UP = "startUp"
    const val LINK_SETTINGS = "linkSettings"
    const val GALLERY_EDITOR = "galleryManager"
    const val GALLERY_SETTINGS = "gallerySettings"
    const val LOG_OUT = "logOut"
    const val NEW_COLLECTION = "newPage"
    const val NOTIFICATION_SETTINGS = "notificationSettings"
    const val RECYCLE_BIN = "recycleBin"
    const val UNSUPPORTED_SITE = "unsupportedSite"
  }

  @Deprecated(message = "Use ProductEventName and OpEventName instead.")
  @Suppress("MemberVisibilityCanBePrivate")
  object Dialog {
    const val DELETE_BLOG_POST = "deletePost"
    const val RECYCLE_BIN_DELETE_ALL = "emptyTrash"
    const val DELETE_EVENT = "deleteEvent"
    const val OPEN_COMMERCE = "commerceAppAlert"
    const val UNSUPPORTED_PAGE = "unsupportedPage"
  }

  @Deprecated(message = "Use ProductEventName and OpEventName instead.")
  object View {
    const val ADD_PAGE_BUTTON = "addPage"
    const val SETTINGS_BUTTON = "settingsButton"
    const val ADD_BUTTON = "addButton"
    const val COMMENTS_BUTTON = "commentsButton"
    const val DONE_BUTTON = "doneButton"
    const val EDIT_BUTTON = "editButton"
    /**
     * The alert buttons send bare words; passed to click with a screen, "blog" and "cancel" become
     * "blog_cancel".
     */
    const val ALERT_CANCEL_BUTTON = "cancel"
    const val ALERT_OK_BUTTON = "ok"
    const val ALERT_CONFIRM_BUTTON = "confirm"
    const val ADD_EVENT_ITEM = "addEventItem"
    const val EVENT_ITEM = "eventItem"
    const val EVENT_ITEM_SETTINGS_BUTTON = "eventItemSettings"
    const val MAXIMIZE_BUTTON = "maximizeButton"
    const val MINIMIZE_BUTTON = "minimizeButton"
    const val PAGE_COLLAPSE_BUTTON = "pageItemCollapse"
    const val POST_ITEM = "post"
    /**
     * Sends "dismissButton", not a string containing "back".
     */
    const val BACK_BUTTON = "dismissButton"
    const val RECYCLE_BIN_BUTTON = "recycleBin"
    const val RECYCLE_BIN_RESTORE = "restoreButton"
    const val RECENT_ITEM = "recentCell"
    const val REFRESH_BUTTON = "refreshButton"
    const val DELETE_ALL_BUTTON = "deleteAllButton"
    const val ALERT_OPEN_COMMERCE = "openCommerceApp"
    const val SUPPORT_CARD_LINK = "supportCardLink"
    const val VIEWPORT_BUTTON = "viewportButton"
    const val FEEDBACK_POSITIVE_BUTTON = "rmaExcellentButton"
    const val FEEDBACK_NEUTRAL_BUTTON = "rmaGoodButton"
    const val FEEDBACK_NEGATIVE_BUTTON = "rmaBadButton"
    const val GET_STARTED_CARD = "getStartedCard"
    const val MENU_OPEN_ANALYTICS = "openAnalyticsApp"
    const val MENU_HIDE_FEEDBACK = "hideRma"
    const val MENU_HIDE_GET_STARTED = "hideGetStartedCard"
    const val SITE_ITEM = "siteCard"
    const val PAGE_ITEM = "pageItemCell"
    const val PAGE_EXPAND_BUTTON = "pageItemExpand"
    const val PAGE_MOVE_BUTTON = "pageItemMove"
    const val PAGE_SETTINGS_BUTTON = "pageItemSettings"
    const val PAGE_DELETE_BUTTON = "pageItemDelete"
    const val CONVERT_DEMO = "convertDemo"
    const val SUGGESTED_ACTION_ITEM = "suggestedAction"
  }
}
