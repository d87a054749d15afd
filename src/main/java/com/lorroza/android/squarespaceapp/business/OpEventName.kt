/*
 * Holds string constants for operational events, grouped by role: an action, the feature it
 * happened in, a section within a screen, a custom attribute key and the origin of the code that
 * raised the event.
 */
package com.lorroza.android.squarespaceapp.business

class OpEventName {

  object Action {
    const val VIEW = "view"
    const val LOAD = "load"
    const val DELETE = "delete"
    const val REFRESH = "refresh"
    const val ADD = "add"
    const val EXPAND = "expand"
    const val MOVE = "move"
    const val SET_EDITING = "setEditing"
    const val DELETE_ALL = "deleteAll"
    const val RESTORE_PAGE = "restorePage"
    const val APP_RUN = "appRun"
    const val ALERT = "alert"
    const val SET_CURRENT_PAGE = "setCurrentPage"
    const val UPDATE_SECTION = "updateSection"
    const val PRESENT_FORM = "presentForm"
    const val SEND_FEEDBACK = "sendFeedback"
    const val ROUTE = "route"
    const val REMOVE_LINK = "removeLink"
  }

  object Feature {
    const val EDITOR = "editor"
    const val PAGES = "pages"
    const val FEEDBACK = "feedback"
    const val SITE_CREATION = "siteCreation"
    const val HOME = "home"
    /**
     * Written all in lowercase, unlike the camel-case values around it, so it must be matched
     * exactly as written.
     */
    const val SITE_LIST = "sitelist"
    const val APP = "app"
    const val START_UP = "startUp"
    const val RECYCLE_BIN = "recycleBin"
  }

  object Section {
    const val EXPERIENCE_CARD = "experienceCard"
    const val ANALYTICS = "analytics"
    const val RECENT = "recent"
  }

  object CustomKeys {
    const val KEY_SECTION = "section"
  }

  object Origin {
    const val NATIVE = "native"
    const val MOBILE_V7 = "mobile-v7"
    /**
     * Sends "reactnative", a word that does not match the constant's name.
     */
    const val FORMS = "reactnative"
  }
}
