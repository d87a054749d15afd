/*
 * Holds the fixed string names that the tracking code reports for screens, tabs, buttons, cells,
 * dialogs and outcomes, grouped by app area. Most values follow one scheme: a screen or dialog
 * name, then an underscore and an element name, such as "inventory_productCell", while outcome
 * names append "Success" or "Error" with no underscore. Many names are built by concatenating an
 * earlier constant, so they stay compile-time constants and changing a base value changes every
 * name built from it. A few values hold a %s placeholder and must be filled in with String.format
 * before they are sent.
 */
package com.lorroza.android.inventory.legacy.tracking;

public
class EventNames {

	//region Default
	public static final String BARCODE_SCANNER = "barcodeScanner";
	//endregion

	//region Inventory
	public static final String INVENTORY = "inventory";

	/**
	 * Concatenating two constants is folded by the compiler, so this equals
	 * "inventory_productCell" and can be used wherever a constant expression is required, such as
	 * a switch case label.
	 */
	public static final String INVENTORY_PRODUCT_CELL = INVENTORY + "_productCell";

	/**
	 * A separate base rather than built from INVENTORY, so renaming INVENTORY leaves the search
	 * names unchanged.
	 */
	public static final String INVENTORY_SEARCH = "inventorySearch";

	/**
	 * Gives "inventorySearch_productCell", a different value from INVENTORY_PRODUCT_CELL, so a
	 * cell tap in search results is reported apart from the same tap in the main list.
	 */
	public static final String INVENTORY_SEARCH_PRODUCT_CELL = INVENTORY_SEARCH + "_productCell";

	/**
	 * These three button names carry no screen prefix, unlike the button names built from a dialog
	 * base further down.
	 */
	public static final String SCAN_BUTTON = "scanButton";

	public static final String CANCEL_BUTTON = "cancelButton";

	public static final String SAVE_BUTTON = "saveButton";
	//endregion

	//region OrderList / OrderDetail / OrderSearch
	public static final String ORDERS_LIST = "%sOrdersList";

	/**
	 * Both this and ORDERS_LIST expect a String.format argument; for example
	 * String.format(ORDERS_TAB_CELL, "pending") yields "pendingTabCell".
	 */
	public static final String ORDERS_TAB_CELL = "%sTabCell";

	/**
	 * The per-list cell names are literals, not formatted from ORDERS_LIST, so changing that
	 * template does not change them.
	 */
	public static final String CANCELED_ORDERS_CELL = "canceledOrdersList_orderCell";

	public static final String PENDING_ORDERS_CELL = "pendingOrdersList_orderCell";

	public static final String FULFILLED_ORDERS_CELL = "fulfilledOrdersList_orderCell";

	public static final String SORT_ORDER = "orderSort";

	/**
	 * Gives "orderSort_newestOrdersButton"; the oldest-first button shares the same "orderSort"
	 * base.
	 */
	public static final String SORT_ORDER_NEWEST_ORDERS_BUTTON = SORT_ORDER + "_newestOrdersButton";

	public static final String SORT_ORDER_OLDEST_ORDERS_BUTTON = SORT_ORDER + "_oldestOrdersButton";

	/**
	 * The per-list sort buttons use the list name as prefix, matching the per-list cell names
	 * above.
	 */
	public static final String SORT_CANCELED_ORDER_BUTTON = "canceledOrdersList_ordersSortButton";

	public static final String SORT_PENDING_ORDER_BUTTON = "pendingOrdersList_ordersSortButton";

	public static final String SORT_FULFILLED_ORDER_BUTTON = "fulfilledOrdersList_ordersSortButton";

	/**
	 * Template with a %s slot at the start; every constant built from it inherits that slot.
	 */
	public static final String ORDER_DETAIL = "%sOrderDetail";

	/**
	 * Still needs formatting: String.format(ORDER_DETAIL_FULFILL_ORDER_BUTTON, "pending") gives
	 * "pendingOrderDetail_fulfillOrderButton", while sending it unformatted would report the
	 * literal %s.
	 */
	public static final String ORDER_DETAIL_FULFILL_ORDER_BUTTON = ORDER_DETAIL + "_fulfillOrderButton";

	/**
	 * Not built from ORDER_DETAIL and has no placeholder, so it is sent as written.
	 */
	public static final String ORDER_DETAIL_MORE_MENU = "OrderDetailMoreMenu";

	public static final String PRINT_INVOICE_CELL = "printInvoiceCell";

	/**
	 * Dialog bases start with a capital letter; their buttons append "_cancelButton" or
	 * "_sendButton" and their outcomes append "Success" or "Error" directly.
	 */
	public static final String RESEND_EMAIL_CONFIRMATION = "ResendEmailConfirmation";

	public static final String RESEND_FULFILLMENT_EMAIL = "ResendFulfillmentEmail";

	public static final String FULFILLMENT_FAILURE = "FulfillmentFailure";

	public static final String RESEND_DIGITAL_GOODS = "ResendDigitalGoods";

	public static final String RESEND_EMAIL_CONFIRMATION_CANCEL_BUTTON = RESEND_EMAIL_CONFIRMATION + "_cancelButton";

	public static final String RESEND_EMAIL_CONFIRMATION_SEND_BUTTON = RESEND_EMAIL_CONFIRMATION + "_sendButton";

	public static final String RESEND_FULFILLMENT_EMAIL_CANCEL_BUTTON = RESEND_FULFILLMENT_EMAIL + "_cancelButton";

	public static final String RESEND_FULFILLMENT_EMAIL_SEND_BUTTON = RESEND_FULFILLMENT_EMAIL + "_sendButton";

	public static final String RESEND_DIGITAL_GOODS_CANCEL_BUTTON = RESEND_DIGITAL_GOODS + "_cancelButton";

	public static final String RESEND_DIGITAL_GOODS_SEND_BUTTON = RESEND_DIGITAL_GOODS + "_sendButton";

	/**
	 * Gives "ResendEmailConfirmationSuccess", with no underscore, unlike the button names above.
	 */
	public static final String RESEND_EMAIL_CONFIRMATION_SUCCESS = RESEND_EMAIL_CONFIRMATION + "Success";

	public static final String RESEND_FULFILLMENT_EMAIL_SUCCESS = RESEND_FULFILLMENT_EMAIL + "Success";

	/**
	 * Its value ends in "Success" like the other two outcome names beside it.
	 */
	public static final String RESEND_DIGITAL_GOODS_SUCCES = RESEND_DIGITAL_GOODS + "Success";

	public static final String RESEND_EMAIL_CONFIRMATION_ERROR = RESEND_EMAIL_CONFIRMATION + "Error";

	public static final String RESEND_FULFILLMENT_EMAIL_ERROR = RESEND_FULFILLMENT_EMAIL + "Error";

	public static final String RESEND_DIGITAL_GOODS_ERROR = RESEND_DIGITAL_GOODS + "Error";

	public static final String CONFIRM_FULFILLMENT_BUTTON = "confirmFulfillmentButton";

	public static final String CANCEL_FULFILLMENT_BUTTON = "cancelFulfillmentButton";

	public static final String CUSTOM_CARRIER = "CustomCarrier";

	public static final String CUSTOM_CARRIER_CANCEL_BUTTON = CUSTOM_CARRIER + "_cancelButton";

	public static final String CUSTOM_CARRIER_DONE_BUTTON = CUSTOM_CARRIER + "_doneButton";

	public static final String CARRIER_PICKER = "carrierPicker";

	public static final String VIEW_CHARGE = "viewCharge";

	public static final String ISSUE_REFUND = "IssueRefund";

	public static final String ISSUE_REFUND_CANCEL_BUTTON = ISSUE_REFUND + "_cancelButton";

	public static final String ISSUE_REFUND_OK_BUTTON = ISSUE_REFUND + "_okButton";

	public static final String SEND_ORDER_FULFILLED_EMAIL_SWITCH = "sendOrderFulfilledEmailSwitch";

	public static final String ORDER_NOTES = "orderNotes";

	public static final String NEW_NOTE_BUTTON = "newNoteButton";

	/**
	 * The delete-note dialog uses "_okButton" and "_cancelButton", while most dialogs below use
	 * "_yesButton" and "_noButton".
	 */
	public static final String DELETE_NOTE = "DeleteNote";

	public static final String DELETE_NOTE_OK_BUTTON = DELETE_NOTE + "_okButton";

	public static final String DELETE_NOTE_CANCEL_BUTTON = DELETE_NOTE + "_cancelButton";

	public static final String STOCK_LEVELS = "stockLevels";

	public static final String CANCEL_STOCK_LEVEL_CHANGE_BUTTON = "cancelStockLevelChangeButton";

	public static final String SAVE_STOCK_LEVEL_CHANGE_BUTTON = "saveStockLevelChangeButton";

	public static final String STOCK_LEVEL_CONFIRMATION = "StockLevelConfirmation";

	public static final String STOCK_LEVEL_CONFIRMATION_YES_BUTTON = STOCK_LEVEL_CONFIRMATION + "_yesButton";

	public static final String STOCK_LEVEL_CONFIRMATION_NO_BUTTON = STOCK_LEVEL_CONFIRMATION + "_noButton";

	/**
	 * These two dialog names have no button constants built on them.
	 */
	public static final String INFINITE_STOCK_LEVEL_WARNING = "InfiniteStockLevelWarning";

	public static final String STOCK_LEVEL_SAVE_ERROR = "StockLevelSaveError";

	public static final String RESEND_ORDER_EMAILS_CELL = "resendOrderEmailsCell";

	public static final String RESEND_ORDER_CONFIRMATION_CELL = "resendOrderConfirmationCell";

	public static final String RESEND_ORDER_FULFILLED_EMAIL_CELL = "resendOrderFulfilledEmailCell";

	public static final String CANCEL_ORDER_CELL = "cancelOrderCell";

	public static final String CANCEL_ORDER = "CancelOrder";

	public static final String CANCEL_ORDER_NO_BUTTON = CANCEL_ORDER + "_noButton";

	public static final String CANCEL_ORDER_YES_BUTTON = CANCEL_ORDER + "_yesButton";

	public static final String ORDER_ACTIVITY = "orderActivity";

	public static final String ORDER_ACTIVITY_CELL = "orderActivityCell";

	public static final String ISSUE_REFUND_CELL = "issueRefundCell";

	public static final String RESEND_DIGITAL_GOODS_CELL = "resendDigitalGoodsCell";

	public static final String ORDER_SEARCH = "orderSearch";

	/**
	 * Spelled out in full although it begins with ORDER_SEARCH's value, so it does not follow
	 * changes to that constant.
	 */
	public static final String ORDER_SEARCH_ORDER_SEARCH_RESULT_CELL = "orderSearch_orderSearchResultCell";

	public static final String CHANGE_ITEM_STATUS = "ChangeItemStatus";

	public static final String CHANGE_ITEM_STATUS_NO_BUTTON = CHANGE_ITEM_STATUS + "_noButton";

	public static final String CHANGE_ITEM_STATUS_YES_BUTTON = CHANGE_ITEM_STATUS + "_yesButton";

	public static final String MORE_BUTTON = "moreButton";
	//endregion

	//region ProductDetail
	public static final String PRODUCT_DETAIL = "productDetail";
	/**
	 * Uses underscores between words and puts its %s slot at the end; for example
	 * String.format(PRODUCT_DETAIL_PRODUCT_IMAGE, 3) gives "product_detail_productImage_3".
	 */
	public static final String PRODUCT_DETAIL_PRODUCT_IMAGE = "product_detail_productImage_%s";
	public static final String PRODUCT_DETAIL_PRODUCT_OPTION_CELL = PRODUCT_DETAIL + "_productOptionCell";
	public static final String PRODUCT_DETAIL_DELETE_PRODUCT_CELL = PRODUCT_DETAIL + "_deleteProductCell";
	/**
	 * Its value is "productDetail_editItemStatusCell".
	 */
	public static final String PRODUCT_DETAIL_PRODUCT_STATUS_CELL = PRODUCT_DETAIL + "_editItemStatusCell";
	/**
	 * These five names follow a further scheme, lower case words joined by underscores behind a
	 * "mobile_product_" prefix, and are not built from PRODUCT_DETAIL.
	 */
	public static final String PRODUCT_DETAILS_IMAGE_DELETE = "mobile_product_image_delete";
	public static final String PRODUCT_DETAILS_IMAGE_ADD = "mobile_product_image_add";
	public static final String PRODUCT_DETAILS_IMAGE_REORDERED = "mobile_product_image_reordered";
	public static final String PRODUCT_DETAILS_EDIT_DESCRIPTION = "mobile_product_edit_description";
	public static final String PRODUCT_DETAILS_EDIT_TITLE = "mobile_product_edit_title";
	//endregion

	//region Bottom Navigation Bar
	public static final String BOTTOM_NAVIGATION_BAR_INVENTORY = "tabs_inventoryTab";

	/**
	 * Each tab name repeats the "tabs_" prefix as a literal rather than sharing a constant.
	 */
	public static final String BOTTOM_NAVIGATION_BAR_ORDERS = "tabs_ordersTab";

	public static final String BOTTOM_NAVIGATION_BAR_CUSTOMERS = "tabs_customersTab";

	public static final String BOTTOM_NAVIGATION_BAR_DISCOUNTS = "tabs_discountsTab";

	/**
	 * The settings tab is reported as "tabs_moreTab".
	 */
	public static final String BOTTOM_NAVIGATION_BAR_SETTINGS = "tabs_moreTab";
	//endregion

	//region Settings
	public static final String SETTINGS_SCREEN = "appSettings";

	public static final String ABOUT_TERMS_OF_SERVICE_BUTTON = "about_termsOfServiceButton";

	public static final String ABOUT_PRIVACY_POLICY_BUTTON = "about_privacyPolicyButton";

	public static final String ABOUT_THIRD_PARTY_LIBS_BUTTON = "about_thirdPartyLibrariesButton";

	public static final String CONTACT_EMAIL = "contactEmail";

	public static final String LOGOUT_BUTTON = "logoutButton";

	public static final String LOGOUT_CONFIRMATION_DIALOG = "logoutConfirmation";

	/**
	 * Written as a literal, not built from LOGOUT_CONFIRMATION_DIALOG; its prefix is all lower
	 * case while that constant is camel case, so the two values do not share a prefix.
	 */
	public static final String LOGOUT_CONFIRMATION_OK_BUTTON = "logoutconfirmation_okButton";
	//endregion

	//region Other
	public static final String WELCOME_SCREEN = "welcome";

	/**
	 * Gives "welcome_loginButton".
	 */
	public static final String WELCOME_SCREEN_LOGIN_BUTTON = WELCOME_SCREEN + "_loginButton";

	public static final String PUSH_NOTIFICATION_INFO = "push_permissions";

	/**
	 * Gives "push_permissions_okButton".
	 */
	public static final String PUSH_NOTIFICATION_INFO_OK_BUTTON = PUSH_NOTIFICATION_INFO + "_okButton";

	public static final String SORT_CRM_BUTTON = "crm_crmSortButton";

	public static final String SORT_CRM = "crmSort";

	/**
	 * Gives "crmSort_nameButton", while SORT_CRM_BUTTON uses the "crm_" prefix instead.
	 */
	public static final String SORT_CRM_NAME_BUTTON = SORT_CRM + "_nameButton";

	public static final String SORT_CRM_LAST_ORDER_BUTTON = SORT_CRM + "_lastOrderButton";

	/**
	 * The value names a text field, "crm_searchTextfield".
	 */
	public static final String CRM_SEARCH_BUTTON = "crm_searchTextfield";

	/**
	 * The customer list is reported as plain "crm", the same text that the "crm_" element names
	 * repeat as a literal prefix.
	 */
	public static final String CRM_CUSTOMER_LIST = "crm";

	public static final String CRM_SEARCH_LIST = "crmSearch";

	public static final String CRM_CUSTOMER_CELL = "crm_customerCell";

	public static final String CRM_CUSTOMER_DETAIL = "crmDetail";

	/**
	 * Detail cells share the literal prefix "crmDetail_", matching CRM_CUSTOMER_DETAIL, but are
	 * not built from it.
	 */
	public static final String CRM_CUSTOMER_BILLING_ADDRESS = "crmDetail_billingAddressCell";

	public static final String CRM_CUSTOMER_BILLING_PHONE = "crmDetail_billingPhoneNumberCell";

	public static final String CRM_CUSTOMER_SHIPPING_ADDRESS = "crmDetail_shippingAddressCell";

	public static final String CRM_CUSTOMER_SHIPPING_PHONE = "crmDetail_shippingPhoneNumberCell";

	public static final String CRM_CUSTOMER_TAGS_BUTTON = "crmDetail_tagsCell";

	public static final String CRM_CUSTOMER_ORDERS_BUTTON = "crmDetail_ordersCell";

	public static final String CRM_CUSTOMER_NOTES_BUTTON = "crmDetail_notesCell";

	public static final String CRM_NOTES = "crmDetailNotes";

	public static final String CRM_TAGS = "crmDetailTags";

	public static final String CRM_TAGS_UPDATE_FAILED = "crmDetailTagsUpdateFailed";

	/**
	 * Base for the two button names in the Discard Changes on Tags region below; changing it
	 * renames them too.
	 */
	public static final String CRM_TAGS_DISCARD_DIALOG = "crmDetailTagsDiscard";
	//endregion

	//region ProductStatus
	public static final String PRODUCT_STATUS = "productStatus";

	/**
	 * Status cell and button names repeat PRODUCT_STATUS's value as a literal prefix.
	 */
	public static final String PRODUCT_STATUS_VISIBLE_CELL = "productStatus_visibleCell";

	public static final String PRODUCT_STATUS_HIDDEN_CELL = "productStatus_hiddenCell";

	public static final String PRODUCT_STATUS_SCHEDULED_CELL = "productStatus_scheduledCell";

	public static final String PRODUCT_STATUS_CANCEL_BUTTON = "productStatus_cancelButton";

	public static final String PRODUCT_STATUS_SAVE_BUTTON = "productStatus_saveButton";
	//endregion

	//region MainMenu
	public static final String MAIN_MENU_LOGOUT_CELL = "mainMenu_logoutCell";
	//endregion

	//region App Shortcuts
	public static final String APP_SHORTCUT_INVENTORY_LIST = "route_inventory";

	/**
	 * App shortcut names share the "route_" prefix with the open-order and open-product names at
	 * the end.
	 */
	public static final String APP_SHORTCUT_LATEST_PENDING_ORDER = "route_latestPendingOrder";
	//endregion

	//region Site List
	public static final String SITE_LIST = "siteList";

	/**
	 * The value carries the "mainMenu_" prefix, like MAIN_MENU_LOGOUT_CELL, rather than
	 * SITE_LIST's value.
	 */
	public static final String SITE_LIST_LOGOUT_SWITCH_SITE = "mainMenu_changeSiteCell";

	public static final String MAP = "map";
	//endregion

	//region Discard Message Dialog
	public static final String DISCARD_MESSAGE = "DiscardMessage";

	public static final String DISCARD_MESSAGE_NO_BUTTON = DISCARD_MESSAGE + "_noButton";

	public static final String DISCARD_MESSAGE_YES_BUTTON = DISCARD_MESSAGE + "_yesButton";
	//endregion

	//region Discard Changes on Tags Dialog
	public static final String CRM_TAGS_DISCARD_NO_BUTTON = CRM_TAGS_DISCARD_DIALOG + "_noButton";

	/**
	 * Gives "crmDetailTagsDiscard_yesButton".
	 */
	public static final String CRM_TAGS_DISCARD_YES_BUTTON = CRM_TAGS_DISCARD_DIALOG + "_yesButton";

	//endregion

	//region Delete Product Dialog
	public static final String DELETE_INVENTORY = "DeleteInventory";

	public static final String DELETE_INVENTORY_NO_BUTTON = DELETE_INVENTORY + "_noButton";

	public static final String DELETE_INVENTORY_YES_BUTTON = DELETE_INVENTORY + "_yesButton";

	//region Push Notifications
	public static final String PUSH_NOTIFICATION_NEW_ORDER_ACTIVATE = "pushNotification_newOrder";

	public static final String PUSH_NOTIFICATION_LOW_STOCK_ACTIVATE = "pushNotification_lowStock";

	public static final String PUSH_NOTIFICATION_OUT_OF_STOCK_ACTIVATE = "pushNotification_stockDepleted";

	/**
	 * Each _DISMISS value equals the matching _ACTIVATE value above, so the string by itself does
	 * not say whether a notification was activated or dismissed.
	 */
	public static final String PUSH_NOTIFICATION_NEW_ORDER_DISMISS = "pushNotification_newOrder";

	public static final String PUSH_NOTIFICATION_LOW_STOCK_DISMISS = "pushNotification_lowStock";

	public static final String PUSH_NOTIFICATION_OUT_OF_STOCK_DISMISS = "pushNotification_stockDepleted";

	/**
	 * Route names for opening an order or a product share the "route_" prefix with the app
	 * shortcut names.
	 */
	public static final String PUSH_NOTIFICATION_OPEN_ORDER = "route_order";

	public static final String PUSH_NOTIFICATION_OPEN_PRODUCT = "route_product";
	//endregion
	//endregion
}
