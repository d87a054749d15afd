/*
 * Drives BlogAiWriterViewModel through its actions against a seeded test server and checks the
 * state and effects it emits. The view model is built from real collaborators taken from app. A
 * collector launched in its viewModelScope appends every effect to effects, and nextEffect drains
 * that list from the front. Each test dispatches ShowAiWriter first and waits for a Content state
 * before it sends a request action.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.lorroza.android.gleap.GleapTracker
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.resourcesresolver.StringResolver
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.StandInAppParts
import com.lorroza.android.squarespaceapp.ai.AiWriterProductEventLogger
import com.lorroza.android.squarespaceapp.ai.UserPromptCommand
import com.lorroza.android.squarespaceapp.conversion.AlertConverter
import com.lorroza.android.squarespaceapp.repository.AiContentGeneratorRepository
import com.lorroza.android.tracking.product.ProductEventTracker
import com.lorroza.mobile.logger.ConsoleLogger
import com.lorroza.stub.server.BackendStandIn
import kotlinx.coroutines.launch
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
class BlogAiWriterViewModelTest {

    /**
     * JUnit builds a new instance for each test, so each test gets a fresh server, which tearDown
     * stops again.
     */
    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    private val app = StandInAppParts(server, application).apply { userStore.siteTitle = "My site" }
    /**
     * Only the collector below adds to this list, and nextEffect removes from its front, so
     * effects are checked in the order they were emitted.
     */
    private val effects = mutableListOf<BlogAiWriterEffect>()
    private val writer = with(app) {
        val strings = StringResolver(application.resources)
        // The collector is launched as the view model is built, before any action is dispatched,
        // so no effect is missed.
        BlogAiWriterViewModel(
            AiWriterSuggestionFactory(strings), AiContentGeneratorRepository(appClient, authStore, userStore), AiWriterRequestHelper(),
            AiWriterProductEventLogger(ProductEventTracker(tracker, GleapTracker(featureClient, ConsoleLogger.Factory()))), AlertConverter(strings),
        ).apply { viewModelScope.launch { effect.collect { effects += it } } }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Polls until an effect is present, then removes and returns it; a test that expects no effect
     * checks effects directly instead.
     */
    private fun nextEffect() = app.await("the writer's next effect") { effects.removeFirstOrNull() }

    @Test
    fun shortensTheSelectedTextThroughTheSitesGenerator() {
        server.seedPostAnswer("my-site.sqsp.test", "/api/v1/ai-content-generator/text/generate", """{"responseId":"r1","text":"Asparagus is back."}""")
        writer.dispatchAction(BlogAiWriterAction.ShowAiWriter("Fresh asparagus is finally back on our spring menu.", BlockId("blk1"), "b1"))
        // Waits until the writer is shown with suggestions before one is selected.
        assertTrue(app.await("the suggestions") { (writer.state.value as? BlogAiWriterState.Content)?.suggestions?.isNotEmpty() })

        writer.dispatchAction(BlogAiWriterAction.SelectAiSuggestion("Shorten", UserPromptCommand.SHORTEN))
        // The effect carries the seeded answer's text unchanged.
        assertEquals(BlogAiWriterEffect.AiResponseText("Asparagus is back."), nextEffect())
        assertEquals(false, (writer.state.value as BlogAiWriterState.Content).isRequestInFlight)
    }

    @Test
    fun aFailedRequestShowsTheConnectionAlertAndABlankPromptSendsNothing() {
        writer.dispatchAction(BlogAiWriterAction.ShowAiWriter(null, BlockId("blk1"), "b1"))
        app.await("the writer") { writer.state.value as? BlogAiWriterState.Content }
        // The prompt holds only spaces; after the pause and the wait below, no effect may have
        // arrived.
        writer.dispatchAction(BlogAiWriterAction.SubmitAiRequest("   "))
        Thread.sleep(300)
        // Together with the sleep, this wait gives any request the blank prompt could have started
        // time to emit before effects is checked.
        app.await("the main thread") { Unit }
        assertTrue(effects.isEmpty())

        // With the server stopped the request cannot connect, and the view model reports that as a
        // ShowAlert titled with the no-connection string.
        server.stop()
        writer.dispatchAction(BlogAiWriterAction.SubmitAiRequest("Write about our spring menu"))
        val alert = nextEffect() as BlogAiWriterEffect.ShowAlert
        assertEquals(TextRenderable.StringRes(R.string.error_no_connection_label), alert.alertRenderable.title)
    }
}
