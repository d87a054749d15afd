/*
 * Holds the fixed string vocabulary for product analytics, grouped by the slot each value fills.
 * ProductEventTracker joins some of these values with underscores into the event name and sends
 * the others as attributes. A view becomes user_view_<productArea>_<productPage>, and an
 * interaction becomes <actor>_<action>_<productArea>_<objectType>. Only the string values reach
 * the trackers, so renaming a constant changes nothing that is sent, while editing a value changes
 * the data for every caller. Several constants alias a value from another group and change along
 * with it.
 */
package com.lorroza.android.tracking.product

@Suppress("MemberVisibilityCanBePrivate")
class ProductEvents {

    /**
     * Replaces the default actor user in trackInteract and becomes the first segment of the event
     * name. For example, Action.TAP on ObjectType.NOTIFICATION in ProductArea.NOTIFICATIONS reads
     * system_tap_notifications_notification. trackView fixes its actor as user, so this value has
     * no effect on views.
     */
    object Actor {
        const val SYSTEM = "system"
    }

    @Suppress("SpellCheckingInspection")
    object Action {
        const val ADD = "add"
        const val ASSIGN = "assign"
        const val CANCEL = "cancel"
        const val CHANGE = "change"
        const val CLICK = "click"
        const val COLLAPSE = "collapse"
        const val DELETE = "delete"
        const val DISCARD = "discard"
        const val DISMISS = "dismiss"
        const val EDIT = "edit"
        const val EXIT = "exit"
        const val EXPAND = "expand"
        const val HIDE = "hide"
        const val IMPORT = "import"
        const val MAXIMIZE = "maximize"
        const val MINIMIZE = "minimize"
        const val MOVE = "move"
        const val NEGATIVE = "negative"
        const val NO = "no"
        const val OPEN = "open"
        const val POSITIVE = "positive"
        const val PUBLISH = "publish"
        const val RECEIVE = "receive"
        const val REFRESH = "refresh"
        const val REMOVE = "remove"
        const val RESTORE = "restore"
        const val RETRY = "retry"
        const val SAVE = "save"
        const val SEARCH = "search"
        const val SELECT = "select"
        const val SEND = "send"
        const val SHARE = "share"
        const val SUBMIT = "submit"
        const val TAP = "tap"
        const val TWEAK = "tweak"
        const val UPDATE = "update"
        const val UPLOAD = "upload"
        const val YES = "yes"
    }

    /**
     * Product area is the third segment of both view and interaction names and is also passed to
     * both trackers as its own argument. PAGE_EDITOR aliases ProductPage.PAGE_EDITOR, so editing
     * that page value also renames every page-editor area.
     */
    object ProductArea {
        const val ACCOUNT = "account"
        const val APP = "app"
        const val ASSET_PICKER = "asset-picker"
        const val ASSET_UPLOADER = "asset-uploader"
        const val COMMERCE = "commerce"
        const val HOME = "home"
        const val INBOX = "inbox"
        const val IN_APP_MESSAGE = "in-app-message"
        const val IN_APP_REVIEW_REQUEST = "in-app-review-request"
        const val IN_APP_STORE_REVIEW_REQUEST = "in-app-store-review-request"
        const val NOTIFICATIONS = "notifications"
        const val PAGES = "pages"
        const val PAGE_EDITOR = ProductPage.PAGE_EDITOR
        const val SETTINGS = "settings"
        const val TESTING = "testing"
    }

    /**
     * Product page is the last segment of view names and is sent as the product_page attribute.
     * For interactions, it appears only in that attribute. For example, ProductArea.SETTINGS with
     * SETTINGS gives user_view_settings_settings. Several values equal ProductArea values but are
     * separate constants.
     */
    @Suppress("SpellCheckingInspection")
    object ProductPage {
        const val ACCOUNT = "account"
        const val AI_WRITER = "ai-writer"
        const val ALERT_MODAL = "alert-modal"
        const val APP = "app"
        const val ASSET_PICKER = "asset-picker"
        const val ASSET_UPLOADER = "asset-uploader"
        const val ASSET_UPLOADER_MODAL = "asset-uploader-modal"
        const val BLOCK_CATALOG = "block-catalog"
        const val COLLECTION_MANAGER = "collection-manager"
        const val COMMERCE = "commerce"
        const val DISCOUNT_DETAIL = "discount-detail"
        const val DISCOUNT_LIST = "discount-list"
        const val ERROR_ALERT = "error-alert"
        const val GET_STARTED = "get-started"
        const val HOME = "home"
        const val INBOX = "inbox"
        const val INVENTORY_LIST = "inventory-list"
        const val LANGUAGE_INCONSISTENCY = "language-inconsistency-alert"
        const val MODAL = "modal"
        const val NOTIFICATION_SETTINGS = "notification-settings"
        const val PAGES = "pages"
        const val PAGE_EDITOR = "page-editor"
        const val PAGE_SETTINGS = "page-settings"
        const val PRODUCT_DETAIL = "product-detail"
        const val PRODUCT_PAGE_LIST = "product-page-list"
        const val PRODUCT_TYPE_LIST = "product-type-list"
        const val RECYCLE_BIN = "recycle-bin"
        const val SEARCH_RESULTS = "search-results"
        const val SESSION_EXPIRED_ALERT = "session-expired-alert"
        const val SETTINGS = "settings"
        const val SYSTEM = "system"
        const val TESTING = "testing"
    }

    /**
     * Object type is the last segment of interaction names; on views, it is passed to the trackers
     * but kept out of the name. ERROR_ALERT and SEARCH_RESULTS reuse ProductPage values. SETTINGS
     * holds setting, so it never matches ProductPage.SETTINGS as a string.
     */
    object ObjectType {
        const val ADD_MORE = "add-more"
        const val ADD_PRODUCT = "add-product"
        const val ALERT = "alert"
        const val ASSET = "asset"
        const val ASSET_PICKER = "asset-picker"
        const val ASSET_UPLOADER = "asset-uploader"
        const val BLOCK = "block"
        const val CARD = "card"
        const val DISCOUNT = "discount"
        const val ERROR = "error"
        const val ERROR_ALERT = ProductPage.ERROR_ALERT
        const val FEEDBACK = "feedback"
        const val ITEM = "item"
        const val LANGUAGE_INCONSISTENCY = "language-inconsistency-alert-option"
        const val MENU_ITEM = "menu-item"
        const val MODAL = "modal"
        const val NOTIFICATION = "notification"
        const val PAGE = "page"
        const val PAGES = "pages"
        const val PAGE_ITEM = "page-item"
        const val PAGE_ITEM_SETTINGS = "page-item-settings"
        const val PAGE_LIST = "page-list"
        const val PRODUCT = "product"
        const val PRODUCT_IMAGE = "product-image"
        const val PRODUCT_PAGE = "product-page"
        const val PRODUCT_TYPE = "product-type"
        const val REFERRER_STATUS = "referrer-status"
        const val SCREEN = "screen"
        const val SEARCH_RESULTS = ProductPage.SEARCH_RESULTS
        const val SEARCH_TAB = "search-tab"
        const val SETTINGS = "setting"
        const val STORE = "store"
        const val TEST = "test"
        const val TEXT_EDITOR = "texteditor"
        const val WARNING = "warning"
        const val WIP = "wip"
    }

    /**
     * Sent only as the object_identifier attribute and never placed in an event name, so it is
     * what tells apart interactions that share one name. Values do not always echo the constant
     * name: LOGOUT is log-out and UNSAVED_CHANGES is wip-reminder. Compare against values, not
     * names.
     */
    object ObjectIdentifier {
        const val AI_ERROR_CHAR_LIMIT = "ai-error-character-limit"
        const val AI_ERROR_MODAL = "ai-error-modal"
        const val AI_INSERT_TEXT = "ai-insert-text"
        const val AI_LAUNCH_BUTTON = "ai-launch-button"
        const val AI_LAUNCH_MODAL = "ai-launch-modal"
        const val AI_MODAL_DROP_DOWN = "ai-modal-dropdown"
        const val AI_STOP_REQUEST = "ai-stop-request"
        const val AI_USER_INPUT_TEXT = "ai-user-input-text"
        const val ALL = "all"
        const val ANALYTICS = "analytics"
        const val APPLY = "apply"
        const val ASSET_DROP = "mobile-asset-drop"
        const val BACK_BUTTON = "back-button"
        const val BAD = "bad"
        const val CANCEL_REMAINING = "cancel-remaining"
        const val DISCOUNTS = "discounts"
        const val EXCELLENT = "excellent"
        const val EXTERNAL_ASSET = "external-asset"
        const val FEEDBACK = "feedback"
        const val GOOD = "good"
        const val HELP = "help"
        const val IMPORT_CONFIRMATION_DONE = "import-confirmation-done"
        const val IMPORT_SHEET_DONE = "import-sheet-done"
        const val INVENTORY = "inventory"
        const val LIBRARY_UPLOAD = "library-upload"
        const val LOGOUT = "log-out"
        const val LOW_STOCK = "low-stock"
        const val MANUAL = "manual"
        const val NEW_ORDER = "new-order"
        const val ORDERS = "orders"
        const val PAGE_EDITOR = ProductPage.PAGE_EDITOR
        const val PRODUCT_PAGES = "product-pages"
        const val RECENTLY_EDITED = "recently-edited"
        const val SET_UP_POS = "set-up-pos"
        const val SITE_SELECTOR = "site-selector"
        const val SITE_SETTINGS = "site-settings"
        const val SKIP = "skip"
        const val STOCK_DEPLETED = "stock-depleted"
        const val SUGGESTED_ACTIONS = "suggested-actions"
        const val SUPPORT = "support"
        const val TAGS_CATEGORIES = "tags-categories"
        const val TERMS_PRIVACY_POLICY = "terms-of-service"
        const val THIRD_PARTY_LIBRARIES = "third-party-libraries"
        const val TRAFFIC_SUMMARY = "traffic-summary"
        const val TWEAK_CART_TOTAL = "cart-total"
        const val TWEAK_CATEGORIES = "categories"
        const val TWEAK_CATEGORY = "category"
        const val TWEAK_COUPON_CODE = "coupon-code"
        const val TWEAK_CRITERIA = "criteria"
        const val TWEAK_DESCRIPTION = "description"
        const val TWEAK_FIXED_AMOUNT = "fixed-amount"
        const val TWEAK_GENERATE_CODE = "generate-code"
        const val TWEAK_MAX_USES = "max-uses"
        const val TWEAK_NAME = "name"
        const val TWEAK_NEVER_EXPIRES = "never-expires"
        const val TWEAK_ONE_PER_CUSTOMER = "use-one-per-customer"
        const val TWEAK_ON_SALE = "onSale"
        const val TWEAK_PATH = "path"
        const val TWEAK_PERCENTAGE = "percentage"
        const val TWEAK_PRICE = "price"
        const val TWEAK_PRODUCT = "product"
        const val TWEAK_PRODUCT_TYPE = "productType"
        const val TWEAK_QUANTITY = "quantity"
        const val TWEAK_SALE_PRICE = "salePrice"
        const val TWEAK_SHIPPING_COST_MAX = "shipping-cost"
        const val TWEAK_SHIPPING_OPTIONS = "shipping-options"
        const val TWEAK_STOCK_OFF = "trackStockOff"
        const val TWEAK_STOCK_ON = "trackStockOn"
        const val TWEAK_SUBSCRIPTION_PLAN = "subscriptionPlan"
        const val TWEAK_TAGS = "tags"
        const val TWEAK_TEMPLATE = "template"
        const val TWEAK_TRIGGER = "trigger"
        const val TWEAK_USE = "use"
        const val TWEAK_VALID_FROM = "valid-from"
        const val TWEAK_VALID_TO = "valid-to"
        const val TWEAK_VISIBILITY = "visibility"
        const val UNSAVED_CHANGES = "wip-reminder"
        const val UPLOAD_SHEET_CLOSE = "upload-sheet-close"
    }

    /**
     * Sent as the mode attribute. The object-category overloads fill it from
     * subCategoryIdentifier, and the section overload of trackInteract fills it from
     * modeStyleIdentifier. SET_UP_POS equals ObjectIdentifier.SET_UP_POS without aliasing it.
     */
    object Mode {
        const val ACTIVE = "active"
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
        const val EXISTING_DISCOUNT = "existing-discount"
        const val EXISTING_PRODUCT = "existing-product"
        const val FOCUSED_BLOGGING = "focused-blogging"
        const val HIDDEN = "hidden"
        const val INACTIVE = "inactive"
        const val NEW_DISCOUNT = "new-discount"
        const val NEW_PRODUCT = "new-product"
        const val SCHEDULED = "scheduled"
        const val SET_UP_POS = "set-up-pos"
        const val VISIBLE = "visible"
    }

    /**
     * Sent as the content_type attribute, which stays null when no content type is passed.
     * Product-type values are bare words such as physical, without the prefix the constant names
     * carry.
     */
    object ContentType {
        const val ASSET = "asset"
        const val BLOG = "blog"
        const val BLOG_POST = "blog-post"
        const val DISCOUNT = "discount"
        const val POS = "point-of-sale"
        const val PRODUCT = "product"
        const val PRODUCT_TYPE_CUSTOM = "custom"
        const val PRODUCT_TYPE_DIGITAL = "digital"
        const val PRODUCT_TYPE_GIFTCARD = "giftcard"
        const val PRODUCT_TYPE_PAYWALL = "paywall"
        const val PRODUCT_TYPE_PHYSICAL = "physical"
        const val PRODUCT_TYPE_SERVICE = "service"
    }

    /**
     * These values have no slot of their own in the event name. The attribution overload of
     * trackInteract writes its objectValue argument under the object_value key, the same text as
     * Event.OBJECT_VALUE.
     */
    object ObjectValue {
        const val CURSOR = "cursor"
        const val DONT_ASK_AGAIN = "dont-ask-again"
        const val HIGHLIGHTED = "highlighted"
        const val LEARN_MORE = "learn-more"
        const val PRODUCT_COMPOSER = "product-composer"
        const val TRY_IT_OUT = "try-it-out"
    }

    /**
     * Unlike the other groups, these are attribute keys, written with underscores like
     * product_page and object_id. Entries in eventSpecificAttributes are added after the standard
     * keys, so a key equal to one of those replaces its value.
     */
    object Event {
        const val FILE_ID = "file_id"
        const val NUM_ASSETS = "num_assets"
        const val OBJECT_DISPLAY_NAME = "object_display_name"
        const val OBJECT_VALUE = "object_value"
    }

    /**
     * ASSET_PICKER aliases ProductArea.ASSET_PICKER, so the two always hold the same string.
     */
    @Suppress("SpellCheckingInspection")
    object ImageSource {
        const val ASSET_PICKER = ProductArea.ASSET_PICKER
        const val CAMERA = "camera"
        const val FILES = "files"
    }
}
