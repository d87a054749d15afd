/*
 * Exercises BlogEditorPostViewModel and BlogPostRepository against a seeded test server. The tests
 * cover creating, titling, saving and reopening a draft, keeping work in progress across a failed
 * save, sanitizing a fetched post, and moving a block inside a nested layout. viewModel builds a
 * fresh view model on each call from collaborators that share app's stores, so a second instance
 * sees what the first wrote to the repository, the server or the work-in-progress storage. Effects
 * are gathered only for instances passed through collectEffects, and nextEffect drains them in
 * order. State is read by polling state.value for a Content state.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import android.app.Application
import android.content.Context
import com.lorroza.android.asset.auth.MediaAuthStore
import com.lorroza.android.asset.conversion.AssetUploadConverter
import com.lorroza.android.asset.di.ExternalModule as AssetExternalModule
import com.lorroza.android.asset.external.MediaServiceApiClient
import com.lorroza.android.asset.repository.MediaServiceRepository
import com.lorroza.android.asset.util.ImageProcessor
import com.lorroza.android.asset.util.MediaServiceUploader
import com.lorroza.android.authstore.PreferenceAccessor
import com.lorroza.android.localization.CurrentLocaleProvider
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.localization.I18nEnabledProvider
import com.lorroza.android.resourcesresolver.StringResolver
import com.lorroza.android.authstore.di.StoreModule as AuthStoreModule
import com.lorroza.android.squarespaceapi.model.MemberAccount
import com.lorroza.android.squarespaceapp.StandInAppParts
import com.lorroza.android.squarespaceapp.ai.AiWriterProductEventLogger
import com.lorroza.android.squarespaceapp.conversion.AlertConverter
import com.lorroza.android.squarespaceapp.datamodel.editor.BlockType
import com.lorroza.android.squarespaceapp.repository.BlogPostRepository
import com.lorroza.android.squarespaceapp.storage.module.StoreModule
import com.lorroza.android.squarespaceapp.util.InternalStorageProvider
import com.lorroza.android.squarespaceapp.viewmodel.editor.RteEventToStateMapper
import com.lorroza.android.gleap.GleapTracker
import com.lorroza.android.tracking.product.ProductEventTracker
import com.lorroza.mobile.logger.ConsoleLogger
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.STAND_IN_ENV
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BlogEditorPostViewModelTest {

    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    private val app = StandInAppParts(server, application)
    /**
     * One Gson instance is shared by the settings, the media API and the work-in-progress storage
     * of every view model built here.
     */
    private val gson = StoreModule().providesGson()
    /**
     * Kept as a field so tests can read the saved or sanitized post straight from the repository,
     * outside any view model.
     */
    private val blogPostRepository = with(app) {
        BlogPostRepository(appClient, authStore, databases.providesBlogPostDao(cacheDatabase), siteConfigRepository)
    }

    private fun viewModel() = with(app) {
        // An account is stored on every call, before the settings and the view model are built
        // from the same authStore and userStore.
        authStore.setAccount(MemberAccount("m1", "ann@example.com", "Ann", null))
        // Settings live in the "editor" shared preferences, so they carry over between view models
        // built in the same test.
        val settings = BlogEditorSettings(PreferenceAccessor(application.getSharedPreferences("editor", Context.MODE_PRIVATE)), gson, featureClient, userStore)
        val toolbarButtons = BlockToolbarButtonFactory(featureClient)
        // The same MediaStateDataMap goes to the UI factory and to the view model, so both work on
        // one set of media states.
        val mediaStates = MediaStateDataMap()
        val blockFactory = BlogPostBlockFactory(BlogPostBlockIdFactory())
        val mediaApi = AssetExternalModule.providesMediaApi(gson, clientDepot.configuration.okClient, STAND_IN_ENV)
        val mediaRepository = MediaServiceRepository(MediaServiceApiClient(MediaAuthStore(authStore), mediaApi, apiClient), authStore)
        val uploader = MediaServiceUploader(ImageProcessor(opEventLogger, ConsoleLogger.Factory()),
            AuthStoreModule().providesFileCacher(external.provideFileAccessProvider(application, opEventLogger), opEventLogger))
        val productTracker = ProductEventTracker(tracker, GleapTracker(featureClient, ConsoleLogger.Factory()))
        BlogEditorPostViewModel(
            BlogPostUiFactory(blockFactory, mediaStates, featureClient), blockFactory, blogPostRepository, RteEventToStateMapper(toolbarButtons),
            mediaRepository, AlertConverter(StringResolver(application.resources)),
            BlogEditorWipStorageHelperImpl(InternalStorageProvider(application), gson), Dispatchers.IO,
            BlogPostMediaUploader(authStore, AssetUploadConverter(uploader), mediaRepository, uploader), siteConfigRepository,
            toolbarButtons, productEventLogger, GleapTracker(featureClient, ConsoleLogger.Factory()), BlogPostInMemoryStorageHelper(settings),
            AiWriterRequestHelper(), AiWriterProductEventLogger(productTracker), settings, mediaStates,
            AiWriterSupportUrlProvider(CurrentLocaleProvider(application, I18nEnabledProvider())), featureClient,
        )
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Polls until the state is Content and returns it; reading state.value once could see an
     * earlier state.
     */
    private fun BlogEditorPostViewModel.content() =
        app.await("the editor's post") { state.value as? BlogEditorPostState.Content }

    private val effects = mutableListOf<BlogEditorPostEffect>()

    /** The effects the editor's screen collects, as its fragment does on the main thread. */
    private fun BlogEditorPostViewModel.collectEffects() = apply { viewModelScope.launch { effect.collect { effects += it } } }

    /**
     * Removes and returns the oldest collected effect, waiting until one exists.
     */
    private fun nextEffect() = app.await("the editor's next effect") { effects.removeFirstOrNull() }

    @Test
    fun writesANewDraftSavesItAndReadsItBack() {
        app.seedSiteConfig()
        val postJson = """{"id":"p9","collectionId":"b1","urlId":"spring","fullUrl":"/blog/spring","authorId":"m1","title":"Spring menu",
            "addedOn":1,"updatedOn":2,"workflowState":4,"commentCount":0,"body":{"layout":{"columns":12,"rows":[{"columns":[{"span":12,
            "blocks":[{"id":"blk1","type":2,"value":{"html":"<p>Asparagus</p>"}}]}]}]}}}"""
        // The POST answer names the new post p9, which is the id the repository is asked for after
        // the save.
        server.seedPostAnswer("my-site.sqsp.test", "/api/2/content/blogs/b1/text-posts", postJson)

        val editor = viewModel().collectEffects()
        editor.dispatchAction(BlogEditorPostAction.CreateBlogPostDraft("b1"))
        // Waits for the draft's Content state, so the edits that follow apply to it.
        editor.content()
        editor.dispatchAction(BlogEditorPostAction.ModifyPostTitle("Spring menu"))
        editor.dispatchAction(BlogEditorPostAction.AddBlock(BlockType.HTML))
        // Adding a block is reported as an effect, and it must be consumed first so that the
        // save's effect is the next one read.
        assertTrue(nextEffect() is BlogEditorPostEffect.BlockAdded)
        assertEquals("Spring menu", editor.content().blogPost.title)

        editor.dispatchAction(BlogEditorPostAction.SaveDraft)
        // A successful save closes the editor. The repository lookup then finds the post under the
        // id p9 that the server assigned.
        assertEquals(BlogEditorPostEffect.CloseBlogEditor, nextEffect())
        assertEquals("Spring menu", blogPostRepository.getPost("b1", "p9").subscribeOn(Schedulers.io()).blockingGet().title)

        // read back: the server's copy opened for editing
        server.seed("my-site.sqsp.test", "/api/2/content/blogs/b1/text-posts/p9", postJson)
        // A second instance, built without collecting effects because only its state is checked.
        val reopened = viewModel()
        reopened.dispatchAction(BlogEditorPostAction.EditBlogPost("b1", "p9"))
        // The non-empty filter waits past any Content state whose title is still empty, until the
        // fetched post has loaded.
        assertEquals("Spring menu", app.await("the saved post") { (reopened.state.value as? BlogEditorPostState.Content)?.blogPost?.title?.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun aFailedSaveKeepsTheWorkInProgressWhichTheNextEditorResumes() {
        app.seedSiteConfig()
        val editor = viewModel().collectEffects()
        editor.dispatchAction(BlogEditorPostAction.CreateBlogPostDraft("b1"))
        editor.content()
        // The title is the one edit that must survive into the next editor.
        editor.dispatchAction(BlogEditorPostAction.ModifyPostTitle("Autumn menu"))
        // the work in progress is written once the edits pause
        Thread.sleep(3_000)

        // Stopping the server makes the save fail to connect, and the view model reports that as
        // an alert titled with the no-connection string.
        server.stop()
        editor.dispatchAction(BlogEditorPostAction.SaveDraft)
        val alert = nextEffect() as BlogEditorPostEffect.ShowAlert
        assertEquals(TextRenderable.StringRes(com.lorroza.android.squarespaceapp.R.string.error_no_connection_label), alert.alertRenderable.title)

        // A fresh instance that creates a draft in the same blog picks up the stored work in
        // progress instead of an empty draft, and marks it dirty.
        val resumed = viewModel()
        resumed.dispatchAction(BlogEditorPostAction.CreateBlogPostDraft("b1"))
        assertEquals("Autumn menu", app.await("the resumed post") { (resumed.state.value as? BlogEditorPostState.Content)?.blogPost?.title })
        assertTrue(resumed.content().blogPostDirtyState)
    }

    @Test
    fun anOpenedPostReachesTheEditorOnlySanitized() {
        // The served post has an empty list of rows.
        server.seed("my-site.sqsp.test", "/api/2/content/blogs/b1/text-posts/p9",
            """{"id":"p9","collectionId":"b1","title":"Spring menu","workflowState":4,"body":{"layout":{"columns":12,"rows":[]}}}""")
        // toList collects every emission of the flow on the IO dispatcher. The assertion below
        // therefore checks both that exactly one post is emitted and that its layout has one row.
        val posts = runBlocking(Dispatchers.IO) { blogPostRepository.getBlogEditorPost("b1", "p9").toList() }
        assertEquals(listOf(1), posts.map { it.body.layout.rows.size })
    }

    @Test
    fun movingABlockBesideOneNestedTwoRowsDeepKeepsTheBlock() {
        // column holds one line block, and nest wraps a column inside a single-row column, so two
        // nest calls put blk2 two row levels below the top rows.
        fun column(id: String) = BlogPostColumn(blocks = listOf(Block.Line(BlockId(id))))
        fun nest(inner: BlogPostColumn) = BlogPostColumn(rows = listOf(BlogPostRow(listOf(inner))))
        // blk1's next block sits in a column two row levels deep
        val layout = BlogPostLayout(rows = listOf(BlogPostRow(listOf(column("blk1"))), BlogPostRow(listOf(nest(nest(column("blk2")))))))
        val post = BlogEditorPost("b1", "p1", "Spring menu", BlogPostBody(layout = layout), WorkflowState.DRAFT)

        // Comparing the sets of ids checks that moving blk1 down drops neither blk1 nor the nested
        // blk2.
        assertEquals(setOf("blk1", "blk2"), post.moveBlockDown(BlockId("blk1")).getAllBlocks().map { it.id.value }.toSet())
    }
}
