package com.lorroza.android.squarespaceapp.viewmodel.editor.behavior

import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.mvvm.routing.RoutePublisher
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.squarespaceapp.datamodel.AccountPermission
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.PageEditorEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Navigation is exposed as a stream of routes for a Router through RoutePublisher.
 */
interface Behavior: RoutePublisher<Router> {

    /**
     * get() yields one current value, while observe() keeps reporting later URL changes.
     */
    interface UrlLoader {

        // Fetch the most recent URL representing the currently loaded content.
        fun get(): Single<ContentUrls>

        // Observe changes to the URL of the currently loaded content.
        fun observe(): Observable<ContentUrls>
    }

    /**
     * None stands for content with no URL to show; Rendered carries both the internal and external
     * forms.
     */
    sealed class ContentUrls {
        data class Rendered(val internalUrl: String, val externalUrl: String) : ContentUrls()
        object None : ContentUrls()
    }

    val initialCollectionId: String

    // The CONTENT PATH component of the external URL for the content.
    // Do NOT include any preceding or following "/" characters.
    val slug: String

    // The title text for display on the UI.
    val title: String?

    // The type of content/page data that this behavior is attached to.
    val contentType: TemplateItemType

    // Defines the logic for fetching this content type's URL.
    val loader: UrlLoader

    // Content manager interface.
    val hasManager: Boolean
        get() = false

    // Take some action to launch content manager, if hasManager is true.
    fun launchManager() {}

    // Defines if both an edit button should be displayed.
    val shouldDisplayEdit: Boolean
        get() = true

    // Defines whether this page supports the Add Block control in Launch
    val shouldDisplayAddBlock: Boolean
        get() = true

    // Defines whether the editor container should close after the user deletes this content.
    val shouldCloseOnDelete: Boolean
        get() = true

    /**
     * Off by default; a behavior opts in to focused editing by overriding this.
     */
    val supportsFocusedEdit: Boolean
        get() = false

    // Defines if the given page event name is supported by this behavior.
    fun isPageEventSupported(event: PageEditorEvent.EventName) = true

    // Defines if this page supports the Unified Mode in Launch
    val supportsUnifiedMode: Boolean
        get() = false

    // Default to non demo content
    val isDemo: Boolean
        get() = false

    // Whether this content exists on the server.
    val isNewPage: Boolean
        get() = false

    // Whether the user intends for the content to be edited.
    var startInEditMode: Boolean

    // Whether or not Rosetta's preview hint should be displayed
    // If not null, it will be look up a localized string by "key" and displayed in Rosetta
    // as an info banner.
    val previewHint: TextRenderable?
        get() = null

    // Return unsaved state to the behavior.
    fun updateUnsavedState(isDirty: Boolean)

    // Provide appropriate alert content when the user tries to do something unsupported.
    // If isPageEventSupported() returns false for an event,
    // this alert will be displayed to the user when they attempt to trigger the corresponding menu item.
    fun getUnsupportedPageEventAlert(event: PageEditorEvent.EventName): AlertRenderable {
        // The default throws, so any behavior whose isPageEventSupported can return false must
        // also override this, or showing the alert crashes.
        throw NotImplementedError("getUnsupportedPageEventAlert() must be implemented if isPageEventSupported() can return false.")
    }

    // Take any desired action(s) when the given page event is triggered.
    // Returns true if handled, otherwise false.
    fun onPageEditorEvent(event: PageEditorEvent.EventName): Boolean {
        // False by default: no event is handled here unless a behavior overrides this.
        return false
    }

    // Perform any custom work necessary prior to saving content.
    fun onSaveContent(): Completable = Completable.complete()

    // Remove the content in an implementation-specific way.
    fun removeContent(): Completable = Completable.complete()

    // A specific instance of a collection item has to be created for a collection of the appropriate type
    fun onCreateCollectionItem(collectionId: String): Completable {
        // The default fails through the returned Completable rather than throwing, so callers see
        // the error in their subscription.
        return Completable.error(UnsupportedOperationException("This behavior has not implemented content item creation"))
    }

    // Since a demo site will have demo pages, there needs to be a way to convert the
    // non-existent location of the demo page to a real location when it gets saved
    //
    // This could potentially be handled in one of two ways:
    // 1: Change the slug of this behavior, and all references to this behavior (ie: in the titlebar)
    // 2: Have the behavior remember the slug of the template, and save the template to the location
    //    of this behavior's slug parameter
    fun convertDemoCollection(startInEditMode: Boolean = false): Single<Behavior> {
        // The default signals failure through the Single rather than throwing, so callers receive
        // it in onError.
        return Single.error(UnsupportedOperationException("Demo conversion is not implemented"))
    }

    // Return whether site editing permission indicates whether the Settings control
    // should be displayed in Launch.
    fun shouldDisplaySettings(permission: AccountPermission): Boolean {
        // Only full-access accounts see Settings by default; every other permission value hides
        // it.
        return permission == AccountPermission.FULL_ACCESS
    }

    // Return whether site editing permission indicates whether the Site Styles control
    // should be displayed in Launch.
    fun shouldDisplaySiteStyles(permission: AccountPermission): Boolean {
        // Site Styles stay hidden for every permission unless a behavior overrides this.
        return false
    }

    // Show the content's settings dialog upon entering the editor.
    fun launchSettings() {}
}
