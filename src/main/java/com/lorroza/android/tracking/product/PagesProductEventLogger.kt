/*
 * Logs the pages list screen, its edit mode, actions on single page items, and the recycle bin,
 * through the injected tracker under section "pages". Page-item methods take a TemplateItemType
 * and log its value as contentTypeA. The two creation methods use a fixed template type and screen
 * "collection-manager".
 */
package com.lorroza.android.tracking.product

import com.lorroza.android.siteconfig.datamodel.TemplateItemType

import javax.inject.Inject

class PagesProductEventLogger @Inject constructor(
    private val tracker: ProductEventTracker
) {

    fun onView() = tracker.trackView(
        objectTypeIdentifier = "screen",
        objectIdentifier = "pages",
        sectionIdentifier = "pages",
    )

    /**
     * Leaving the screen is logged as an interaction with mode "exit"; there is no matching view
     * method.
     */
    fun onExit() = tracker.trackInteract(
        modeIdentifier = "exit",
        objectTypeIdentifier = "screen",
        screenIdentifier = "pages",
        sectionIdentifier = "pages",
    )

    /**
     * Entering list edit mode logs "edit" and leaving it through onDoneClick logs "save", both on
     * object type "page-list".
     */
    fun onManageClick() = tracker.trackInteract(
        modeIdentifier = "edit",
        objectTypeIdentifier = "page-list",
        screenIdentifier = "pages",
        sectionIdentifier = "pages",
    )

    fun onDoneClick() = tracker.trackInteract(
        modeIdentifier = "save",
        objectTypeIdentifier = "page-list",
        screenIdentifier = "pages",
        sectionIdentifier = "pages",
    )

    /**
     * The item's content type goes in as its value; the move, expand, collapse and open methods
     * below do the same and differ only in mode.
     */
    fun onDeleteItemClick(contentType: TemplateItemType) = tracker.trackInteract(
        modeIdentifier = "delete",
        objectTypeIdentifier = "page-item",
        screenIdentifier = "pages",
        sectionIdentifier = "pages",
        contentTypeA = contentType.value,
    )

    fun onMoveItemClick(contentType: TemplateItemType) = tracker.trackInteract(
        modeIdentifier = "move",
        objectTypeIdentifier = "page-item",
        screenIdentifier = "pages",
        sectionIdentifier = "pages",
        contentTypeA = contentType.value,
    )

    fun onExpandItemClick(contentType: TemplateItemType) = tracker.trackInteract(
        modeIdentifier = "expand",
        objectTypeIdentifier = "page-item",
        screenIdentifier = "pages",
        sectionIdentifier = "pages",
        contentTypeA = contentType.value,
    )

    fun onCollapseItemClick(contentType: TemplateItemType) = tracker.trackInteract(
        modeIdentifier = "collapse",
        objectTypeIdentifier = "page-item",
        screenIdentifier = "pages",
        sectionIdentifier = "pages",
        contentTypeA = contentType.value,
    )

    fun onOpenItemClick(contentType: TemplateItemType) = tracker.trackInteract(
        modeIdentifier = "open",
        objectTypeIdentifier = "page-item",
        screenIdentifier = "pages",
        sectionIdentifier = "pages",
        contentTypeA = contentType.value,
    )

    /**
     * Shares mode "open" with onOpenItemClick; only objectTypeIdentifier "page-item-settings"
     * tells settings apart from the page itself.
     */
    fun onOpenItemSettingsClick(contentType: TemplateItemType) = tracker.trackInteract(
        modeIdentifier = "open",
        objectTypeIdentifier = "page-item-settings",
        screenIdentifier = "pages",
        sectionIdentifier = "pages",
        contentTypeA = contentType.value,
    )

    fun onRecycleBinView() = tracker.trackView(
        objectTypeIdentifier = "screen",
        sectionIdentifier = "pages",
        objectIdentifier = "recycle-bin",
    )

    /**
     * Recycle-bin actions use object type "pages" and screen "recycle-bin", not the "page-item"
     * type used by list actions.
     */
    fun onRestoreRecycleBinItemClick() = tracker.trackInteract(
        modeIdentifier = "restore",
        objectTypeIdentifier = "pages",
        sectionIdentifier = "pages",
        screenIdentifier = "recycle-bin",
    )

    /**
     * Confirming an empty bin logs mode "delete", the same mode onDeleteItemClick uses, but with
     * object type "pages" and screen "recycle-bin".
     */
    fun onEmptyRecycleBinConfirmClick() = tracker.trackInteract(
        modeIdentifier = "delete",
        objectTypeIdentifier = "pages",
        sectionIdentifier = "pages",
        screenIdentifier = "recycle-bin",
    )

    // Manual tracking from collection-manager.
    fun onEventItemCreated() = tracker.trackInteract(
        modeIdentifier = "add",
        objectTypeIdentifier = "page-item",
        sectionIdentifier = "pages",
        screenIdentifier = "collection-manager",
        contentTypeA = TemplateItemType.EVENTS.value,
    )

    // Manual tracking from collection-manager.
    fun onBlogPostCreated() = tracker.trackInteract(
        modeIdentifier = "add",
        objectTypeIdentifier = "page-item",
        sectionIdentifier = "pages",
        screenIdentifier = "collection-manager",
        contentTypeA = TemplateItemType.BLOG.value,
    )
}
