/*
 * Persists UI and paging state in a SharedPreferences instance, and reads the current account
 * identifiers from an AuthStore. Public setters go through private set overloads that log the key
 * and value and apply a one-key edit. Getters read with a fixed fallback per type (false, 0 or
 * null) unless a method passes its own default. Order and discount paging keys are built per
 * status or visibility state, so each list keeps its own cursor, while customer and search lists
 * use fixed keys. No values are cached in fields, so every read reflects the latest applied edit.
 */
package com.lorroza.android.commerce.internal;

import android.content.SharedPreferences;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.external.api.discount.DiscountStatusFilter;
import com.lorroza.android.commerce.model.discount.DiscountVisibilityState;
import com.lorroza.android.commerce.model.order.Status;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.squarespaceapi.inventory.model.MeasurementStandard;

/**
 * Utility class to standardize the use of preferences
 */
@Deprecated
public class PreferenceAccessor {
    /**
     * Used only by the set overloads, so every write is logged with its key and value.
     */
    private static final Logger LOG = new Logger(PreferenceAccessor.class);

    /**
     * Read only by the account-identity getters at the end of the class; no preference key touches
     * it.
     */
    private final AuthStore authStore;

    // Active Menu Item ID
    private static final String ACTIVE_MENU_ITEM = "ACTIVE_MENU_ITEM";

    // Customer Next Page Key:
    private static final String NEXT_PAGE_START_CUSTOMER = "NEXT_PAGE_START_CUSTOMER";
    private static final String HAS_NEXT_PAGE_CUSTOMER = "HAS_NEXT_PAGE_CUSTOMER";

    // Customer Order Next Page Key:
    private static final String NEXT_PAGE_START_CUSTOMER_ORDER = "NEXT_PAGE_START_CUSTOMER_ORDER";
    private static final String HAS_NEXT_PAGE_CUSTOMER_ORDER = "HAS_NEXT_PAGE_CUSTOMER_ORDER";

    // Customer Search Next Page Key:
    private static final String NEXT_PAGE_START_SEARCH_CUSTOMER = "NEXT_PAGE_START_SEARCH_CUSTOMER";
    private static final String HAS_NEXT_PAGE_SEARCH_CUSTOMER = "HAS_NEXT_PAGE_SEARCH_CUSTOMER";

    // Device Pairing key (boolean)
    private static final String DEVICE_REGISTERED_WITH_SQUARESPACE = "DEVICE_REGISTERED_WITH_SQUARESPACE";

    // Order key
    private static final String ORDERS_STATUS = "ORDERS_STATUS";
    /**
     * Used only as prefixes: hasNextPageKey and nextPageStartKey append a space and the status
     * value, so these names are never stored on their own.
     */
    private static final String NEXT_PAGE_START = "NEXT_PAGE_START";
    private static final String HAS_NEXT_PAGE = "HAS_NEXT_PAGE";

    // Order search pagination
    private static final String NEXT_PAGE_START_SEARCH = "NEXT_PAGE_START_SEARCH";
    private static final String HAS_NEXT_PAGE_SEARCH = "HAS_NEXT_PAGE_SEARCH";

    // Discount pagination
    @Deprecated
    private static final String HAS_NEXT_PAGE_DISCOUNT = "HAS_NEXT_PAGE_DISCOUNT";
    @Deprecated
    private static final String NEXT_PAGE_START_DISCOUNT = "NEXT_PAGE_START_DISCOUNT";
    /**
     * Also prefixes, but suffixed with a DiscountVisibilityState constant name rather than a
     * status value.
     */
    private static final String HAS_NEXT_PAGE_DISCOUNTS = "HAS_NEXT_PAGE_DISCOUNTS";
    private static final String NEXT_PAGE_START_DISCOUNTS = "NEXT_PAGE_START_DISCOUNTS";

    @Deprecated
    private static final String CURRENT_DISCOUNT_STATUS = "CURRENT_DISCOUNT_STATUS";

    // Discount pagination searching
    private static final String HAS_NEXT_PAGE_DISCOUNTS_SEARCH = "HAS_NEXT_PAGE_DISCOUNTS_SEARCH";
    private static final String NEXT_PAGE_START_DISCOUNTS_SEARCH = "NEXT_PAGE_START_DISCOUNTS_SEARCH";

    // Push notifications
    private static final String PUSH_NOTIFICATION_SUPPORTED = "PUSH_NOTIFICATION_SUPPORTED";

    // install referrer
    private static final String INSTALL_REFERRER = "install_referrer";

    // For pairing
    private static final String WEBSITE_ID_REGISTERED_WITH_SQUARESPACE = "website_id_registered_with_squarespace";

    // Request counter
    private static final String REQUEST_COUNTER = "REQUEST_COUNTER";

    /**
     * Every getter and setter goes through this one instance, and clearAllPreferences wipes every
     * key in it, not only those declared here.
     */
    private final SharedPreferences preferences;

    // Website currency
    private static final String WEBSITE_CURRENCY = "WEBSITE_CURRENCY";

    // Website measurement standard
    private static final String WEBSITE_MEASUREMENT_STANDARD = "WEBSITE_MEASUREMENT_STANDARD";

    private static final String PRODUCT_IMAGE_TOOLTIP = "PRODUCT_IMAGE_HELP_TOOLTIP";

    public PreferenceAccessor(SharedPreferences preferences, AuthStore authStore) {
        this.preferences = preferences;
        this.authStore = authStore;
    }

    public void setActiveMenuItem(int id) {
        set(ACTIVE_MENU_ITEM, id);
    }

    public int getActiveMenuItem() {
        // Falls back to the ORDERS menu item's id when nothing has been stored yet.
        return preferences.getInt(ACTIVE_MENU_ITEM, CommerceMenuItem.ORDERS.getId());
    }

    public void setOrdersStatus(Status status) {
        set(ORDERS_STATUS, status.getValue());
    }

    public Status getOrderStatus() {
        String orderStatus = getString(ORDERS_STATUS);
        // A missing key gives null rather than a default status, so callers must handle the case
        // where nothing was ever stored.
        return orderStatus == null ? null : Status.Companion.fromValue(orderStatus);
    }

    /**
     * Reads false when pagination was never stored for this status, which callers see as having no
     * further page.
     */
    public boolean hasNextOrderPage(Status orderStatus) {
        String key = hasNextPageKey(orderStatus);
        return getBoolean(key);
    }

    public boolean hasNextDiscountsPage(DiscountVisibilityState state) {
        String key = hasNextPageKey(state);
        return getBoolean(key);
    }

    public String getNextOrderPageStart(Status orderStatus) {
        return getString(nextPageStartKey(orderStatus));
    }

    public String getNextDiscountsPageStart(DiscountVisibilityState state) {
        return getString(nextPageStartKey(state));
    }

    /**
     * Both values go under keys derived from the same status, so each status keeps a separate
     * cursor; the two writes are separate edits, each applied on its own.
     */
    public void setOrderPagination(Status orderStatus, boolean hasNextPage, String nextPageStart) {
        String hasNextPageKey = hasNextPageKey(orderStatus);
        String nextPageStartKey = nextPageStartKey(orderStatus);
        set(hasNextPageKey, hasNextPage);
        set(nextPageStartKey, nextPageStart);
    }

    public void setDiscountsPagination(DiscountVisibilityState state, boolean hasNextPage, String nextPageStart) {
        String hasNextPageKey = hasNextPageKey(state);
        String nextPageStartKey = nextPageStartKey(state);
        set(hasNextPageKey, hasNextPage);
        set(nextPageStartKey, nextPageStart);
    }

    /**
     * For a status whose getValue() returns "x" this yields "HAS_NEXT_PAGE x", and
     * nextPageStartKey yields "NEXT_PAGE_START x".
     */
    private static String hasNextPageKey(Status orderStatus) {
        return HAS_NEXT_PAGE + " " + orderStatus.getValue();
    }

    /**
     * For a state named S the key is "HAS_NEXT_PAGE_DISCOUNTS S"; renaming an enum constant leaves
     * values stored under the old name unreachable.
     */
    private static String hasNextPageKey(DiscountVisibilityState state) {
        return HAS_NEXT_PAGE_DISCOUNTS + " " + state.name();
    }

    private static String nextPageStartKey(Status orderStatus) {
        return NEXT_PAGE_START + " " + orderStatus.getValue();
    }

    private static String nextPageStartKey(DiscountVisibilityState state) {
        return NEXT_PAGE_START_DISCOUNTS + " " + state.name();
    }

    public boolean hasNextSearchOrderPage() {
        return getBoolean(HAS_NEXT_PAGE_SEARCH);
    }

    /**
     * Search cursors are int offsets that default to 0, unlike the per-status order cursors, which
     * are strings that default to null.
     */
    public int getNextSearchOrderPageStart() {
        return preferences.getInt(NEXT_PAGE_START_SEARCH, 0);
    }

    /**
     * Single fixed keys, so a new search overwrites the position of the previous one.
     */
    public void setSearchOrderPagination(boolean hasNextPage, int nextPageStart) {
        set(HAS_NEXT_PAGE_SEARCH, hasNextPage);
        set(NEXT_PAGE_START_SEARCH, nextPageStart);
    }

    public boolean hasNextSearchDiscountsPage() {
        return getBoolean(HAS_NEXT_PAGE_DISCOUNTS_SEARCH);
    }

    public int getNextSearchDiscountsPageStart() {
        return preferences.getInt(NEXT_PAGE_START_DISCOUNTS_SEARCH, 0);
    }

    public void setSearchDiscountsPagination(boolean hasNextPage, int nextPageStart) {
        set(HAS_NEXT_PAGE_DISCOUNTS_SEARCH, hasNextPage);
        set(NEXT_PAGE_START_DISCOUNTS_SEARCH, nextPageStart);
    }

    public void setCustomerPagination(boolean hasNextPage, String nextPageStart) {
        set(HAS_NEXT_PAGE_CUSTOMER, hasNextPage);
        set(NEXT_PAGE_START_CUSTOMER, nextPageStart);
    }

    public boolean hasNextCustomerPage() {
        return getBoolean(HAS_NEXT_PAGE_CUSTOMER);
    }

    /**
     * Reads null when no cursor has been stored, matching the private getString helper.
     */
    public String getNextCustomerPageStart() {
        return preferences.getString(NEXT_PAGE_START_CUSTOMER, null);
    }

    public void setCustomerSearchPagination(boolean hasNextPage, String nextPageStart) {
        set(HAS_NEXT_PAGE_SEARCH_CUSTOMER, hasNextPage);
        set(NEXT_PAGE_START_SEARCH_CUSTOMER, nextPageStart);
    }

    public boolean hasNextCustomerSearchPage() {
        return getBoolean(HAS_NEXT_PAGE_SEARCH_CUSTOMER);
    }

    public String getNextCustomerSearchPageStart() {
        return preferences.getString(NEXT_PAGE_START_SEARCH_CUSTOMER, null);
    }

    public void setCustomerOrdersPagination(boolean hasNextPage, String nextPageStart) {
        set(HAS_NEXT_PAGE_CUSTOMER_ORDER, hasNextPage);
        set(NEXT_PAGE_START_CUSTOMER_ORDER, nextPageStart);
    }

    public boolean hasNextCustomerOrderPage() {
        return getBoolean(HAS_NEXT_PAGE_CUSTOMER_ORDER);
    }

    public String getNextCustomerOrdersPageStart() {
        return preferences.getString(NEXT_PAGE_START_CUSTOMER_ORDER, null);
    }

    /**
     * Single-list discount paging kept under its own keys; it shares no state with the per-state
     * discount methods.
     */
    @Deprecated
    public void setDiscountPagination(boolean hasNextPage, int nextPageStart) {
        set(HAS_NEXT_PAGE_DISCOUNT, hasNextPage);
        set(NEXT_PAGE_START_DISCOUNT, nextPageStart);
    }

    @Deprecated
    public boolean hasNextDiscountPage() {
        return getBoolean(HAS_NEXT_PAGE_DISCOUNT);
    }

    @Deprecated
    public int getNextDiscountPageStart() {
        return preferences.getInt(NEXT_PAGE_START_DISCOUNT, 0);
    }

    @Deprecated
    public void setCurrentDiscountStatus(DiscountStatusFilter discountStatus) {
        set(CURRENT_DISCOUNT_STATUS, discountStatus.value());
    }

    @Deprecated
    public DiscountStatusFilter getCurrentDiscountStatus() {
        // When no status was stored, the ACTIVE filter's value is read back and converted, so the
        // result defaults to ACTIVE.
        return DiscountStatusFilter.fromValue(preferences.getString(CURRENT_DISCOUNT_STATUS, DiscountStatusFilter.ACTIVE.value()));
    }

    /**
     * apply() updates the in-memory values at once and writes them to disk in the background.
     */
    public void clearAllPreferences() {
        preferences.edit().clear().apply();
    }

    public void setDeviceRegisteredWithSquarespace(boolean isRegistered) {
        set(DEVICE_REGISTERED_WITH_SQUARESPACE, isRegistered);
    }

    public void setPushNotificationSupported(boolean pushNotificationSupported) {
        set(PUSH_NOTIFICATION_SUPPORTED, pushNotificationSupported);
    }

    public boolean isPushNotificationSupported() {
        return getBoolean(PUSH_NOTIFICATION_SUPPORTED);
    }

    public String getWebsiteIdRegisteredWithSquarespace() {
        return getString(WEBSITE_ID_REGISTERED_WITH_SQUARESPACE);
    }

    public void setWebsiteIdRegisteredWithSquarespace(String websiteIdRegisteredWithSqurespace) {
        set(WEBSITE_ID_REGISTERED_WITH_SQUARESPACE, websiteIdRegisteredWithSqurespace);
    }

    public void setRequestCounter(int count) {
        set(REQUEST_COUNTER, count);
    }

    /**
     * Returns 0 when the counter has never been set.
     */
    public int getRequestCounter() {
        return getInt(REQUEST_COUNTER);
    }

    public String getCurrency() {
        // Falls back to USD when no currency is stored.
        return preferences.getString(WEBSITE_CURRENCY, "USD");
    }

    public void setCurrency(String currency) {
        set(WEBSITE_CURRENCY, currency);
    }

    /**
     * Checks only that the key exists, so callers can tell a stored currency from the getCurrency
     * fallback; the result is boxed.
     */
    public Boolean hasCurrency() {
        return preferences.contains(WEBSITE_CURRENCY);
    }

    public void removeCurrency() {
        // After removal, getCurrency returns the fallback again and hasCurrency returns false.
        edit().remove(WEBSITE_CURRENCY).apply();
    }

    public MeasurementStandard getMeasurementStandard() {
        // Stored as an int and converted with MeasurementStandard.valueOf; an unset key passes 1
        // to that conversion.
        return MeasurementStandard.valueOf(preferences.getInt(WEBSITE_MEASUREMENT_STANDARD, 1));
    }

    public void setMeasurementStandard(int measurementStandard) {
        set(WEBSITE_MEASUREMENT_STANDARD, measurementStandard);
    }

    public Boolean hasMeasurementStandard() {
        return preferences.contains(WEBSITE_MEASUREMENT_STANDARD);
    }

    public void removeMeasurementStandard() {
        edit().remove(WEBSITE_MEASUREMENT_STANDARD).apply();
    }

    public boolean shouldShowImageHelpTooltip() {
        // Defaults to true, so the tooltip shows until setShouldShowImageHelpTooltip(false) is
        // called.
        return preferences.getBoolean(PRODUCT_IMAGE_TOOLTIP, true);
    }

    public void setShouldShowImageHelpTooltip(boolean showTooltip) {
        set(PRODUCT_IMAGE_TOOLTIP, showTooltip);
    }

    /* PRIVATE HELPER METHODS */

    private boolean getBoolean(String key) {
        // Shared default of false for every boolean read that does not pass its own.
        return preferences.getBoolean(key, false);
    }

    private int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    private String getString(String key) {
        return preferences.getString(key, null);
    }

    /**
     * Each set overload opens a fresh editor, puts one value and applies it, so no call batches
     * several keys.
     */
    private void set(String key, boolean value) {
        LOG.info(key + " -> " + value);
        edit().putBoolean(key, value).apply();
    }

    private void set(String key, int value) {
        LOG.info(key + " -> " + value);
        edit().putInt(key, value).apply();
    }

    private void set(String key, String value) {
        LOG.info(key + " -> " + value);
        edit().putString(key, value).apply();
    }

    /**
     * Returns a new editor on each call, and changes made through it are lost unless apply or
     * commit is called on that same editor.
     */
    private SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    public void setInstallReferrer(String referrer) {
        set(INSTALL_REFERRER, referrer);
    }

    public String getInstallReferrer() {
        return getString(INSTALL_REFERRER);
    }

    @Deprecated
    public String getWebsiteIdentifier() {
        // Each of these account getters reads the AuthStore's current auth id on every call, so
        // the result follows account switches without any stored preference.
        return authStore.getCurrentAuthId().getIdentifier();
    }

    @Deprecated
    public String getSelectedWebsiteId() {
        return authStore.getCurrentAuthId().getWebsiteId();
    }

    @Deprecated
    public String getAuthenticatedAccountId() {
        return authStore.getCurrentAuthId().getAccountId();
    }

    @Deprecated
    public boolean someoneIsLoggedIn() {
        // Counts a non-null identifier on the current auth id as logged in.
        return authStore.getCurrentAuthId().getIdentifier() != null;
    }
}
