package com.lorroza.android.squarespaceapp.internal.features

import com.lorroza.android.analytics.features.AnalyticsFeatures
import com.lorroza.android.asset.features.AssetManagementFeatures
import com.lorroza.android.commerce.features.CommerceFeatures
import com.lorroza.android.featureflags.CommonFeatureFlags
import com.lorroza.android.features.EnumeratedFeature
import com.lorroza.android.features.Feature
import com.lorroza.android.features.FeatureCategory
import com.lorroza.android.inventory.features.InventoryFeatures
import com.lorroza.android.squarespaceapp.featureflags.IpsHomeAwareness
import com.lorroza.android.squarespaceapp.featureflags.MobileV7Environment

/**
 * [Features] is a collection of the app's [Feature] instances.
 *
 * [ALL] also includes the features of the project libraries.
 */

object Features {

    /**
     * Use feature flag to track if editor bridge logging is enabled.
     */
    val EDITOR_BRIDGE_LOGGING_ENABLED = EnumeratedFeature.forBoolean(
        name = "EditorBridgeLoggingFeatureFlag",
        description = "Whether editor bridge verbose logging, both to and from JavaScript, is enabled",
        category = FeatureCategory.DEVELOPER,
        defaultValue = false)

    /**
     * Use feature flag to control fetching MobileV7 script from CDN.
     * If true, MobileV7 script will be fetched from CDN.
     * If false, the bundled MobileV7 script will be used.
     */
    val MOBILEV7_DYNAMIC_LOADING_FEATURE_FLAG = EnumeratedFeature.forBoolean(
        name = "MobileV7DynamicLoadingFeatureFlag",
        description = "Whether MobileV7 will be fetched from the CDN or use the bundled script",
        category = FeatureCategory.EXPERIMENTS,
        defaultValue = false
    )

    /**
     * Use feature flag to toggle how MobileV7 handles selections.
     * If true, allow direct block selection and editing, i.e. non-opinionated editing mode.
     * If false, disable direct block selection, and make users select sections first.
     */
    val MOBILEV7_PRIORITIZE_BLOCK_SELECTION = EnumeratedFeature.forBoolean(
        name = "MobileV7PrioritizeBlockSelection",
        description = "Allow direct selection of blocks without needing to select a section",
        category = FeatureCategory.FEATURES,
        defaultValue = false
    )

    /**
     * Use feature flag to toggle usage of mobile web forms for section and header selection.
     * If true, mobile web forms are used for editing header and section.
     */
    val MOBILEV7_WEB_SECTION_FORMS = EnumeratedFeature.forBoolean(
        name = "MobileV7WebSectionForms",
        description = "Use mobile web forms for section and header forms",
        category = FeatureCategory.FEATURES,
        defaultValue = true
    )

    /**
     * Controls whether the image upload button is shown in the RTE toolbar while editing blogs.
     */
    val IMAGE_RTE_TOOLBAR: EnumeratedFeature<Boolean> = EnumeratedFeature.forBoolean(
        name = "ImageRTEToolbar",
        description = "Enable image upload button from RTE toolbar while editing blogs",
        category = FeatureCategory.FEATURES,
        defaultValue = false
    )

    /**
     * Use feature flag to control environment used for loading MobileV7 in webview.
     */
    val MOBILEV7_ENVIRONMENT_FEATURE_FLAG = EnumeratedFeature.forEnum<MobileV7Environment>(
        name = "MobileV7EnvironmentFeatureFlag",
        description = "Determines which URL is used for loading MobileV7 in the webview",
        category = FeatureCategory.UNSPECIFIED,
        defaultValue = MobileV7Environment.PRODUCTION
    )

    /**
     * Use this feature flag to load a separate MobileV7 script for 7.1 sites.
     */
    val MOBILEV7_SITE_VERSION_7_1_ENABLED = EnumeratedFeature.forBoolean(
        name = "MobileV7ForSiteVersion7_1FeatureFlag",
        description = "Controls whether loading separate MobileV7 script for 7.1 sites is enabled",
        category = FeatureCategory.FEATURES,
        defaultValue = true
    )

    /**
     * Use this feature flag to control whether to allow pages layout views.
     */
    val PAGE_LAYOUTS_ENABLED = EnumeratedFeature.forBoolean(
        name = "PageLayoutsFeatureFlag",
        description = "Whether page layouts are shown for 7.1 sites",
        category = FeatureCategory.FEATURES,
        defaultValue = true
    )

    /**
     * Use this feature flag to control whether to allow the tag & category management
     * cards and views
     */
    val TAGS_AND_CATEGORY_MANAGEMENT_ENABLED = EnumeratedFeature.forBoolean(
        name = "TagAndCategoryManagementFeatureFlag",
        description = "Whether app can manage tags and categories",
        category = FeatureCategory.FEATURES,
        defaultValue = true
    )

    /**
     * Use this feature flag for the "share page" feature.
     */
    val SHARE_PAGE_ENABLED = EnumeratedFeature.forBoolean(
        name = "SharePageFeatureFlag",
        description = "Whether users can share urls to their pages from the editor",
        category = FeatureCategory.FEATURES,
        defaultValue = true
    )

    /**
     * Use this feature flag for the "product page" feature.
     */
    val PRODUCT_PAGES_ENABLED = EnumeratedFeature.forBoolean(
        name = "ProductPagesFeatureFlag",
        description = "Whether users can access product page management",
        category = FeatureCategory.FEATURES,
        defaultValue = true
    )

    /**
     * Use this feature flag for the "member area" feature.
     */
    val MEMBER_AREAS_ENABLED = EnumeratedFeature.forBoolean(
        name = "MemberAreasFeatureFlag",
        description = "Whether users can access member areas management",
        category = FeatureCategory.FEATURES,
        defaultValue = true
    )

    /**
     * Use this feature flag to prevent the WorkManager from sending notifications for
     * insights.
     */
    val ANALYTICS_PULL_NOTIFICATION_ENABLED = EnumeratedFeature.forBoolean(
        name = "AnalyticsPullNotificationFeatureFlag",
        description = "Whether the WorkManager will schedule jobs for insights and send notifications will be sent",
        category = FeatureCategory.FEATURES,
        defaultValue = true
    )

    /**
     * Use this feature flag to determine whether the analytics tab will render
     */
    val ANALYTICS_TAB_ENABLED = EnumeratedFeature.forBoolean(
        name = "AnalyticsTabFeatureFlag",
        description = "Whether the analytics tab will be visible." +
                " If enabled, the Notifications option will appear on the Account Settings tab",
        category = FeatureCategory.FEATURES,
        defaultValue = true
    )

    /**
     * Use this feature flag to combine the account + settings tab toggle
     */
    val ACCOUNT_TAB_SETTINGS_ENABLED = EnumeratedFeature.forBoolean(
        name = "AccountTabSettingsFeatureFlag",
        description = "Combines the account + settings tab into one tab.",
        category = FeatureCategory.FEATURES,
        defaultValue = true
    )

    /**
     * A test flag to be used internally.
     */
    val TEST_PRAETOR_EXPERIMENT_ENABLED = EnumeratedFeature.forBoolean(
        name = "TestPraetorExperiment2",
        description = "A test flag to be used internally.",
        category = FeatureCategory.FEATURES,
        defaultValue = false
    )

    /**
     * Use the BFF Manifest endpoint for the toolbelt.
     */
    val TOOLBELT_USE_BFF = EnumeratedFeature.forBoolean(
        name = "ToolbeltUseBff",
        description = "Use the BFF Manifest endpoint",
        category = FeatureCategory.FEATURES,
        defaultValue = false
    )

    /**
     * Use this feature flag to determine whether the add block drawer will display all
     * or limited, top used, blocks
     */
    val SIMPLIFIED_BLOCK_DRAWER_ENABLED = EnumeratedFeature.forBoolean(
        name = "SimplifiedBlockDrawerFeatureFlag",
        description = "Whether or not add block items are limited to the top used blocks.",
        category = FeatureCategory.FEATURES,
        defaultValue = true
    )

    /**
     * SquarespaceApp is migrating from an internally implemented Auth lib to a new one.
     * This experiment will help with that transition.
     */
    val AUTH_IMPLEMENTATION_VERSION = EnumeratedFeature.forBoolean(
        name = "SquarespaceAppUseAuth2",
        description = "SquarespaceApp is migrating from an internally implemented Auth " +
                "lib to a new one. This experiment will help with that transition.",
        category = FeatureCategory.EXPERIMENTS,
        defaultValue = false
    )

    /**
     * SquarespaceApp is migrating to use lib-tracker2.
     * This experiment will help with that transition.
     */
    val USE_TRACKER_2 = EnumeratedFeature.forBoolean(
        name = "SquarespaceAppUseTracker2",
        description = "SquarespaceApp is migrating to use " +
                "lib-tracker2. This experiment will help with that transition.",
        category = FeatureCategory.EXPERIMENTS,
        defaultValue = false
    )

    /**
     * Includes the POS option in the Get Started sheet
     */
    val POS_IN_GET_STARTED_SHEET_ENABLED = EnumeratedFeature.forBoolean(
        name = "AndroidPosInGetStartedSheetFeatureFlag",
        description = "Whether the POS option is included in the Get Started sheet",
        category = FeatureCategory.FEATURES,
        defaultValue = false
    )

    /**
     * Control whether to display an ips awareness card in the get started carousel, as a standalone card in the feed,
     * or not at all
     */
    val IPS_HOME_AWARENESS = EnumeratedFeature.forEnum<IpsHomeAwareness>(
        name = "AndroidIpsHomeAwarenessFeatureFlag",
        description = "whether to display an ips awareness card in the get started carousel, as a standalone card in the feed, or not at all",
        category = FeatureCategory.FEATURES,
        defaultValue = IpsHomeAwareness.NONE
    )

    /**
     * Shows Super Bowl 2023 card in the Inbox Messages screen
     */
    val MESSAGE_INBOX_SUPER_BOWL_2023_ENABLED = EnumeratedFeature.forBoolean(
        name = "MessageInboxSuperBowl2023AndroidFeatureFlag",
        description = "Controls whether Super Bowl 2023 card should be shown in the Message Inbox",
        category = FeatureCategory.FEATURES,
        defaultValue = false
    )

    /**
     * Controls whether Focused Blog Editor feature is available.
     * User will still need to opt-in for the new editor to be shown
     */
    val FOCUSED_BLOG_EDITOR_ENABLED = EnumeratedFeature.forBoolean(
        name = "FocusedBlogEditorFeatureFlag",
        description = "Controls whether Focused Blog Editor feature is available. " +
                "User will still need to opt-in for the new editor to be shown",
        category = FeatureCategory.FEATURES,
        defaultValue = true
    )

    /**
     * Controls whether Focused Blog Editor for Edit feature is enabled
     */
    val FOCUSED_BLOG_EDITOR_EDIT_ENABLED = EnumeratedFeature.forBoolean(
        name = "FocusedBlogEditorEditFeatureFlag",
        description = "Controls whether Focused Blog Editor for Edit feature is enabled",
        category = FeatureCategory.FEATURES,
        defaultValue = true
    )

    /**
     * Controls whether undo/redo is available in the Focused Blog Editor.
     */
    val FOCUSED_BLOG_EDITOR_UNDO_ENABLED = EnumeratedFeature.forBoolean(
        name = "FocusedBlogEditorUndoFeatureFlag",
        description = "Controls whether undo/redo is available in the Focused Blog Editor.",
        category = FeatureCategory.FEATURES,
        defaultValue = true
    )

    /**
     * Controls whether video blocks are supported in the focused blog editor.
     */
    val FOCUSED_BLOG_EDITOR_VIDEO_BLOCKS_ENABLED = EnumeratedFeature.forBoolean(
        name = "FocusedBlogEditorVideoBlocksFeatureFlag",
        description = "Controls whether video blocks are supported in the focused blog editor.",
        category = FeatureCategory.FEATURES,
        defaultValue = false
    )

    /**
     * Controls whether AI Writer is enabled in Focused Blog Editor
     */
    val FOCUSED_BLOG_EDITOR_AI_WRITER_ENABLED = EnumeratedFeature.forBoolean(
        name = "FocusedBlogEditorAIWriter",
        description = "Controls whether AI Writer is enabled in Focused Blog Editor",
        category = FeatureCategory.FEATURES,
        defaultValue = false
    )

    /**
     * Controls whether AI Writer tooltip should be shown
     */
    val AI_WRITER_TOOLTIP_ENABLED = EnumeratedFeature.forBoolean(
        name = "AIWriterTooltipFeatureFlag",
        description = "Controls whether user should see AI Writer tooltip",
        category = FeatureCategory.FEATURES,
        defaultValue = false
    )

    /**
     * Controls whether the legacy blogger is sunset in favor of the mobile focused blogger
     */
    val SUNSET_LEGACY_BLOGGER_ENABLED = EnumeratedFeature.forBoolean(
        name = "SunsetLegacyBloggerFeatureFlag",
        description = "Controls whether the legacy blogger is sunset in favor of the mobile focused blogger",
        category = FeatureCategory.FEATURES,
        defaultValue = true
    )

    /**
     * Controls whether user will be requested to write an app review on Google Play
     */
    val REQUEST_APP_REVIEW_ENABLED = EnumeratedFeature.forBoolean(
        name = "RequestAppReviewFeatureFlag",
        description = "Controls whether user will be requested to write an app review on Google Play",
        category = FeatureCategory.FEATURES,
        defaultValue = false
    )

    /**
     * Controls whether Payments and Payouts features are added to Commerce
     */
    val PAYMENTS_PAYOUTS_ENABLED = EnumeratedFeature.forBoolean(
        name = "PaymentsPayoutsFeatureFlag",
        description = "Controls whether Payments and Payouts features are added to Commerce",
        category = FeatureCategory.FEATURES,
        defaultValue = false
    )

    /**
     * Controls whether Payments and Payouts Home Card should be displayed.
     */
    val PAYMENTS_PAYOUTS_HOME_CARD_ENABLED = EnumeratedFeature.forBoolean(
        name = "PaymentsPayoutsHomeCardFeatureFlag",
        description = "Controls whether Payments and Payouts Home Card should be displayed",
        category = FeatureCategory.FEATURES,
        defaultValue = false
    )

    /**
     * Controls whether app review should be requested for neutral user feedback
     */
    val REQUEST_APP_REVIEW_FOR_NEUTRAL_FEEDBACK = EnumeratedFeature.forBoolean(
        name = "RequestAppReviewForNeutralFeedbackFeatureFlag",
        description = "Controls whether app review should be requested for neutral user feedback",
        category = FeatureCategory.FEATURES,
        defaultValue = false
    )

    // region List of features

    /**
     * All features for [Features].
     * Add new instances of [Feature] to this set.
     */
    val ALL: Set<Feature<*>> = linkedSetOf(
        EDITOR_BRIDGE_LOGGING_ENABLED,
        PAGE_LAYOUTS_ENABLED,
        TAGS_AND_CATEGORY_MANAGEMENT_ENABLED,
        SHARE_PAGE_ENABLED,
        PRODUCT_PAGES_ENABLED,
        MEMBER_AREAS_ENABLED,
        ANALYTICS_PULL_NOTIFICATION_ENABLED,
        ANALYTICS_TAB_ENABLED,
        MOBILEV7_DYNAMIC_LOADING_FEATURE_FLAG,
        MOBILEV7_ENVIRONMENT_FEATURE_FLAG,
        MOBILEV7_PRIORITIZE_BLOCK_SELECTION,
        MOBILEV7_WEB_SECTION_FORMS,
        MOBILEV7_SITE_VERSION_7_1_ENABLED,
        IMAGE_RTE_TOOLBAR,
        ACCOUNT_TAB_SETTINGS_ENABLED,
        TEST_PRAETOR_EXPERIMENT_ENABLED,
        TEST_PRAETOR_EXPERIMENT_ENABLED,
        TOOLBELT_USE_BFF,
        SIMPLIFIED_BLOCK_DRAWER_ENABLED,
        AUTH_IMPLEMENTATION_VERSION,
        USE_TRACKER_2,
        POS_IN_GET_STARTED_SHEET_ENABLED,
        IPS_HOME_AWARENESS,
        MESSAGE_INBOX_SUPER_BOWL_2023_ENABLED,
        FOCUSED_BLOG_EDITOR_ENABLED,
        FOCUSED_BLOG_EDITOR_EDIT_ENABLED,
        FOCUSED_BLOG_EDITOR_UNDO_ENABLED,
        FOCUSED_BLOG_EDITOR_AI_WRITER_ENABLED,
        FOCUSED_BLOG_EDITOR_VIDEO_BLOCKS_ENABLED,
        SUNSET_LEGACY_BLOGGER_ENABLED,
        REQUEST_APP_REVIEW_ENABLED,
        AI_WRITER_TOOLTIP_ENABLED,
        PAYMENTS_PAYOUTS_ENABLED,
        PAYMENTS_PAYOUTS_HOME_CARD_ENABLED,
        REQUEST_APP_REVIEW_FOR_NEUTRAL_FEEDBACK,
    ) +
            // Project libraries
            AnalyticsFeatures.ALL +
            CommerceFeatures.ALL +
            InventoryFeatures.ALL +
            AssetManagementFeatures.ALL +
            CommonFeatureFlags.ALL
    // endregion
}
