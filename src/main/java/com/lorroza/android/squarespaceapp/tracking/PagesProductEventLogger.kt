/*
 * Turns user actions on the pages list, its recycle bin and collection item creation into calls on
 * the injected UiTracker, one method per action. Each method builds a fixed set of event strings
 * from ProductEvents, imported as Events. Screen views go through trackView, while taps and edits
 * go through trackInteract. Item-level methods also pass the item's TemplateItemType value as
 * objectTypeDetail, so one action can be told apart per content type. The class keeps no state of
 * its own, so its methods can be called in any order.
 */
package com.lorroza.android.squarespaceapp.tracking

import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.squarespaceapp.tracking.ProductEvents as Events
import com.lorroza.android.tracker.trackers.UiTracker
import javax.inject.Inject

class PagesProductEventLogger @Inject constructor(private val uiTracker: UiTracker) {

    fun onView() {
        // productArea is given ProductPage.PAGES, whose string "pages" is the same as
        // ProductArea.PAGES, so the area reported throughout this class is "pages".
        uiTracker.trackView(
                view = Events.ObjectType.SCREEN,
                productArea = Events.ProductPage.PAGES,
                productPage = Events.ProductPage.PAGES
        )
    }

    fun onManageClick() {
        // Entering list edit mode is reported as an edit on the page-list object, and onDoneClick
        // reports the matching save on the same object.
        uiTracker.trackInteract(
                action = Events.Action.EDIT,
                interactable = Events.ObjectType.PAGE_LIST,
                productArea = Events.ProductPage.PAGES,
                productPage = Events.ProductPage.PAGES
        )
    }

    fun onDoneClick() {
        uiTracker.trackInteract(
                action = Events.Action.SAVE,
                interactable = Events.ObjectType.PAGE_LIST,
                productArea = Events.ProductPage.PAGES,
                productPage = Events.ProductPage.PAGES
        )
    }

    fun onDeleteItemClick(contentType: TemplateItemType) {
        // The item's content type travels as objectTypeDetail; for example, deleting a blog item
        // sends action "delete", interactable "page-item" and TemplateItemType.BLOG.value.
        uiTracker.trackInteract(
                action = Events.Action.DELETE,
                interactable = Events.ObjectType.PAGE_ITEM,
                productArea = Events.ProductPage.PAGES,
                productPage = Events.ProductPage.PAGES,
                objectTypeDetail = contentType.value
        )
    }

    fun onMoveItemClick(contentType: TemplateItemType) {
        uiTracker.trackInteract(
                action = Events.Action.MOVE,
                interactable = Events.ObjectType.PAGE_ITEM,
                productArea = Events.ProductPage.PAGES,
                productPage = Events.ProductPage.PAGES,
                objectTypeDetail = contentType.value
        )
    }

    fun onExpandItemClick(contentType: TemplateItemType) {
        uiTracker.trackInteract(
                action = Events.Action.EXPAND,
                interactable = Events.ObjectType.PAGE_ITEM,
                productArea = Events.ProductPage.PAGES,
                productPage = Events.ProductPage.PAGES,
                objectTypeDetail = contentType.value
        )
    }

    fun onCollapseItemClick(contentType: TemplateItemType) {
        uiTracker.trackInteract(
                action = Events.Action.COLLAPSE,
                interactable = Events.ObjectType.PAGE_ITEM,
                productArea = Events.ProductPage.PAGES,
                productPage = Events.ProductPage.PAGES,
                objectTypeDetail = contentType.value
        )
    }

    fun onOpenItemClick(contentType: TemplateItemType) {
        uiTracker.trackInteract(
                action = Events.Action.OPEN,
                interactable = Events.ObjectType.PAGE_ITEM,
                productArea = Events.ProductPage.PAGES,
                productPage = Events.ProductPage.PAGES,
                objectTypeDetail = contentType.value
        )
    }

    fun onOpenItemSettingsClick(contentType: TemplateItemType) {
        // Shares the "open" action with onOpenItemClick. Only the interactable,
        // "page-item-settings" instead of "page-item", separates the two events.
        uiTracker.trackInteract(
                action = Events.Action.OPEN,
                interactable = Events.ObjectType.PAGE_ITEM_SETTINGS,
                productArea = Events.ProductPage.PAGES,
                productPage = Events.ProductPage.PAGES,
                objectTypeDetail = contentType.value
        )
    }

    fun onRecycleBinView() {
        // Same area as onView, but productPage is "recycle-bin", which keeps recycle bin events
        // apart from those of the main pages list.
        uiTracker.trackView(
                view = Events.ObjectType.SCREEN,
                productArea = Events.ProductPage.PAGES,
                productPage = Events.ProductPage.RECYCLE_BIN
        )
    }

    fun onRestoreRecycleBinItemClick() {
        uiTracker.trackInteract(
                action = Events.Action.RESTORE,
                interactable = Events.ObjectType.PAGES,
                productArea = Events.ProductPage.PAGES,
                productPage = Events.ProductPage.RECYCLE_BIN
        )
    }

    fun onEmptyRecycleBinConfirmClick() {
        // Reuses the "delete" action of onDeleteItemClick, but with interactable "pages", page
        // "recycle-bin" and no objectTypeDetail, so the event carries no per-item content type.
        uiTracker.trackInteract(
                action = Events.Action.DELETE,
                interactable = Events.ObjectType.PAGES,
                productArea = Events.ProductPage.PAGES,
                productPage = Events.ProductPage.RECYCLE_BIN
        )
    }

    fun onEventItemCreated() {
        // Creation events are reported from the collection manager page and take no argument. The
        // content type is fixed here: EVENTS in this method and BLOG in onBlogPostCreated.
        uiTracker.trackInteract(
                action = Events.Action.ADD,
                interactable = Events.ObjectType.PAGE_ITEM,
                productArea = Events.ProductPage.PAGES,
                productPage = Events.ProductPage.COLLECTION_MANAGER,
                objectTypeDetail = TemplateItemType.EVENTS.value
        )
    }

    fun onBlogPostCreated() {
        uiTracker.trackInteract(
                action = Events.Action.ADD,
                interactable = Events.ObjectType.PAGE_ITEM,
                productArea = Events.ProductPage.PAGES,
                productPage = Events.ProductPage.COLLECTION_MANAGER,
                objectTypeDetail = TemplateItemType.BLOG.value
        )
    }
}
