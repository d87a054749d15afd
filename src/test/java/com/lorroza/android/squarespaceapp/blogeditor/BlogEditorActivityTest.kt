package com.lorroza.android.squarespaceapp.blogeditor

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.features.Feature
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.SignedInAppTest
import com.lorroza.android.squarespaceapp.internal.features.Features
import com.lorroza.android.squarespaceapp.isOnScreen
import com.lorroza.android.squarespaceapp.navigationButton
import com.lorroza.android.squarespaceapp.png
import com.lorroza.android.squarespaceapp.ui.activities.MainNavigationActivity
import com.lorroza.android.squarespaceapp.ui.webview.WebViewRteBridge
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.standInFeatureClient
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.io.File

/** The blog editor in the real app, opened as the blog manager opens it: "new post" with the blog, a post with its id too. */
class BlogEditorActivityTest : SignedInAppTest() {

    private val host = "my-site.sqsp.test"
    private val posts = "/api/2/content/blogs/b1/text-posts"

    /** A post as the back end gives it (the save's answer too), with one [block] (a text block). */
    private fun post(id: String, title: String?, block: String = """{"id":"blk1","type":2,"value":{"html":"<p>Asparagus</p>"}}""") =
        """{"id":"$id","collectionId":"b1","urlId":"$id","fullUrl":"/blog/$id","authorId":"m1",
        "title":${title?.let { "\"$it\"" }},"addedOn":1,"updatedOn":2,"workflowState":1,"commentCount":0,"body":{"layout":{"columns":12,
        "rows":[{"columns":[{"span":12,"blocks":[$block]}]}]}}}"""

    private val main by lazy { app.mainScreen() as MainNavigationActivity }

    private fun openEditor(postId: String? = null, ready: (Activity) -> Any?): Activity {
        main.router.startBlogEditorPostScreen("b1", postId)
        return app.launch(app.next(), "BlogEditorActivity", ready)
    }

    private var features: FeatureClient? = null

    /** Turns [feature] on as the app's feature console does (a served value is frozen once read); off again after the test. */
    private fun turnOn(feature: Feature<Boolean>) {
        features = standInFeatureClient(main.application, ApiClient(server.clientDepot(main.application).retrofitter), setOf(feature))
        features!!.overrideFeatureValue(feature, true).subscribeOn(Schedulers.io()).blockingAwait()
    }

    @After
    fun turnOff() {
        features?.clearAllFeatureValueOverrides()?.subscribeOn(Schedulers.io())?.blockingAwait()
    }

    private fun titleOf(editor: Activity) = editor.findViewById<EditText>(R.id.title)!!.takeIf { it.isShown }

    /** Types [title] into the post's title, then the done button (a check) and [item] of the menu it pops up. */
    private fun retitleAndSave(editor: Activity, title: String, item: Int) {
        titleOf(editor)!!.apply { requestFocus(); setText(title) }
        val toolbar = editor.findViewById<Toolbar>(R.id.toolbar)!!
        app.await("the done button") { toolbar.navigationIcon?.takeIf { shadowOf(it).createdFromResId == R.drawable.ic_check } }
        app.click(toolbar.navigationButton())
        // the done menu pops up in its own window
        val windows = Shadow.extract<ShadowWindowManagerImpl>(editor.windowManager)
        val label = editor.getString(item)
        val row = generateSequence(app.await("the done menu") { windows.views.firstNotNullOfOrNull { app.find(it, label) } }) { it.parent as? View }
            .first { it.parent is ListView }
        (row.parent as ListView).let { list -> list.performItemClick(row, list.getPositionForView(row), 0) }
    }

    @Test
    fun aNewPostIsWrittenAndSavedAsADraftAndTheEditorCloses() {
        // the back end answers a new post with the post it made
        server.seedPostAnswer(host, posts, post("p9", "Spring menu"))
        val editor = openEditor(ready = ::titleOf)
        retitleAndSave(editor, "Spring menu", R.string.menu_blogPostSaveAsDraft)
        app.await("the editor to close") { editor.isFinishing.takeIf { it } }
    }

    @Test
    fun aPostIsEditedAndSavedButOneWithoutATitleDoesNotOpen() {
        // a post the back end gives with no title: the editor shows its error, not the post
        server.seed(host, "$posts/p2", post("p2", null))
        val untitled = openEditor("p2") { it.findViewById<View>(R.id.errorState).takeIf { error -> error.isShown } }
        assertNotNull(app.find(untitled, untitled.getString(R.string.generic_error)))
        assertFalse(untitled.findViewById<View>(R.id.title).isShown)
        untitled.finish()

        server.seed(host, "$posts/p1", post("p1", "Spring menu"))
        server.seedPutAnswer(host, "$posts/p1", post("p1", "Spring menu 2024"))
        val editor = openEditor("p1") { titleOf(it)?.text?.toString()?.takeIf { title -> title == "Spring menu" } }
        retitleAndSave(editor, "Spring menu 2024", R.string.menu_blogPostSaveChanges)
        app.await("the editor to close") { editor.isFinishing.takeIf { it } }
        val saved = server.stored(host, "$posts/p1")!!
        assertTrue(saved, saved.contains("\"title\":\"Spring menu 2024\""))
    }

    @Test
    fun aPickedPictureInAnImageBlockIsAsWideAsTheScreenAtItsRatio() {
        // a post with an empty image block and an empty video block (video blocks on); each shows its add area. The user
        // taps the image's and adds an 800×600 picture (its upload fails here: the block keeps it)
        turnOn(Features.FOCUSED_BLOG_EDITOR_VIDEO_BLOCKS_ENABLED)
        server.seed(host, "$posts/p3", post("p3", "Harbor", """{"id":"blk1","type":5,"value":{}},{"id":"blk2","type":32,"value":{}}"""))
        val editor = openEditor("p3") { it.findViewById<View>(R.id.addVideoContainer)?.takeIf(View::isShown) }
        assertTrue("the video block's add area", editor.findViewById<View>(R.id.addVideoContainer).isOnScreen())
        val addImage = editor.findViewById<View>(R.id.addImageContainer)
        assertTrue("the image block's add area", addImage.isOnScreen())
        app.click(addImage)
        val picker = app.await("the image picker") { shadowOf(editor).nextStartedActivityForResult }
        val picture = File(app.application.cacheDir, "harbor.png").apply { writeBytes(png(800, 600)) }
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val image = app.await("the image block to show the picture") {
            editor.findViewById<RecyclerView>(R.id.blocksRecyclerView).findViewWithTag<View>("blk1")?.findViewById<ImageView>(R.id.image)?.takeIf(View::isShown)
        }
        app.await("the picture") { image.drawable?.takeIf { image.height > 0 } }
        app.screens.record(editor)
        val screenWidth = editor.resources.displayMetrics.widthPixels
        assertEquals(screenWidth, image.width)
        assertTrue("${image.height}", image.height <= screenWidth * 600 / 800 + 1)
    }

    @Test
    fun theAiWriterWritesIntoTheSelectedTextBlock() {
        server.seedPostAnswer("www.sqsp.test", "/api/1/mobile/experiments",
            """{"experiments":[{"name":"FocusedBlogEditorAIWriter","variant":"true","segmentName":"all","experimentType":"feature","status":"active"}]}""")
        server.seedPostAnswer(host, "/api/v1/ai-content-generator/text/generate", """{"responseId":"r1","text":"Asparagus is back."}""")
        val editor = openEditor { it.findViewById<RecyclerView>(R.id.blocksRecyclerView).findViewById<WebView>(R.id.webView) }
        val webView = editor.findViewById<RecyclerView>(R.id.blocksRecyclerView).findViewById<WebView>(R.id.webView)!!
        // the user taps into the text block: it takes the focus (Robolectric's web view has no size, so can't take it itself) and
        // its page reports the cursor there
        (webView as TextBlockWebView).onFocusChanged(true)
        (shadowOf(webView).getJavascriptInterface(WebViewRteBridge.INTERFACE_NAME) as WebViewRteBridge).onChange(
            """{"height":240,"selectedText":"","textCursor":{"top":0,"bottom":20},"state":{"viewFocused":true,"selectionType":"cursor","selectionPos":"end","itemStates":{}}}"""
        )
        val aiWriter = editor.getString(R.string.block_toolbar_button_ai_writer)
        val toolbar = editor.findViewById<RecyclerView>(R.id.blockToolbarRecyclerView)
        app.click(app.await("the AI writer button") { (0 until toolbar.childCount).map(toolbar::getChildAt).firstOrNull { it.contentDescription == aiWriter } })
        // its terms, accepted once
        app.await("the AI writer's terms") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        app.await("the AI writer's prompt") { editor.findViewById<EditText>(R.id.aiWriterToolbarPrompt).takeIf { it.isShown } }
            .setText("Write about our spring menu")
        app.click(app.await("the submit button") { editor.findViewById<View>(R.id.aiWriterSubmitButton).takeIf { it.isShown } })
        app.await("the written text in the block") { shadowOf(webView).lastEvaluatedJavascript?.takeIf { "Asparagus is back." in it } }
    }
}
