/*
 * Logs page-editor screen views and editing actions, including a fixed set of focused-blogging
 * events, through the injected tracker. Section and screen are "page-editor" in most events.
 * Content type comes from TemplateItemType.value, a raw String, an Int turned into text, or the
 * fixed "blog". Focused blogging is marked in screenIdentifier on views and in modeStyleIdentifier
 * on interactions.
 */
package com.lorroza.android.tracking.product

import com.lorroza.android.siteconfig.datamodel.TemplateItemType

import javax.inject.Inject

class PageEditorProductEventLogger @Inject constructor(private val tracker: ProductEventTracker) {

    fun onView(contentType: TemplateItemType) = tracker.trackView(
        objectTypeIdentifier = "screen",
        objectIdentifier = "page-editor",
        sectionIdentifier = "page-editor",
        contentTypeA = contentType.value,
    )

    /**
     * A demo view logs screen "demo"; otherwise screenIdentifier is passed as null, and null is
     * also what the default isDemo = false gives.
     */
    fun onPageSettingsView(contentType: TemplateItemType, isDemo: Boolean = false) = tracker.trackView(
        objectTypeIdentifier = "screen",
        sectionIdentifier = "page-editor",
        objectIdentifier = "page-settings",
        contentTypeA = contentType.value,
        screenIdentifier = if (isDemo) "demo" else null,
    )

    /**
     * The refresh and share events pass no objectIdentifier; only the mode tells them apart.
     */
    fun onRefreshPressed(contentType: TemplateItemType) = tracker.trackInteract(
        modeIdentifier = "refresh",
        objectTypeIdentifier = "page",
        screenIdentifier = "page-editor",
        sectionIdentifier = "page-editor",
        contentTypeA = contentType.value,
    )

    fun onSharePressed(contentType: TemplateItemType) = tracker.trackInteract(
        modeIdentifier = "share",
        objectTypeIdentifier = "page",
        screenIdentifier = "page-editor",
        sectionIdentifier = "page-editor",
        contentTypeA = contentType.value,
    )

    fun onEditorMinimize() = tracker.trackInteract(
        modeIdentifier = "minimize",
        objectTypeIdentifier = "page",
        screenIdentifier = "page-editor",
        sectionIdentifier = "page-editor",
    )

    fun onEditorMaximize() = tracker.trackInteract(
        modeIdentifier = "maximize",
        objectTypeIdentifier = "page",
        screenIdentifier = "page-editor",
        sectionIdentifier = "page-editor",
    )

    /**
     * Here contentType is taken as a ready String, not as TemplateItemType, and the demo flag goes
     * into modeStyleIdentifier instead of screenIdentifier. objectIdentifier is a required
     * parameter that comes after a defaulted one, so a caller who leaves out isDemo must pass
     * objectIdentifier by name.
     */
    fun onPageEditClick(
        contentType: String,
        isDemo: Boolean = false,
        objectIdentifier: String
    ) = tracker.trackInteract(
        modeIdentifier = "edit",
        objectTypeIdentifier = "page",
        objectIdentifier = objectIdentifier,
        sectionIdentifier = "page-editor",
        screenIdentifier = "page-editor",
        modeStyleIdentifier = if (isDemo) "demo" else null,
        contentTypeA = contentType,
    )

    /**
     * A restore of unfinished work is credited to source "system" and always tagged as a blog with
     * style "focused-blogging".
     */
    fun onFocusedBloggingWipRestore() = tracker.trackInteract(
        modeIdentifier = "restore",
        objectTypeIdentifier = "wip",
        sectionIdentifier = "page-editor",
        sourceIdentifier = "system",
        screenIdentifier = "page-editor",
        modeStyleIdentifier = "focused-blogging",
        contentTypeA = "blog",
    )

    /**
     * This view and the block-catalog view below carry "focused-blogging" in screenIdentifier, not
     * in modeStyleIdentifier as the interactions do.
     */
    fun onFocusedBloggingEditorView() = tracker.trackView(
        objectTypeIdentifier = "screen",
        sectionIdentifier = "page-editor",
        objectIdentifier = "page-editor",
        screenIdentifier = "focused-blogging",
        contentTypeA = "blog",
    )

    fun onFocusedBloggingViewBlockCatalog() = tracker.trackView(
        objectTypeIdentifier = "screen",
        sectionIdentifier = "page-editor",
        objectIdentifier = "block-catalog",
        screenIdentifier = "focused-blogging",
        contentTypeA = "blog",
    )

    fun onFocusedBloggingPublish() = tracker.trackInteract(
        modeIdentifier = "publish",
        objectTypeIdentifier = "page",
        screenIdentifier = "page-editor",
        sectionIdentifier = "page-editor",
        modeStyleIdentifier = "focused-blogging",
        contentTypeA = "blog",
    )

    fun onFocusedBloggingSaveChanges() = tracker.trackInteract(
        modeIdentifier = "save",
        objectTypeIdentifier = "page",
        screenIdentifier = "page-editor",
        sectionIdentifier = "page-editor",
        modeStyleIdentifier = "focused-blogging",
        contentTypeA = "blog",
    )

    fun onFocusedBloggingDiscardChanges() = tracker.trackInteract(
        modeIdentifier = "discard",
        objectTypeIdentifier = "page",
        screenIdentifier = "page-editor",
        sectionIdentifier = "page-editor",
        modeStyleIdentifier = "focused-blogging",
        contentTypeA = "blog",
    )

    /**
     * The Int block type is logged as decimal text; for example, 3 becomes contentTypeA "3". The
     * edit, move and delete block methods below convert it the same way.
     */
    fun onFocusedBloggingAddBlock(contentType: Int) = tracker.trackInteract(
        modeIdentifier = "add",
        objectTypeIdentifier = "block",
        sectionIdentifier = "page-editor",
        screenIdentifier = "page-editor",
        contentTypeA = contentType.toString(),
        modeStyleIdentifier = "focused-blogging",
    )

    fun onFocusedBloggingEditBlock(contentType: Int) = tracker.trackInteract(
        modeIdentifier = "edit",
        objectTypeIdentifier = "block",
        sectionIdentifier = "page-editor",
        screenIdentifier = "page-editor",
        contentTypeA = contentType.toString(),
        modeStyleIdentifier = "focused-blogging",
    )

    fun onFocusedBloggingMoveBlock(contentType: Int) = tracker.trackInteract(
        modeIdentifier = "move",
        objectTypeIdentifier = "block",
        sectionIdentifier = "page-editor",
        screenIdentifier = "page-editor",
        contentTypeA = contentType.toString(),
        modeStyleIdentifier = "focused-blogging",
    )

    /**
     * Block deletion is logged with mode "remove", not "delete".
     */
    fun onFocusedBloggingDeleteBlock(contentType: Int) = tracker.trackInteract(
        modeIdentifier = "remove",
        objectTypeIdentifier = "block",
        sectionIdentifier = "page-editor",
        screenIdentifier = "page-editor",
        contentTypeA = contentType.toString(),
        modeStyleIdentifier = "focused-blogging",
    )
}
