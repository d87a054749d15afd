/*
 * Drives the editor's toolbar, block menu sheet and rich-text toolbar view models from EditorParts
 * against a Robolectric WebView, and reads the scripts the bridge runs in the page through the
 * WebView's shadow. Page answers are fed back by calling the bridge's entry points (resolve,
 * setAppEditorState, setEditing, setToolbarVisibility) with the current bridge id. Tests alternate
 * between a toolbar action, nextScript to capture the script it sent, and resolve to settle that
 * script's promise before the next step. Navigation goes through the app router bound to screen,
 * and outgoing Activities are read from its shadow.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.webkit.WebView
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.lorroza.android.squarespaceapp.EditorParts
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.StandInAppParts
import com.lorroza.android.squarespaceapp.repository.UnsavedStateRepository
import com.lorroza.android.squarespaceapp.ui.AddBlock
import com.lorroza.android.squarespaceapp.ui.adapters.BlockMenuAdapter
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.EditorForm
import com.lorroza.android.squarespaceapi.model.MemberAccount
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The editor's toolbar actions on a page, through its view models and its bridge to the page as the editor fragment joins
 * them: what reaches the page (the bridge's scripts), what the page answers, and the screens the app's Router opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditorToolbarTest {

    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    private val app = StandInAppParts(server, application)
    private val webView = WebView(application)
    private val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * All three view models are given the same bridge, so scripts from any of them show up as the
     * WebView's last evaluated JavaScript; unsaved state is kept in the preferences database.
     */
    private val parts = EditorParts(app, webView, UnsavedStateRepository(app.databases.providesUnsavedStateDao(app.preferencesDatabase))).apply {
        editor.editor = bridge
        sheet.editor = bridge
        rte.editor = bridge
        editor.routeObservable.subscribe { it.dispatchWith(app.router(screen)) }
    }
    private val editor = parts.editor
    private val bridge = parts.bridge

    @After
    fun tearDown() = server.stop()

    /** The script the bridge last ran in the page, once it has run one since [before]. */
    private fun nextScript(before: String?) = app.await("the bridge's script") {
        shadowOf(webView).lastEvaluatedJavascript?.takeIf { it != before }
    }

    /** The page settles the promise of [script] with [response]. */
    private fun resolve(script: String, response: String = "{}") {
        // Takes the promiseId from the script's JSON; the !! fails the test if the script carries
        // none.
        val promiseId = Regex("\"promiseId\":\"([^\"]+)\"").find(script)!!.groupValues[1]
        // Answers through the bridge with its current id, wrapping response together with that
        // promiseId.
        bridge.resolve(bridge.getBridgeId(), """{"promiseId":"$promiseId","response":$response}""")
    }

    @Test
    fun sharesThePagesPublicAddress() {
        // the signed-in member and the site's home page, which the editor opens first
        app.authStore.setAccount(MemberAccount("m1", "ann@example.com", "Ann", null))
        server.seed("oauth.sqsp.test", "/api/3/mobile/websites", """{"results":[{"id":"w1","identifier":"my-site","title":"My site",
            "authenticUrl":"http://my-site.sqsp.test","createdOn":1,"lastLogin":2,"permissions":[],"roles":["1"],"status":"8","version":"7.1","type":"1"}]}""")
        app.seedSiteConfig("""{"title":"Home","urlId":"home","collectionId":"collection-home","collectionType":10,"enabled":true,"updatedOn":1,"typeName":"page"}""")
        editor.start()
        var page: String? = null
        editor.urlObservable.subscribe { page = it }
        // The share action needs a loaded page, so the test waits for the first URL.
        app.await("the page to load") { page }

        editor.onMenuItemPressed(R.id.action_share)
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", share.type)
        assertEquals("http://my-site.sqsp.test/home", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theViewportTogglesOnlyOnceThePageHasSwitched() {
        editor.onMenuItemPressed(R.id.action_toggle_viewport)
        // The first toggle asks the page to switch to desktop.
        val toDesktop = nextScript(null)
        assertTrue(toDesktop, toDesktop.contains("setViewport") && toDesktop.contains("\"mode\":\"desktop\""))
        resolve(toDesktop)
        // Idling the main looper lets the resolved promise be handled before the second toggle.
        // Without it, that toggle could still ask for desktop.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        editor.onMenuItemPressed(R.id.action_toggle_viewport)
        val toMobile = nextScript(toDesktop)
        assertTrue(toMobile, toMobile.contains("\"mode\":\"mobile\""))
    }

    @Test
    fun siteStylesAskThePageForTheStyleTrayWhichTheEditorThenShows() {
        var formShown: Boolean? = null
        editor.formVisibilityObservable.subscribe { formShown = it }
        val id = bridge.getBridgeId()
        // Reports the page as ready with the toolbar enabled; the bridge answers with a script,
        // captured as ready so the style request can be told apart from it.
        bridge.setAppEditorState(id, """{"promiseId":"p1","dirty":false,"isBlockMenuOpen":false,"isReady":true,"toolbarEnabled":true,"userInteractionEnabled":true}""")
        val ready = nextScript(null)
        editor.onMenuItemPressed(R.id.action_site_styles)
        val request = nextScript(ready)
        // Site styles ask the page to start editing with STYLE_SETTINGS; the tray is shown only
        // after the page answers through setEditing.
        assertTrue(request, request.contains("requestEditing") && request.contains("\"isEditing\":true") && request.contains("STYLE_SETTINGS"))
        resolve(request)

        // the page switches to editing its styles
        bridge.setEditing(id, """{"promiseId":"p2","isEditing":true,"mode":"styles"}""")
        app.await("the style tray") { formShown?.takeIf { it } }
        assertEquals(EditorForm.STYLE_SETTINGS, editor.editorFormPresented)
    }

    @Test
    fun theBlockMenuClearsThePagesFocusAndInsertsTheChosenBlockAndTheRteToolbarRelaysItsActions() {
        val sheet = parts.sheet.apply { start() }
        // A real adapter receives the sheet's block list so the test can bind its rows the way the
        // list does; the callback passed in always returns false.
        val menu = BlockMenuAdapter(application.resources) { _, _ -> false }
        sheet.blockRenderablesObservable.subscribe(menu::submitList)

        sheet.onMenuItemPressed(R.id.action_add)
        // Opening the add menu first clears the page's focus; the blocks appear only after that
        // script is resolved.
        val clearFocus = nextScript(null)
        assertTrue(clearFocus, clearFocus.contains("clearFocus"))
        resolve(clearFocus)
        // The wait ends when the menu holds one row per AddBlock value.
        app.await("the block menu's blocks") { menu.itemCount.takeIf { it == AddBlock.values().size } }

        // the menu's rows as the list shows them; the user picks the image block
        val list = FrameLayout(screen)
        // Each row is created and bound against a FrameLayout parent so its label and click target
        // exist as views.
        val rows = (0 until menu.itemCount).map { i ->
            menu.onCreateViewHolder(list, menu.getItemViewType(i)).also { menu.onBindViewHolder(it, i) }.itemView
        }
        val imageLabel = application.getString(AddBlock.IMAGE.label)
        // single fails unless exactly one row is labelled with the image block's string.
        rows.single { it.findViewById<TextView>(R.id.blockMenuLabel)!!.text.toString() == imageLabel }.findViewById<View>(R.id.blockItem)!!.performClick()
        val insert = nextScript(clearFocus)
        assertTrue(insert, insert.contains("insertBlock") && insert.contains("\"blockType\":\"IMAGE\""))

        // the rich-text toolbar shows when the page asks, and its buttons reach the page
        var toolbarShown: Boolean? = null
        parts.rte.visibilityObservable.subscribe { toolbarShown = it }
        // The page asks for the rich-text toolbar; visibilityObservable must then report true.
        bridge.setToolbarVisibility(bridge.getBridgeId(), """{"promiseId":"p3","isVisible":true}""")
        app.await("the rich-text toolbar") { toolbarShown?.takeIf { it } }
        // A bold press is relayed to the page as handleToolbarMessage with action bold.
        parts.rte.onPostMessage("bold", null)
        val bold = nextScript(insert)
        assertTrue(bold, bold.contains("handleToolbarMessage") && bold.contains("\"action\":\"bold\""))
    }
}
