/*
 * Exercises EditorFragment inside MainNavigationActivity, with the test playing the page's
 * JavaScript side. Each preview is started through the activity's router. The test then speaks as
 * the page by calling the EditorBridge registered on the web view, and reads the app's calls to
 * the page from the shadow's last evaluated script. Most steps come in pairs: an app action makes
 * the app run a script carrying a promiseId, and the test answers with resolve or a bridge call.
 * Every helper awaits its condition, because the app reacts asynchronously.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.SignedInAppTest
import com.lorroza.android.squarespaceapp.isOnScreen
import com.lorroza.android.squarespaceapp.linesShowWhole
import com.lorroza.android.squarespaceapp.navigationButton
import com.lorroza.android.squarespaceapp.datamodel.editor.RouteableContent
import com.lorroza.android.squarespaceapp.ui.AddBlock
import com.lorroza.android.squarespaceapp.ui.activities.MainNavigationActivity
import com.lorroza.android.squarespaceapp.ui.views.EditorRteToolbarView
import com.lorroza.android.squarespaceapp.ui.webview.EditorBridge
import com.lorroza.android.squarespaceapp.viewmodel.editor.EditorPreviewStatus
import com.lorroza.android.squarespaceapp.viewmodel.editor.EditorViewModel
import com.lorroza.reactnative.toolkit.arguments.ArgumentUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The page preview's editor on the main screen, opened as the page list and recents open it, with the page's editor answering. */
class EditorFragmentTest : SignedInAppTest() {

    init {
        // React Native's native maps need its native libraries, which the JVM host can't load (the settings form's props)
        ArgumentUtils.allowNativeDataStructures = false
    }

    /** The main screen with the page in its preview, once the page has loaded and its editor has reported itself ready. */
    private fun openPreview(): MainNavigationActivity {
        val main = app.mainScreen() as MainNavigationActivity
        // A PAGE item for collection c1 routes the preview to that page.
        main.router.startPreview().forContent(RouteableContent(TemplateItemType.PAGE, "c1"))
        // Waits until the web view has been asked to load a URL.
        app.await("the page to load") { shadowOf(page(main)).lastLoadedUrl }
        // Plays the page reporting itself ready, with isReady, toolbarEnabled and
        // userInteractionEnabled true, and passes the bridge's own id back with it.
        bridge(main).setAppEditorState(bridge(main).getBridgeId(),
            """{"promiseId":"p1","dirty":false,"isBlockMenuOpen":false,"isReady":true,"toolbarEnabled":true,"userInteractionEnabled":true}""")
        return main
    }

    /**
     * Looked up again on each call rather than held, so it always returns the editor's current web
     * view.
     */
    private fun page(main: Activity) = main.findViewById<WebView>(R.id.editorWebView)!!

    /** The app's side of the page's editor, which the page's scripts call. */
    private fun bridge(main: Activity) = shadowOf(page(main)).getJavascriptInterface("SquarespaceApp") as EditorBridge

    /** The preview toolbar's button [id], once it is shown. */
    private fun button(main: Activity, id: Int) = app.await("the toolbar's button $id") {
        // The button must be shown, not just present in the view tree, before it is returned for a
        // click.
        main.findViewById<Toolbar>(R.id.toolbarPreview)!!.findViewById<View>(id)?.takeIf { it.isShown }
    }

    /** The app's last script in the page, once it holds all of [parts]. */
    private fun script(main: Activity, vararg parts: String) = app.await("the page's script with ${parts.joinToString()}") {
        // The shadow keeps only the most recent script, so this succeeds only while the app's
        // latest call holds every part. A matching script that another one has already followed is
        // missed.
        shadowOf(page(main)).lastEvaluatedJavascript?.takeIf { script -> parts.all { it in script } }
    }

    /** The page settles the promise of [script]. */
    private fun resolve(main: Activity, script: String) = bridge(main).resolve(bridge(main).getBridgeId(),
        """{"promiseId":"${Regex("\"promiseId\":\"([^\"]+)\"").find(script)!!.groupValues[1]}","response":{}}""")

    /** [toolbar]'s Add, once shown: the page's focus cleared, the block menu peeks. */
    private fun openBlockMenu(main: Activity, toolbar: Toolbar): BottomSheetBehavior<View> {
        // Add may sit in the overflow, where it has no view, so it is awaited as a visible menu
        // item and fired through the menu.
        app.await("the toolbar's Add") { toolbar.menu.findItem(R.id.action_add)?.takeIf { it.isVisible } }
        toolbar.menu.performIdentifierAction(R.id.action_add, 0)
        // Add first makes the app call clearFocus in the page, and the test settles that call as
        // the page would before looking at the sheet.
        resolve(main, script(main, "clearFocus"))
        val menu = BottomSheetBehavior.from(main.findViewById<View>(R.id.blockMenuLayout)!!)
        // STATE_COLLAPSED is the sheet's peeking state.
        app.await("the block menu to open") { menu.state.takeIf { it == BottomSheetBehavior.STATE_COLLAPSED } }
        return menu
    }

    @Test
    fun thePreviewsToolbarButtonsEditAndDoneOpenThePagesSettingsAndShareIt() {
        val main = openPreview()
        app.screens.record(main)

        button(main, R.id.action_edit).performClick()
        // Edit makes the app ask the page to start editing, with isEditing true.
        script(main, "requestEditing", "\"isEditing\":true")
        // the page switches to editing; the edit toolbar's Done asks it back to the preview
        bridge(main).setEditing(bridge(main).getBridgeId(), """{"promiseId":"p2","isEditing":true}""")
        // Done is found by its content description among the edit toolbar's views, and there must
        // be exactly one match, which must also be shown.
        val done = app.await("the edit toolbar's Done") {
            ArrayList<View>().also { main.findViewById<Toolbar>(R.id.toolbarEdit)!!.findViewsWithText(it, main.getString(R.string.menu_opt_done), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
                .singleOrNull()?.takeIf { it.isShown }
        }
        app.screens.record(main)
        done.performClick()
        // Done makes the app ask the page to stop editing, and the page confirms, which returns
        // the editor to the preview toolbar.
        script(main, "requestEditing", "\"isEditing\":false")
        bridge(main).setEditing(bridge(main).getBridgeId(), """{"promiseId":"p3","isEditing":false}""")

        // what the Home tab started before (its promos) is not this button's
        shadowOf(app.application).clearNextStartedActivities()
        button(main, R.id.action_settings).performClick()
        app.launch(app.next(), "PageSettingsActivity")

        // Share goes through a chooser, and the wrapped send intent carries the page's address as
        // its text.
        button(main, R.id.action_share).performClick()
        val chooser = app.next()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("http://my-site.sqsp.test/spring-menu", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun thePagesFileChooserOpensTheImagePickerAndThePickedImagesReachThePage() {
        val main = openPreview()
        var handed: List<Uri>? = null
        // Calls the chrome client's file chooser as the page's file input would, with a callback
        // that records the Uris it is handed.
        shadowOf(page(main)).webChromeClient!!.onShowFileChooser(page(main), { handed = it?.toList() }, null)
        // The app must start an activity for result: a GET_CONTENT picker limited to images that
        // allows several to be picked.
        val picker = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        assertEquals("image/*", picker.type)
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))

        val image = Uri.parse("content://media/external/images/media/7")
        // A single image comes back in the result's data, and the page's callback must receive a
        // one-element list holding it.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().setData(image))
        assertEquals(listOf(image), app.await("the page's chooser to be answered") { handed })
    }

    @Test
    fun theDesktopViewButtonSwitchesTheViewportBothWays() {
        val main = openPreview()
        // The first tap switches the viewport to desktop and the second back to mobile. Each
        // setViewport script is resolved before the next tap.
        for (mode in listOf("desktop", "mobile")) {
            button(main, R.id.action_toggle_viewport).performClick()
            resolve(main, script(main, "setViewport", "\"mode\":\"$mode\""))
        }
    }

    @Test
    fun openingThePreviewOpensTheEditorAndItsToggleClosesIt() {
        val main = openPreview()
        // Reads the activity-scoped EditorViewModel to check the preview status before and after
        // the toggle.
        val editor = ViewModelProvider(main)[EditorViewModel::class.java]
        assertEquals(EditorPreviewStatus.OPEN, editor.previewStatus)
        // the toggle is the preview toolbar's navigation button
        val toolbar = main.findViewById<Toolbar>(R.id.toolbarPreview)!!
        toolbar.navigationButton().performClick()
        // The preview counts as closed once its placeholder is no longer shown.
        app.await("the preview to close") { (!main.findViewById<View>(R.id.previewPlaceholder)!!.isShown).takeIf { it } }
        assertEquals(EditorPreviewStatus.CLOSED, editor.previewStatus)
    }

    @Test
    fun thePagesTextToolbarShowsAtTheBottomAndPadsThePageAndHides() {
        val main = openPreview()
        val container = main.findViewById<View>(R.id.webviewContainer)!!
        // found by its class: React Native's root view drops its id when it starts
        val toolbar = (container.parent as ViewGroup).children.filterIsInstance<EditorRteToolbarView>().single()
        // the page edits a text block; the toolbar's own content is React Native's, which this host can't draw,
        // so its place and the page's room for it are what shows
        bridge(main).setToolbarVisibility(bridge(main).getBridgeId(), """{"promiseId":"t1","isVisible":true}""")
        // The app answers setToolbarVisibility by resolving promise t1 in the page.
        script(main, "window.app.resolve", "\"promiseId\":\"t1\"")
        app.await("the text toolbar to be laid out") { toolbar.takeIf { it.isShown && it.height > 0 } }
        // The toolbar's bottom equals its parent's height, so it sits flush with the bottom edge.
        assertEquals((toolbar.parent as View).height, toolbar.bottom)
        // The container is padded by exactly the toolbar's height, so the page's content isn't
        // hidden under it.
        assertEquals(toolbar.height, container.paddingBottom)
        app.screens.record(main)

        bridge(main).setToolbarVisibility(bridge(main).getBridgeId(), """{"promiseId":"t2","isVisible":false}""")
        script(main, "window.app.resolve", "\"promiseId\":\"t2\"")
        // Once hidden, the toolbar is no longer shown and the padding drops back to 0.
        assertFalse(toolbar.isShown)
        assertEquals(0, container.paddingBottom)
    }

    @Test
    fun thePreviewsAddressShowsWholeUnderThePageTitle() {
        val main = openPreview()
        val toolbar = main.findViewById<View>(R.id.toolbarPreview)!!
        // Finds the title and the address as TextViews inside the preview toolbar by their text.
        val (title, address) = listOf("Spring menu", "/spring-menu").map { app.await("the toolbar's $it") { app.find(toolbar, it) as TextView? } }
        app.screens.record(main)
        for (line in listOf(title, address)) assertTrue(line.text.toString(), line.linesShowWhole())
        // The address starts at or below the title's bottom, so the two lines don't overlap.
        assertTrue(address.top >= title.bottom)
    }

    @Test
    fun thePageLiesInItsContainerBelowTheToolbar() {
        val main = app.mainScreen() as MainNavigationActivity
        // the web view's engine renders the page, as it does on a device
        shadowOf(page(main)).performSuccessfulPageLoadClientCallbacks()
        // The load callbacks were already run above, so the page can show as soon as the preview
        // starts.
        main.router.startPreview().forContent(RouteableContent(TemplateItemType.PAGE, "c1"))
        app.await("the page to show") { page(main).takeIf { it.isShown } }
        app.screens.record(main)
        assertSame(main.findViewById<View>(R.id.webviewContainer), page(main).parent)
        // Screen coordinates are used because the toolbar and the page have different parents.
        val toolbar = IntArray(2).also { main.findViewById<View>(R.id.toolbarPreview)!!.getLocationOnScreen(it) }
        val top = IntArray(2).also { page(main).getLocationOnScreen(it) }
        // The page's top equals the toolbar's top plus its height, so the page begins right under
        // the toolbar with no gap or overlap.
        assertEquals(toolbar[1] + main.findViewById<View>(R.id.toolbarPreview)!!.height, top[1])
    }

    @Test
    fun theToolbarOverlayShowsWhenAskedToShow() {
        val main = app.mainScreen() as MainNavigationActivity
        // The main screen must hold exactly one EditorFragment.
        val editor = main.supportFragmentManager.fragments.filterIsInstance<EditorFragment>().single()
        // The listener is built on that fragment and invoked directly with true.
        ToolbarOverlayVisibilityListener(editor)(true)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.toolbarOverlay)!!.visibility)
    }

    @Test
    fun aPageThatFailsToLoadShowsTheError() {
        val main = app.mainScreen() as MainNavigationActivity
        main.router.startPreview().forContent(RouteableContent(TemplateItemType.PAGE, "c1"))
        // The failing request uses the URL the web view loaded, so the error is for the page's own
        // document.
        val url = app.await("the page to load") { shadowOf(page(main)).lastLoadedUrl }
        // the web view's engine reports the page's own request failing, as it does on a device
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            // Marked as the main frame, so this is the page failing, not one of its resources.
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Reports an HTTP 500 answer to that request.
        shadowOf(page(main)).webViewClient!!.onReceivedHttpError(page(main), request,
            WebResourceResponse("text/html", "utf-8", 500, "Server Error", emptyMap(), null))
        app.await("the error text") { app.find(main, main.getString(R.string.generic_error)) }
        app.screens.record(main)
    }

    @Test
    fun addOpensTheBlockMenuAndATappedBlockClosesItAndGoesIntoThePage() {
        // a 7.0 site's pages add blocks from the block menu
        app.seed(version = "7")
        val main = openPreview()
        val sheet = main.findViewById<View>(R.id.blockMenuLayout)!!
        // The block menu starts hidden before Add is tapped.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(sheet).state)
        // Add is in the toolbar's overflow
        val menu = openBlockMenu(main, main.findViewById(R.id.toolbarPreview)!!)
        // the peeking sheet shows the first row's tiles (three a row), each with its icon and label
        val blocks = main.findViewById<RecyclerView>(R.id.blockMenuRecyclerView)!!
        // Positions 0 to 2 make up the first row of three tiles.
        for (position in 0..2) {
            val tile = app.await("tile $position") { blocks.layoutManager!!.findViewByPosition(position) }
            val icon = app.await("the icon of tile $position") { tile.findViewById<ImageView>(R.id.blockMenuIcon)!!.takeIf { it.drawable != null } }
            // The icon and the label of each tile must lie on screen within the sheet's parent.
            assertTrue("tile $position", icon.isOnScreen(sheet.parent as View) && tile.findViewById<View>(R.id.blockMenuLabel)!!.isOnScreen(sheet.parent as View))
        }
        app.screens.record(main)
        // expanded, it shows every block
        menu.state = BottomSheetBehavior.STATE_EXPANDED
        app.await("the block menu to expand") { menu.state.takeIf { it == BottomSheetBehavior.STATE_EXPANDED } }
        // Once expanded, every item of the adapter must be laid out and on screen.
        for (position in 0 until blocks.adapter!!.itemCount) {
            assertTrue("block $position", app.await("block $position") { blocks.layoutManager!!.findViewByPosition(position) }.isOnScreen(sheet.parent as View))
        }

        // Tapping the Image block's label makes the app ask the page to insert an IMAGE block, and
        // then the menu hides.
        app.click(app.find(main, main.getString(AddBlock.IMAGE.label))!!)
        script(main, "insertBlock", "\"blockType\":\"IMAGE\"")
        app.await("the block menu to close") { menu.state.takeIf { it == BottomSheetBehavior.STATE_HIDDEN } }
    }

    @Test
    fun backInEditModeClosesTheBlockMenuThenTheBlockEditorBeforeLeavingEditMode() {
        // a 7.0 site's pages add blocks from the block menu
        app.seed(version = "7")
        val main = openPreview()
        button(main, R.id.action_edit).performClick()
        script(main, "requestEditing", "\"isEditing\":true")
        bridge(main).setEditing(bridge(main).getBridgeId(), """{"promiseId":"p2","isEditing":true}""")
        val toolbar = main.findViewById<Toolbar>(R.id.toolbarEdit)!!
        val back = { @Suppress("DEPRECATION") main.onBackPressed() }
        // Still editing means the edit toolbar is shown and the app's last script is not a
        // requestEditing call, so back didn't leave edit mode.
        val stillEditing = { assertTrue(toolbar.isShown && "requestEditing" !in shadowOf(page(main)).lastEvaluatedJavascript!!) }

        val menu = openBlockMenu(main, toolbar)
        // The first back only closes the block menu.
        back()
        app.await("the block menu to close") { menu.state.takeIf { it == BottomSheetBehavior.STATE_HIDDEN } }
        stillEditing()

        // the page opens a block's editor
        bridge(main).presentForm(bridge(main).getBridgeId(), """{"promiseId":"p3"}""")
        // The block editor opens in the navigationController sheet; any state but hidden counts as
        // open.
        val sheet = BottomSheetBehavior.from(main.findViewById<View>(R.id.navigationController)!!)
        app.await("the block editor to open") { sheet.state.takeIf { it != BottomSheetBehavior.STATE_HIDDEN } }
        app.screens.record(main)
        // The second back dismisses the block editor, which the app reports to the page as
        // formDismissed, answered here.
        back()
        resolve(main, script(main, "formDismissed"))
        app.await("the block editor to close") { sheet.state.takeIf { it == BottomSheetBehavior.STATE_HIDDEN } }
        stillEditing()

        // Only the third back, with nothing left open, asks the page to stop editing.
        back()
        script(main, "requestEditing", "\"isEditing\":false")
    }
}
