/*
 * Logs page editor events to UiTracker, all with eventType "page-editor" or "page". Screen views
 * and refresh/share taps carry the TemplateItemType value as content. Minimize and maximize carry
 * no content. The demo flag is sent in a different field depending on the method.
 */
package com.lorroza.android.squarespaceapp.tracking

import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.tracker.trackers.UiTracker
import javax.inject.Inject

class PageEditorProductEventLogger @Inject constructor(
    private val uiTracker: UiTracker
) {
    fun onView(contentType: TemplateItemType) {
        uiTracker.trackView(
            eventCategory = "screen",
            eventType = "page-editor",
            section = "page-editor",
            content = contentType.value
        )
    }

    /**
     * isDemo is sent as accessShortcut "demo", or null when false. onPageEditClick puts the same
     * flag into mode instead.
     */
    fun onPageSettingsView(
        contentType: TemplateItemType,
        isDemo: Boolean = false
    ) {
        uiTracker.trackView(
            eventCategory = "screen",
            eventType = "page-editor",
            section = "page-settings",
            content = contentType.value,
            accessShortcut = if (isDemo) "demo" else null
        )
    }

    @Suppress("ktlint")
    fun onRefreshPressed(contentType: TemplateItemType) {
        uiTracker.trackInteract(
            eventCategory = "refresh",
            eventType = "page",
            section = "page-editor",
            relativeObject = "page-editor",
            content = contentType.value
        )
    }

    fun onSharePressed(contentType: TemplateItemType) {
        uiTracker.trackInteract(
            eventCategory = "share",
            eventType = "page",
            section = "page-editor",
            relativeObject = "page-editor",
            content = contentType.value
        )
    }

    /**
     * The minimize and maximize events differ only in eventCategory and carry no content or
     * identifier.
     */
    fun onEditorMinimize() {
        uiTracker.trackInteract(
            eventCategory = "minimize",
            eventType = "page",
            section = "page-editor",
            relativeObject = "page-editor"
        )
    }

    fun onEditorMaximize() {
        uiTracker.trackInteract(
            eventCategory = "maximize",
            eventType = "page",
            section = "page-editor",
            relativeObject = "page-editor"
        )
    }

    /**
     * contentType here is a raw String rather than a TemplateItemType. Because isDemo has a
     * default and comes before objectIdentifier, callers that skip isDemo must pass
     * objectIdentifier by name.
     */
    @Suppress("ktlint")
    fun onPageEditClick(
        contentType: String,
        isDemo: Boolean = false,
        objectIdentifier: String
    ) {
        uiTracker.trackInteract(
            eventCategory = "edit",
            eventType = "page",
            section = "page-editor",
            relativeObject = "page-editor",
            content = contentType,
            objectIdentifier = objectIdentifier,
            mode = if (isDemo) "demo" else null
        )
    }
}
