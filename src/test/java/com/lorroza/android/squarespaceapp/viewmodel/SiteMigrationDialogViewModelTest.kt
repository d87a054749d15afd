/*
 * Checks the effects and state of the site-migration notice's view model as the cancel flow is
 * confirmed or fails, with a SiteMigrationClient talking to a BackendStandIn server. Effects are
 * collected into a list from the view model's own scope as soon as it is built. nextEffect then
 * takes them one at a time, oldest first, waiting until one is present.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.lorroza.android.squarespaceapp.StandInAppParts
import com.lorroza.android.squarespaceapp.external.SiteMigrationClient
import com.lorroza.stub.server.BackendStandIn
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The site-migration notice the main screen shows while a 7.1 migration preview is open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SiteMigrationDialogViewModelTest {

    private val server = BackendStandIn().start()
    private val app = StandInAppParts(server, RuntimeEnvironment.getApplication())
    /**
     * Buffer filled by the collector below and emptied by nextEffect, so each effect is checked
     * exactly once.
     */
    private val effects = mutableListOf<SiteMigrationDialogEffect>()
    private val notice = SiteMigrationDialogViewModel(SiteMigrationClient(app.apiClient, app.authStore))
        .apply { viewModelScope.launch { effect.collect { effects += it } } }

    @After
    fun tearDown() = server.stop()

    /**
     * removeFirstOrNull returns null while the buffer is empty, which keeps app.await polling.
     */
    private fun nextEffect() = app.await("the notice's next effect") { effects.removeFirstOrNull() }

    @Test
    fun cancellingTheMigrationAsksFirstThenEndsThePreviewOnTheSite() {
        // The preview entry exists so that the confirmed cancel has something to delete; the final
        // assertNull checks that it was removed.
        server.seed("my-site.sqsp.test", "/api/sevenonemigration/preview", "{}")
        // the site reports the migration cancelled once the preview is deleted
        server.seed("my-site.sqsp.test", "/api/sevenonemigration/status", """{"status":"CANCELLED"}""")
        notice.dispatchAction(SiteMigrationDialogAction.CancelMigrationClicked)
        assertEquals(SiteMigrationDialogEffect.ShowSiteMigrationCancelConfirmation, nextEffect())

        notice.dispatchAction(SiteMigrationDialogAction.CancelMigrationConfirmed)
        assertEquals(SiteMigrationDialogEffect.Dismiss, nextEffect())
        assertNull(server.stored("my-site.sqsp.test", "/api/sevenonemigration/preview"))
    }

    @Test
    fun aFailedCancelOffersTheNoticeAgain() {
        // Nothing is seeded, so the cancel request fails. The notice then raises the error effect
        // and keeps its state at Content rather than dismissing.
        notice.dispatchAction(SiteMigrationDialogAction.CancelMigrationConfirmed)
        assertEquals(SiteMigrationDialogEffect.ShowCancelMigrationErrorDialog, nextEffect())
        assertEquals(SiteMigrationDialogState.Content, notice.state.value)
    }
}
