/*
 * Decides where content opens. An item always goes to the preview. A collection goes to folder
 * settings, the manager or the preview, depending on its type and mode. Each path drives the
 * injected routers together: opening the manager also points the preview at the same collection,
 * and every preview route first sends OpenPages to the manager.
 */
package com.lorroza.android.squarespaceapp.ui.router

import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.squarespaceapp.datamodel.ContentCapabilities
import com.lorroza.android.squarespaceapp.datamodel.editor.ContentMode
import com.lorroza.android.squarespaceapp.datamodel.editor.RouteableContent
import javax.inject.Inject

/**
 * A 'router' to delegate directing a user to the preview, the manager or folder settings based on a
 * TemplateItemType and various other state.
 */
class ContentRouter @Inject constructor(
    private val previewRouter: PreviewRouter,
    private val managerRouter: ManagerRouter,
    private val settingsRouter: SettingsRouter,
    private val contentCapabilities: ContentCapabilities
) {

    fun forContent(type: TemplateItemType,
                   collectionId: String,
                   itemId: String? = null,
                   mode: ContentMode) {

        // A non-null itemId alone picks the item path, whatever the type. For example, a FOLDER
        // type with an itemId still reaches the preview, not folder settings.
        if (itemId != null) {
            // item
            forContentItem(type, collectionId, itemId, mode)

        } else {
            // collection
            forContentCollection(type, collectionId, mode)
        }
    }

    /**
     * Shows the current content in the preview.
     */
    fun forCurrentContent(mode: ContentMode) {
        previewRouter.forCurrentContent(mode)
    }

    // region private delegates

    private fun forContentItem(type: TemplateItemType,
                               collectionId: String,
                               contentItemId: String,
                               mode: ContentMode) {

        // we don't open the manager on a content item
        forPreview(
            type = type,
            collectionId = collectionId,
            contentItemId = contentItemId,
            mode = mode)
    }

    private fun forContentCollection(type: TemplateItemType,
                                     collectionId: String,
                                     mode: ContentMode) {

        // Folder types are checked first, so they reach folder settings even if
        // contentCapabilities reports a manager for them.
        if (type.isFolderType()) {
            forFolderSettings(collectionId)

        } else if (type.hasManager() && !mode.isDemoPreview()) {
            forManager(type, collectionId, mode)

        } else {
            forPreview(
                type = type,
                collectionId = collectionId,
                mode = mode)
        }
    }

    private fun forFolderSettings(collectionId: String) {
        settingsRouter.forFolder(collectionId)
    }

    private fun forManager(type: TemplateItemType,
                           collectionId: String,
                           mode: ContentMode) {

        // we need to tell the preview directly what to show
        val route = RouteableContent(
            type = type,
            collectionId = collectionId,
            mode = mode
        )

        // Both routes are built from the same RouteableContent, so the manager and the preview
        // target the same type and collection.
        managerRouter.forOpen(route)
        // The preview always gets a default Preview mode here, whatever mode the manager was
        // opened with.
        previewRouter.forContent(route.copy(mode = ContentMode.Preview()))
    }

    private fun forPreview(type: TemplateItemType,
                           collectionId: String,
                           contentItemId: String? = null,
                           mode: ContentMode) {

        // OpenPages is emitted to manager observers before the preview receives the content, for
        // items and collections alike.
        managerRouter.forOpenPages()
        previewRouter.forContent(
            RouteableContent(
                type = type,
                collectionId = collectionId,
                itemId = contentItemId,
                mode = mode)
        )
    }

    private fun TemplateItemType.isFolderType(): Boolean {
        return this == TemplateItemType.FOLDER || this == TemplateItemType.FOLDERS
    }

    /**
     * True only for a Preview mode flagged as demo; every other mode counts as non-demo.
     */
    private fun ContentMode.isDemoPreview(): Boolean {
        return this is ContentMode.Preview && isDemo
    }

    /**
     * Defers to contentCapabilities, so which collection types have a manager is decided there,
     * not in this router.
     */
    private fun TemplateItemType.hasManager(): Boolean {
        return contentCapabilities.collectionHasManager(this)
    }

    // endregion
}
