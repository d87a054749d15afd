/*
 * String constants that name screens, dialogs and controls for event tracking, grouped by screen.
 * Most follow a screen-then-element pattern joined by an underscore, such as
 * "CancelOrder_yesButton" for the yes button of the "CancelOrder" dialog. A few are format
 * templates with a %s slot that must be filled before use. The class holds no state or logic, and
 * changing a value changes the name every caller passes on.
 */
package com.lorroza.android.commerce.tracking;

public class EventNames {

    // Tabs
    public static final String BOTTOM_NAVIGATION_BAR_ORDERS = "tabs_ordersTab";
    /**
     * Every tab value shares the "tabs_" prefix. BOTTOM_NAVIGATION_BAR_SETTINGS below holds
     * "tabs_moreTab", so the constant's name and its string differ, and the string is what gets
     * emitted.
     */
    public static final String BOTTOM_NAVIGATION_BAR_INVENTORY = "tabs_inventoryTab";
    public static final String BOTTOM_NAVIGATION_BAR_CUSTOMERS = "tabs_customersTab";
    public static final String BOTTOM_NAVIGATION_BAR_DISCOUNTS = "tabs_discountsTab";
    public static final String BOTTOM_NAVIGATION_BAR_SETTINGS = "tabs_moreTab";

    // Welcome + Sign In Screens
    public static final String WELCOME_SCREEN = "welcome";
    /**
     * The screen name "welcome" doubles as the prefix for its button, giving
     * "welcome_loginButton".
     */
    public static final String WELCOME_SCREEN_LOGIN_BUTTON = "welcome_loginButton";
    /**
     * The value starts with the "mainMenu_" prefix shared with MAIN_MENU_LOGOUT_CELL, not a
     * site-list prefix, even though the constant is named SITE_LIST_LOGOUT_SWITCH_SITE.
     */
    public static final String SITE_LIST_LOGOUT_SWITCH_SITE = "mainMenu_changeSiteCell";
    public static final String LOGOUT_CONFIRMATION_DIALOG = "logoutConfirmation";
    public static final String LOGOUT_CONFIRMATION_OK_BUTTON = "logoutconfirmation_okButton";

    // Order
    public static final String CANCEL_ORDER = "CancelOrder";
    /**
     * Dialog names start with a capital letter, and their buttons append "_yesButton" or
     * "_noButton" to the dialog name. CHANGE_ITEM_STATUS, DELETE_NOTE and DISCARD_MESSAGE below
     * use the same pattern.
     */
    public static final String CANCEL_ORDER_YES_BUTTON = "CancelOrder_yesButton";
    public static final String CANCEL_ORDER_NO_BUTTON = "CancelOrder_noButton";

    public static final String CHANGE_ITEM_STATUS = "ChangeItemStatus";
    public static final String CHANGE_ITEM_STATUS_YES_BUTTON = "ChangeItemStatus_yesButton";
    public static final String CHANGE_ITEM_STATUS_NO_BUTTON = "ChangeItemStatus_noButton";

    public static final String ISSUE_REFUND = "IssueRefund";
    public static final String ISSUE_REFUND_OK_BUTTON = "IssueRefund_okButton";
    public static final String ISSUE_REFUND_CANCEL_BUTTON = "IssueRefund_cancelButton";
    /**
     * Cell names start lower-case and carry no screen prefix. This one is a standalone control,
     * unlike the IssueRefund dialog buttons above it.
     */
    public static final String ISSUE_REFUND_CELL = "issueRefundCell";

    public static final String PRINT_INVOICE_CELL = "printInvoiceCell";

    /**
     * Each of the three resend flows has a dialog name plus send and cancel buttons, all in the
     * dialog-underscore-button form.
     */
    public static final String RESEND_DIGITAL_GOODS = "ResendDigitalGoods";
    public static final String RESEND_DIGITAL_GOODS_SEND_BUTTON = "ResendDigitalGoods_sendButton";
    public static final String RESEND_DIGITAL_GOODS_CANCEL_BUTTON = "ResendDigitalGoods_cancelButton";
    public static final String RESEND_EMAIL_CONFIRMATION = "ResendEmailConfirmation";
    public static final String RESEND_EMAIL_CONFIRMATION_SEND_BUTTON = "ResendEmailConfirmation_sendButton";
    public static final String RESEND_EMAIL_CONFIRMATION_CANCEL_BUTTON = "ResendEmailConfirmation_cancelButton";
    public static final String RESEND_FULFILLMENT_EMAIL = "ResendFulfillmentEmail";
    public static final String RESEND_FULFILLMENT_EMAIL_SEND_BUTTON = "ResendFulfillmentEmail_sendButton";
    public static final String RESEND_FULFILLMENT_EMAIL_CANCEL_BUTTON = "ResendFulfillmentEmail_cancelButton";
    public static final String RESEND_ORDER_EMAILS_CELL = "resendOrderEmailsCell";

    /**
     * The error and success outcomes below join "Error" or "Success" directly to the flow name,
     * with no underscore, so they read as separate names rather than as elements of the dialog.
     */
    public static final String RESEND_DIGITAL_GOODS_ERROR = "ResendDigitalGoodsError";
    public static final String RESEND_EMAIL_CONFIRMATION_ERROR = "ResendEmailConfirmationError";
    public static final String RESEND_FULFILLMENT_EMAIL_ERROR = "ResendFulfillmentEmailError";

    public static final String RESEND_DIGITAL_GOODS_CELL = "resendDigitalGoodsCell";
    public static final String RESEND_ORDER_CONFIRMATION_CELL = "resendOrderConfirmationCell";
    public static final String RESEND_ORDER_FULFILLED_EMAIL_CELL = "resendOrderFulfilledEmailCell";

    public static final String RESEND_DIGITAL_GOODS_SUCCES = "ResendDigitalGoodsSuccess";
    public static final String RESEND_EMAIL_CONFIRMATION_SUCCESS = "ResendEmailConfirmationSuccess";
    public static final String RESEND_FULFILLMENT_EMAIL_SUCCESS = "ResendFulfillmentEmailSuccess";

    public static final String ORDER_NOTES = "orderNotes";
    public static final String NEW_NOTE_BUTTON = "newNoteButton";
    public static final String DELETE_NOTE = "DeleteNote";
    public static final String DELETE_NOTE_OK_BUTTON = "DeleteNote_okButton";
    public static final String DELETE_NOTE_CANCEL_BUTTON = "DeleteNote_cancelButton";

    public static final String DISCARD_MESSAGE = "DiscardMessage";
    public static final String DISCARD_MESSAGE_YES_BUTTON = "DiscardMessage_yesButton";
    public static final String DISCARD_MESSAGE_NO_BUTTON = "DiscardMessage_noButton";

    public static final String FULFILLMENT_FAILURE = "FulfillmentFailure";

    public static final String ORDER_SEARCH = "orderSearch";
    /**
     * The search screen name "orderSearch" is also the prefix of its result cell.
     */
    public static final String ORDER_SEARCH_ORDER_SEARCH_RESULT_CELL = "orderSearch_orderSearchResultCell";

    public static final String SORT_ORDER = "orderSort";

    /**
     * The sort choices hang off the "orderSort" screen name defined just above.
     */
    public static final String SORT_ORDER_OLDEST_ORDERS_BUTTON = "orderSort_oldestOrdersButton";
    public static final String SORT_ORDER_NEWEST_ORDERS_BUTTON = "orderSort_newestOrdersButton";

    // Order Event log
    public static final String ORDER_ACTIVITY = "orderActivity";
    /**
     * The order activity log has both a screen name and a cell name, which differ only by the
     * "Cell" suffix.
     */
    public static final String ORDER_ACTIVITY_CELL = "orderActivityCell";

    // Order Footer view Cancel Charge

    public static final String VIEW_CHARGE = "viewCharge";
    /**
     * These three values have no screen prefix, so the string alone does not say which screen's
     * button was used.
     */
    public static final String MORE_BUTTON = "moreButton";
    public static final String CANCEL_BUTTON = "cancelButton";

    // Orders Tabs
    public static final String ORDERS_TAB_CELL = "%sTabCell";

	/**
	 * ORDERS_TAB_CELL above and this constant are templates, so String.format(ORDERS_LIST,
	 * "pending") gives "pendingOrdersList" and the tab gives "pendingTabCell". The fixed cell
	 * names below start with the same prefixes the template produces for "fulfilled", "canceled"
	 * and "pending".
	 */
	public static final String ORDERS_LIST = "%sOrdersList";
	public static final String FULFILLED_ORDERS_CELL = "fulfilledOrdersList_orderCell";
	public static final String CANCELED_ORDERS_CELL = "canceledOrdersList_orderCell";
	public static final String PENDING_ORDERS_CELL = "pendingOrdersList_orderCell";

    // Orders Sort Button
    public static final String SORT_FULFILLED_ORDER_BUTTON = "fulfilledOrdersList_ordersSortButton";
    /**
     * The sort buttons reuse the fixed per-list prefixes, for example
     * "canceledOrdersList_ordersSortButton".
     */
    public static final String SORT_CANCELED_ORDER_BUTTON = "canceledOrdersList_ordersSortButton";
    public static final String SORT_PENDING_ORDER_BUTTON = "pendingOrdersList_ordersSortButton";

    public static final String CANCEL_ORDER_CELL = "cancelOrderCell";

    // Order Detail Screen
    public static final String ORDER_DETAIL = "%sOrderDetail";
    /**
     * Unlike ORDER_DETAIL above, this menu name has no %s slot and is the same for every order
     * state.
     */
    public static final String ORDER_DETAIL_MORE_MENU = "OrderDetailMoreMenu";
    /**
     * Template: String.format(ORDER_DETAIL_FULFILL_ORDER_BUTTON, "pending") gives
     * "pendingOrderDetail_fulfillOrderButton". It matches the ORDER_DETAIL template filled with
     * the same word plus a button suffix.
     */
    public static final String ORDER_DETAIL_FULFILL_ORDER_BUTTON = "%sOrderDetail_fulfillOrderButton";
    public static final String CARRIER_PICKER = "carrierPicker";
    public static final String CONFIRM_FULFILLMENT_BUTTON = "confirmFulfillmentButton";
    public static final String SEND_ORDER_FULFILLED_EMAIL_SWITCH = "sendOrderFulfilledEmailSwitch";
    public static final String BARCODE_SCANNER = "barcodeScanner";

    public static final String CANCEL_FULFILLMENT_BUTTON = "cancelFulfillmentButton";

    public static final String CUSTOM_CARRIER = "CustomCarrier";
    /**
     * Buttons of the custom carrier dialog, in the capitalized dialog-underscore-button form.
     */
    public static final String CUSTOM_CARRIER_DONE_BUTTON = "CustomCarrier_doneButton";
    public static final String CUSTOM_CARRIER_CANCEL_BUTTON = "CustomCarrier_cancelButton";

    //Contact Screen
    public static final String CONTACT_EMAIL = "contactEmail";

    // Crm Customer List Screen
    public static final String CRM_CUSTOMER_LIST = "crm";
    /**
     * The customer list screen is just "crm" and its elements use "crm_", while search results
     * form a separate "crmSearch" screen. The search value names a text field even though the
     * constant says button.
     */
    public static final String CRM_CUSTOMER_CELL = "crm_customerCell";
    public static final String CRM_SEARCH_LIST = "crmSearch";
    public static final String CRM_SEARCH_BUTTON = "crm_searchTextfield";
    public static final String SORT_CRM_BUTTON = "crm_crmSortButton";
    public static final String SORT_CRM_NAME_BUTTON = "crmSort_nameButton";
    public static final String SORT_CRM_LAST_ORDER_BUTTON = "crmSort_lastOrderButton";

    // Crm Customer Detail Screen
    public static final String CRM_CUSTOMER_DETAIL = "crmDetail";
    /**
     * The customer detail cells all share the "crmDetail_" prefix. Billing and shipping each have
     * separate address and phone cells.
     */
    public static final String CRM_CUSTOMER_BILLING_ADDRESS = "crmDetail_billingAddressCell";
    public static final String CRM_CUSTOMER_BILLING_PHONE = "crmDetail_billingPhoneNumberCell";
    public static final String CRM_CUSTOMER_SHIPPING_ADDRESS = "crmDetail_shippingAddressCell";
    public static final String CRM_CUSTOMER_SHIPPING_PHONE = "crmDetail_shippingPhoneNumberCell";
    public static final String CRM_CUSTOMER_NOTES_BUTTON = "crmDetail_notesCell";
    public static final String CRM_CUSTOMER_TAGS_BUTTON = "crmDetail_tagsCell";
    public static final String CRM_CUSTOMER_ORDERS_BUTTON = "crmDetail_ordersCell";

    // Crm Customer Tags Detail Screen
    public static final String CRM_TAGS_UPDATE_FAILED = "crmDetailTagsUpdateFailed";
    /**
     * The tag screen, its update failure and its discard dialog are distinct names built on
     * "crmDetailTags". The dialog's buttons follow the usual yes/no suffixes.
     */
    public static final String CRM_TAGS = "crmDetailTags";
    public static final String CRM_TAGS_DISCARD_DIALOG = "crmDetailTagsDiscard";
    public static final String CRM_TAGS_DISCARD_YES_BUTTON = "crmDetailTagsDiscard_yesButton";
    public static final String CRM_TAGS_DISCARD_NO_BUTTON = "crmDetailTagsDiscard_noButton";

    // Crm Customer Notes Detail Screen
    public static final String CRM_NOTES = "crmDetailNotes";

    // Crm Customer Sort Menu Screen
    public static final String SORT_CRM = "crmSort";

    //Inventory List Screen
    public static final String INVENTORY = "inventory";
    /**
     * The list screen and the search screen each have their own product cell, prefixed with their
     * own screen name.
     */
    public static final String INVENTORY_SEARCH = "inventorySearch";
    public static final String INVENTORY_PRODUCT_CELL = "inventory_productCell";
    public static final String INVENTORY_SEARCH_PRODUCT_CELL = "inventorySearch_productCell";

    public static final String STOCK_LEVELS = "stockLevels";

    public static final String DELETE_INVENTORY = "DeleteInventory";
    /**
     * Buttons of the "DeleteInventory" dialog, using the same yes/no pattern as the order dialogs.
     */
    public static final String DELETE_INVENTORY_YES_BUTTON = "DeleteInventory_yesButton";
    public static final String DELETE_INVENTORY_NO_BUTTON = "DeleteInventory_noButton";

    // Product Detail
    public static final String PRODUCT_DETAIL = "productDetail";
    /**
     * The product detail cells use the "productDetail_" prefix. The status cell's value says
     * "editItemStatusCell".
     */
    public static final String PRODUCT_DETAIL_DELETE_PRODUCT_CELL = "productDetail_deleteProductCell";
    public static final String PRODUCT_DETAIL_PRODUCT_STATUS_CELL = "productDetail_editItemStatusCell";
    public static final String PRODUCT_DETAIL_PRODUCT_OPTION_CELL = "productDetail_productOptionCell";
    /**
     * Template for one image: String.format(PRODUCT_DETAIL_PRODUCT_IMAGE, 2) gives
     * "product_detail_productImage_2". It uses a snake-case prefix, unlike PRODUCT_DETAIL's
     * "productDetail".
     */
    public static final String PRODUCT_DETAIL_PRODUCT_IMAGE = "product_detail_productImage_%s";

    // Product Status Detail
    public static final String PRODUCT_STATUS = "productStatus";
    /**
     * Status cells share the "productStatus_" prefix of the PRODUCT_STATUS screen name.
     */
    public static final String PRODUCT_STATUS_VISIBLE_CELL = "productStatus_visibleCell";
    public static final String PRODUCT_STATUS_HIDDEN_CELL = "productStatus_hiddenCell";
    public static final String PRODUCT_STATUS_SCHEDULED_CELL = "productStatus_scheduledCell";

    // Product Screen
    public static final String SAVE_BUTTON = "saveButton";
    /**
     * These edit events use a "mobile_product_" snake-case form instead of the
     * screen-underscore-element pattern. The image events further down use the same form.
     */
    public static final String PRODUCT_DETAILS_EDIT_TITLE = "mobile_product_edit_title";
    public static final String PRODUCT_DETAILS_EDIT_DESCRIPTION = "mobile_product_edit_description";

    public static final String SAVE_STOCK_LEVEL_CHANGE_BUTTON = "saveStockLevelChangeButton";
    public static final String CANCEL_STOCK_LEVEL_CHANGE_BUTTON = "cancelStockLevelChangeButton";

    public static final String STOCK_LEVEL_CONFIRMATION = "StockLevelConfirmation";
    /**
     * Buttons of the "StockLevelConfirmation" dialog, in the same capitalized dialog-plus-suffix
     * form.
     */
    public static final String STOCK_LEVEL_CONFIRMATION_YES_BUTTON = "StockLevelConfirmation_yesButton";
    public static final String STOCK_LEVEL_CONFIRMATION_NO_BUTTON = "StockLevelConfirmation_noButton";

    public static final String INFINITE_STOCK_LEVEL_WARNING = "InfiniteStockLevelWarning";

    public static final String STOCK_LEVEL_SAVE_ERROR = "StockLevelSaveError";

    public static final String MAP = "map";

    public static final String SCAN_BUTTON = "scanButton";

    //Images
    public static final String PRODUCT_DETAILS_IMAGE_ADD = "mobile_product_image_add";
    /**
     * Add, delete and reorder of product images share the "mobile_product_image_" prefix.
     */
    public static final String PRODUCT_DETAILS_IMAGE_DELETE = "mobile_product_image_delete";
    public static final String PRODUCT_DETAILS_IMAGE_REORDERED ="mobile_product_image_reordered";

    // Push Notification
    public static final String PUSH_NOTIFICATION_INFO = "push_permissions";
    /**
     * The push permission screen and its OK button follow the screen-underscore-button pattern.
     */
    public static final String PUSH_NOTIFICATION_INFO_OK_BUTTON = "push_permissions_okButton";
    /**
     * Each ACTIVATE and DISMISS pair below holds the same string. The event name alone therefore
     * does not tell which of the two was recorded.
     */
    public static final String PUSH_NOTIFICATION_OUT_OF_STOCK_ACTIVATE = "pushNotification_stockDepleted";
    public static final String PUSH_NOTIFICATION_OUT_OF_STOCK_DISMISS = "pushNotification_stockDepleted";
    public static final String PUSH_NOTIFICATION_LOW_STOCK_ACTIVATE = "pushNotification_lowStock";
    public static final String PUSH_NOTIFICATION_LOW_STOCK_DISMISS = "pushNotification_lowStock";
    public static final String PUSH_NOTIFICATION_NEW_ORDER_ACTIVATE = "pushNotification_newOrder";
    public static final String PUSH_NOTIFICATION_NEW_ORDER_DISMISS = "pushNotification_newOrder";
    /**
     * Opening content from a notification uses a "route_" prefix, which the deep-link constants
     * below share.
     */
    public static final String PUSH_NOTIFICATION_OPEN_PRODUCT = "route_product";
    public static final String PUSH_NOTIFICATION_OPEN_ORDER = "route_order";

    // Deep Links
    public static final String APP_SHORTCUT_LATEST_PENDING_ORDER = "route_latestPendingOrder";
    /**
     * Both shortcut values start with "route_" like the push routes above, so they share a naming
     * space with them.
     */
    public static final String APP_SHORTCUT_INVENTORY_LIST = "route_inventory";

    // Settings Screen
    public static final String SETTINGS_SCREEN = "appSettings";
    /**
     * These values carry the "productStatus_" prefix of the product status screen, even though
     * they sit in this group.
     */
    public static final String PRODUCT_STATUS_CANCEL_BUTTON = "productStatus_cancelButton";
    public static final String PRODUCT_STATUS_SAVE_BUTTON = "productStatus_saveButton";

    // About Screen
    public static final String ABOUT_PRIVACY_POLICY_BUTTON = "about_privacyPolicyButton";
    /**
     * The about screen's links all take the "about_" prefix with a button suffix.
     */
    public static final String ABOUT_TERMS_OF_SERVICE_BUTTON = "about_termsOfServiceButton";
    public static final String ABOUT_THIRD_PARTY_LIBS_BUTTON = "about_thirdPartyLibrariesButton";

    // Site List Screen
    public static final String SITE_LIST = "siteList";

    // Logout Screen
    public static final String LOGOUT_BUTTON = "logoutButton";
    /**
     * Two ways to log out are named here: a standalone button, and a cell prefixed with
     * "mainMenu_" like SITE_LIST_LOGOUT_SWITCH_SITE.
     */
    public static final String MAIN_MENU_LOGOUT_CELL = "mainMenu_logoutCell";
}
