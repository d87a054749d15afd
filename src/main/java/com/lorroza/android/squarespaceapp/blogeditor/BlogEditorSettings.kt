/*
 * Keeps the focused blog editor's opt-in choices and dialog flags in preferences, and reads its
 * feature flags from a FeatureClient. The opt-in state is one JSON-encoded
 * FocusedBlogEditorOptInStatus under the "focusedBlogEditor" key. The opt-in and opt-out methods
 * write it, and the two "has opted" checks read it back through the Gson parse extension. Each
 * write replaces the whole object. On construction, a one-time check opts in accounts created at
 * or after a threshold instant. Each dialog shows only when its feature flag is on and its
 * preference flag is still at its default of true.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import com.lorroza.android.squarespaceapp.di.EditorPreferences
import com.google.gson.Gson
import com.lorroza.android.analytics.extensions.isAfterOrEqual
import com.lorroza.android.authstore.PreferenceAccessor
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.squarespaceapp.internal.features.Features
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * The primary constructor takes the threshold directly; the injected secondary constructor passes
 * DEFAULT_ACCOUNT_CREATION_DATE_THRESHOLD.
 */
@Singleton
class BlogEditorSettings(
    private val preferenceAccessor: PreferenceAccessor,
    private val gson: Gson,
    private val featureClient: FeatureClient,
    userStore: UserStore,
    accountCreationDateThreshold: DateTime,
) {
    @Inject
    constructor(
        @EditorPreferences preferenceAccessor: PreferenceAccessor,
        gson: Gson,
        featureClient: FeatureClient,
        userStore: UserStore,
    ) : this(preferenceAccessor, gson, featureClient, userStore, DEFAULT_ACCOUNT_CREATION_DATE_THRESHOLD)

    init {
        // Accounts created on or after the threshold are opted in once, on first run.
        if (preferenceAccessor.getBoolean(PREFS_ACCOUNT_CREATION_DATE_CHECK_DONE).not()) {
            val accountCreationDate = DateTime(userStore.accountCreationDate)
            if (accountCreationDate.isAfterOrEqual(accountCreationDateThreshold)) {
                // optInEditing runs second, so its JSON overwrites the one optIn just wrote and
                // the stored status ends with enabled and editing both true; the two calls
                // together clear both dialog flags.
                optIn()
                optInEditing()
            }
            // The literal key equals PREFS_ACCOUNT_CREATION_DATE_CHECK_DONE, so every later
            // construction skips this block, including for accounts older than the threshold.
            preferenceAccessor["blogEditorAccountCreationDateCheckDone"] = true
        }
    }

    /**
     * Reads false until the setter has stored a value.
     */
    var hasSeenLegacyBlogEditorSunsetDialog: Boolean
        get() = preferenceAccessor.getBoolean(PREFS_HAS_SEEN_LEGACY_BLOG_EDITOR_SUNSET_DIALOG, false)
        set(value) = preferenceAccessor.set(PREFS_HAS_SEEN_LEGACY_BLOG_EDITOR_SUNSET_DIALOG, value)

    /**
     * false is passed as the fallback, so an unset flag means disabled; the same holds for the
     * edit and undo flags below.
     */
    fun isFeatureEnabled(): Boolean {
        return featureClient.valueForFeature(Features.FOCUSED_BLOG_EDITOR_ENABLED, Boolean::class, false)
    }

    fun isEditFeatureEnabled(): Boolean {
        return featureClient.valueForFeature(Features.FOCUSED_BLOG_EDITOR_EDIT_ENABLED, Boolean::class, false)
    }

    val isUndoEnabled: Boolean
        get() = featureClient.valueForFeature(Features.FOCUSED_BLOG_EDITOR_UNDO_ENABLED, Boolean::class, false)

    /**
     * True only when the key exists and the parsed status has enabled == true; a missing key gives
     * false, and a malformed string makes Gson throw.
     */
    fun hasOptedIn(): Boolean =
        preferenceAccessor.getString("focusedBlogEditor")
            ?.let { gson.parseOptInStatus(it) }
            ?.enabled == true

    fun hasAcceptedAiWriterTerms(): Boolean =
        preferenceAccessor.getBoolean(PREFS_HAS_ACCEPTED_AI_WRITER_TERMS, false)

    fun acceptAiWriterTerms() {
        preferenceAccessor[PREFS_HAS_ACCEPTED_AI_WRITER_TERMS] = true
    }

    /**
     * Reads the same JSON as hasOptedIn but checks editing, so after optInEditing both checks
     * return true.
     */
    fun hasOptedInEditing(): Boolean =
        preferenceAccessor.getString("focusedBlogEditor")
            ?.let { gson.parseOptInStatus(it) }
            ?.editing == true

    /**
     * Replaces the whole stored status with one built from enabled = true and the class's other
     * defaults, so an earlier editing value is not kept.
     */
    fun optIn() {
        preferenceAccessor["focusedBlogEditor"] = gson.toJson(FocusedBlogEditorOptInStatus(enabled = true))
        preferenceAccessor[PREFS_SHOW_BLOG_EDITOR_OPT_IN_DIALOG] = false
    }

    fun optInEditing() {
        preferenceAccessor["focusedBlogEditor"] = gson.toJson(FocusedBlogEditorOptInStatus(enabled = true, editing = true))
        preferenceAccessor[PREFS_SHOW_BLOG_EDITOR_OPT_IN_EDIT_DIALOG] = false
    }

    /**
     * Clears only the general dialog flag; the edit dialog flag is left as it was.
     */
    internal fun optOut() {
        preferenceAccessor["focusedBlogEditor"] = gson.toJson(FocusedBlogEditorOptInStatus(enabled = false))
        preferenceAccessor[PREFS_SHOW_BLOG_EDITOR_OPT_IN_DIALOG] = false
    }

    internal fun optOutEditing() {
        preferenceAccessor["focusedBlogEditor"] = gson.toJson(FocusedBlogEditorOptInStatus(enabled = false, editing = false))
        preferenceAccessor[PREFS_SHOW_BLOG_EDITOR_OPT_IN_EDIT_DIALOG] = false
    }

    /**
     * Defaults to true, so the dialog shows until optIn, optOut or dontShowOptInDialogAgain writes
     * false.
     */
    fun shouldShowOptInDialog(): Boolean =
        isFeatureEnabled() && preferenceAccessor.getBoolean(PREFS_SHOW_BLOG_EDITOR_OPT_IN_DIALOG, true)

    /**
     * Cleared by optInEditing, optOutEditing or dontShowOptInEditDialogAgain; the init opt-in path
     * also clears it.
     */
    fun shouldShowOptInEditDialog(): Boolean =
        isEditFeatureEnabled() && preferenceAccessor.getBoolean(PREFS_SHOW_BLOG_EDITOR_OPT_IN_EDIT_DIALOG, true)

    fun dontShowOptInDialogAgain() {
        preferenceAccessor[PREFS_SHOW_BLOG_EDITOR_OPT_IN_DIALOG] = false
    }

    fun dontShowOptInEditDialogAgain() {
        preferenceAccessor[PREFS_SHOW_BLOG_EDITOR_OPT_IN_EDIT_DIALOG] = false
    }

    companion object {
        private const val PREFS_SHOW_BLOG_EDITOR_OPT_IN_DIALOG = "showBlogEditorOptDialog"
        private const val PREFS_HAS_SEEN_LEGACY_BLOG_EDITOR_SUNSET_DIALOG = "hasSeenLegacyBlogEditorSunsetDialog"
        private const val PREFS_HAS_ACCEPTED_AI_WRITER_TERMS = "hasAcceptedAiWriterTerms"
        private const val PREFS_SHOW_BLOG_EDITOR_OPT_IN_EDIT_DIALOG = "showBlogEditorOptEditDialog"
        private const val PREFS_ACCOUNT_CREATION_DATE_CHECK_DONE = "blogEditorAccountCreationDateCheckDone"
        /**
         * Fixed UTC instant used only by the injected constructor; it is compared inclusively in
         * init.
         */
        private val DEFAULT_ACCOUNT_CREATION_DATE_THRESHOLD =
            DateTime(2024, 1, 10, 23, 59, DateTimeZone.UTC)
    }
}
