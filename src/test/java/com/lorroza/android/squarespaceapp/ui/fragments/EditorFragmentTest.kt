package com.lorroza.android.squarespaceapp.ui.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.SignedInAppTest
import com.lorroza.android.squarespaceapp.datamodel.editor.RouteableContent
import com.lorroza.android.squarespaceapp.ui.activities.MainNavigationActivity
import com.lorroza.android.squarespaceapp.ui.webview.EditorBridge
import com.lorroza.reactnative.toolkit.arguments.ArgumentUtils
import org.junit.Assert.assertEquals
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
        main.router.startPreview().forContent(RouteableContent(TemplateItemType.PAGE, "c1"))
        app.await("the page to load") { shadowOf(page(main)).lastLoadedUrl }
        bridge(main).setAppEditorState(bridge(main).getBridgeId(),
            """{"promiseId":"p1","dirty":false,"isBlockMenuOpen":false,"isReady":true,"toolbarEnabled":true,"userInteractionEnabled":true}""")
        return main
    }

    private fun page(main: Activity) = main.findViewById<WebView>(R.id.editorWebView)!!

    /** The app's side of the page's editor, which the page's scripts call. */
    private fun bridge(main: Activity) = shadowOf(page(main)).getJavascriptInterface("SquarespaceApp") as EditorBridge

    @Test
    fun thePreviewsToolbarButtonsEditOpenThePagesSettingsAndShareIt() {
        val main = openPreview()
        val toolbar = main.findViewById<Toolbar>(R.id.toolbarPreview)!!
        val button = { id: Int -> app.await("the toolbar's button $id") { toolbar.findViewById<View>(id)?.takeIf { it.isShown } } }
        app.screens.record(main)

        button(R.id.action_edit).performClick()
        val script = app.await("the page asked to edit") { shadowOf(page(main)).lastEvaluatedJavascript }
        assertTrue(script, script.contains("requestEditing") && script.contains("\"isEditing\":true"))

        // what the Home tab started before (its promos) is not this button's
        shadowOf(app.application).clearNextStartedActivities()
        button(R.id.action_settings).performClick()
        app.launch(app.next(), "PageSettingsActivity")

        button(R.id.action_share).performClick()
        val chooser = app.next()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("http://my-site.sqsp.test/spring-menu", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun thePagesFileChooserOpensTheImagePickerAndThePickedImagesReachThePage() {
        val main = openPreview()
        var handed: List<Uri>? = null
        shadowOf(page(main)).webChromeClient!!.onShowFileChooser(page(main), { handed = it?.toList() }, null)
        val picker = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        assertEquals("image/*", picker.type)
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))

        val image = Uri.parse("content://media/external/images/media/7")
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().setData(image))
        assertEquals(listOf(image), app.await("the page's chooser to be answered") { handed })
    }
}
