/*
 * Groups the string constants for operational events into custom attribute keys, origins,
 * features, actions and sections. Only the values are logged, so changing a value changes the
 * recorded data.
 */
package com.lorroza.android.tracking.operational

class OpEventName {

    object CustomKeys {
        /**
         * This value is meant for use as an attribute key, not as a value.
         */
        const val KEY_SECTION = "section"
    }

    object Origin {
        const val NATIVE = "native"
        const val MOBILE_V7 = "mobile-v7"
        /**
         * FORMS logs as "reactnative", a value that differs from the constant's name.
         */
        const val FORMS = "reactnative"
    }

    object Feature {
        const val START_UP = "startUp"
        const val HOME = "home"
        const val FEEDBACK = "feedback"
        const val SITE_CREATION = "siteCreation"
        const val APP = "app"
        const val EDITOR = "editor"
        const val PAGES = "pages"
        /**
         * This is lowercase "sitelist", unlike the legacy screen value "siteList".
         */
        const val SITE_LIST = "sitelist"
        const val RECYCLE_BIN = "recycleBin"
    }

    object Action {
        const val APP_RUN = "appRun"
        const val ROUTE = "route"
        const val SET_EDITING = "setEditing"
        const val SEND_FEEDBACK = "sendFeedback"
        const val PRESENT_FORM = "presentForm"
        const val SET_CURRENT_PAGE = "setCurrentPage"
        const val REMOVE_LINK = "removeLink"
        const val UPDATE_SECTION = "updateSection"
        const val LOAD = "load"
        const val MOVE = "move"
        const val VIEW = "view"
        const val DELETE = "delete"
        const val DELETE_ALL = "deleteAll"
        const val REFRESH = "refresh"
        const val ALERT = "alert"
        const val EXPAND = "expand"
        const val RESTORE_PAGE = "restorePage"
        const val ADD = "add"
    }

    object Section {
        const val ANALYTICS = "analytics"
        const val EXPERIENCE_CARD = "experienceCard"
        const val RECENT = "recent"
    }
}
