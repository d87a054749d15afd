/*
 * Wraps one PreferenceAccessor with typed getters and setters for app-wide values, such as a
 * custom server URL and scheme, feedback and theme choices, and counters. It also compares a
 * stored data store version against the constant 3, and offers package-level read-then-reset
 * helpers for keys passed in by name. Each setting maps to one fixed key, so a read and a write of
 * the same setting must go through the matching method pair.
 */
package com.lorroza.android.analytics.store;

import com.lorroza.android.authstore.PreferenceAccessor;
import com.lorroza.android.commons.util.Logger;

public class GeneralDataStore {

    private static final Logger LOG = new Logger(GeneralDataStore.class);
    // current data store version; stored versions are checked against this
    private static final int CURRENT_DATA_STORE_VERSION = 3;

    private static final String DATA_STORE_VERSION = "dataStoreVersion";
    private static final String SHOW_RMA = "showRMA";
    private static final String RMA_DONE = "rmaDone";

    private static final String CUSTOM_SERVER_URL = "customServerURL";
    private static final String CUSTOM_SERVER_SCHEME = "customServerScheme";
    private static final String OVERVIEW_VERSION = "overview_list_version";
    private static final String OPEN_COUNT = "openCount";
    private static final String FEEDBACK_OPTION = "feedbackOption";
    private static final String DARK_THEME = "darkTheme";

    private static final String REARRANGE_CARDS_SNACKBAR_DISMISSED = "rearrangeCardsSnackbarDismissed";

    /**
     * isLatestVersion accepts -1 as well as the current version, and -1 is also the value that
     * getAndClearInt writes.
     */
    private static final int DEFAULT_DATA_STORE_VERSION = -1;

    /**
     * Unlike the other keys, these are package-visible, so other code in this package can pass
     * them by name to the read-and-reset helpers below.
     */
    @Deprecated
    static final String ACCOUNT_ID = "accountID";
    @Deprecated
    static final String OVERVIEW_ORDER = "overviewOrder";
    @Deprecated
    static final String DISPLAY_NAME = "displayName";
    @Deprecated
    static final String MODE = "mode";
    @Deprecated
    static final String AVATAR_URL = "avatarUrl";
    @Deprecated
    static final String EMAIL = "email";
    @Deprecated
    static final String SITE_TITLE = "siteTitle";

    private static final String INSIGHTS_REPORT_ENABLED = "insightsReportEnabled";

    private static final String NOTIFICATION_PROMO_SHOWN = "notificationPromoShown";

    private final PreferenceAccessor preferenceAccessor;

    public GeneralDataStore(PreferenceAccessor preferenceAccessor) {
        this.preferenceAccessor = preferenceAccessor;
    }

    public String getCustomServerURL() {
        return preferenceAccessor.getString(CUSTOM_SERVER_URL);
    }

    /**
     * Written with setSynchronously rather than set, unlike most setters here; the scheme setter
     * does the same.
     */
    public void setCustomServerURL(String url) {
        preferenceAccessor.setSynchronously(CUSTOM_SERVER_URL, url);
    }

    public String getCustomServerScheme() {
        return preferenceAccessor.getString(CUSTOM_SERVER_SCHEME);
    }

    public void setCustomServerScheme(String scheme) {
        preferenceAccessor.setSynchronously(CUSTOM_SERVER_SCHEME, scheme);
    }

    public void setOverviewVersion(int version) {
        preferenceAccessor.set(OVERVIEW_VERSION, version);
    }

    public int getOverviewVersion() {
        return preferenceAccessor.getInt(OVERVIEW_VERSION);
    }

    public void clear() {
        preferenceAccessor.clear();
    }

    public void setShouldShowRma(boolean shouldShow) {
        preferenceAccessor.set(SHOW_RMA, shouldShow);
    }

    public boolean getShouldShowRma() {
        return preferenceAccessor.getBoolean(SHOW_RMA);
    }

    public void setRmaDone(boolean done) {
        preferenceAccessor.set(RMA_DONE, done);
    }

    public boolean getRmaDone() {
        return preferenceAccessor.getBoolean(RMA_DONE);
    }

    public void setOpenCount(int count) {
        preferenceAccessor.set(OPEN_COUNT, count);
    }

    public int getOpenCount() {
        return preferenceAccessor.getInt(OPEN_COUNT);
    }

    public void setFeedbackOption(int option) {
        preferenceAccessor.set(FEEDBACK_OPTION, option);
    }

    public int getFeedbackOption() {
        return preferenceAccessor.getInt(FEEDBACK_OPTION);
    }

    public boolean getDarkThemeEnabled() {
        return preferenceAccessor.getBoolean(DARK_THEME);
    }

    public void setDarkThemeEnabled(boolean enabled) {
        preferenceAccessor.set(DARK_THEME, enabled);
    }

    public boolean getRearrangeCardsSnackbarDismissed() {
        return preferenceAccessor.getBoolean(REARRANGE_CARDS_SNACKBAR_DISMISSED);
    }

    public void setRearrangeCardsSnackbarDismissed(boolean rearrangeCardsSnackbarDismissed) {
        preferenceAccessor.set(REARRANGE_CARDS_SNACKBAR_DISMISSED, rearrangeCardsSnackbarDismissed);
    }

    public boolean isNotificationPromoShown() {
        return preferenceAccessor.getBoolean(NOTIFICATION_PROMO_SHOWN);
    }

    /**
     * Takes no argument, so it can only turn the flag on and never back off.
     */
    public void setNotificationPromoShown() {
        preferenceAccessor.set(NOTIFICATION_PROMO_SHOWN, true);
    }

    int getDatabaseVersion() {
        return preferenceAccessor.getInt(DATA_STORE_VERSION);
    }

    /**
     * Returns true for a stored version of 3 or -1 and false otherwise; for example, 2 gives
     * false. getDatabaseVersion is called up to twice, and each call queries the accessor again.
     */
    boolean isLatestVersion() {
        return getDatabaseVersion() == CURRENT_DATA_STORE_VERSION || getDatabaseVersion() == DEFAULT_DATA_STORE_VERSION;
    }

    /**
     * Always writes the constant 3, whatever value was stored before.
     */
    void updateDatabaseVersion() {
        preferenceAccessor.set(DATA_STORE_VERSION, CURRENT_DATA_STORE_VERSION);
    }

    public boolean getInsightsReportEnabled() {
        return preferenceAccessor.getBoolean(INSIGHTS_REPORT_ENABLED, true); // default is true
    }

    public void  setInsightsReportEnabled(boolean insightsReportEnabled) {
        preferenceAccessor.set(INSIGHTS_REPORT_ENABLED, insightsReportEnabled);
    }

    /**
     * NOTE: This blindly gets a String!
     */
    String getAndClearString(String key) {
        String value = preferenceAccessor.getString(key);
        // The read must come before this overwrite, because the value returned is the one held
        // before the key is set to null.
        preferenceAccessor.set(key, null);
        return value;
    }

    /**
     * NOTE: This blindly gets an int!
     */
    int getAndClearInt(String key) {
        int value = preferenceAccessor.getInt(key);
        // Resets the key to -1 rather than removing it. For example, a stored 5 returns 5, and
        // later reads see -1. If this is applied to the version key, isLatestVersion will then
        // return true.
        preferenceAccessor.set(key, -1);
        return value;
    }

}
