package com.lorroza.android.asset.viewmodel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.lorroza.android.asset.conversion.AssetRecordConverter
import com.lorroza.android.asset.di.ExternalModule
import com.lorroza.android.asset.auth.MediaAuthStore
import com.lorroza.android.asset.external.MediaServiceApiClient
import com.lorroza.android.asset.external.MediaServiceAuthenticator
import com.lorroza.android.asset.repository.MediaServiceRepository
import com.lorroza.android.asset.ui.renderable.AssetRecordRenderable
import com.lorroza.android.gleap.GleapTracker
import com.lorroza.android.logger.AndroidLogger
import com.lorroza.android.profiler.network.tracker.NetworkMetricTracker
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.android.squarespaceapp.appProductEventLogger
import com.lorroza.android.squarespaceapp.storage.module.StoreModule
import com.lorroza.android.tracking.product.ProductEventTracker
import com.lorroza.mobile.profiler.network.NetworkProfiler
import com.lorroza.mobile.profiler.network.metrics.CompositeMetricRecorder
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.STAND_IN_ENV
import com.lorroza.stub.server.StandInHost
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.idleUntil
import com.lorroza.stub.server.signIn
import com.lorroza.stub.server.silentOpEventLogger
import com.lorroza.stub.server.silentTracker
import com.lorroza.stub.server.siteAuthStore
import com.lorroza.stub.server.standInFeatureClient
import dagger.Lazy
import okhttp3.Cache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssetRecordsViewModelTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val server = BackendStandIn().start().also { StandInHost.route(it) }
    private val clientDepot = server.clientDepot(application).apply { signIn(server) }
    private val authStore = clientDepot.siteAuthStore(application)

    // joined as the asset ExternalModule and the app's ExternalModule join the media client
    private val viewModel: AssetRecordsViewModel = run {
        val apiClient = ApiClient(clientDepot.retrofitter)
        lateinit var mediaClient: MediaServiceApiClient
        val baseBuilder = com.lorroza.android.squarespaceapp.external.module.ExternalModule().providesBaseBuilder(
            Cache(File(application.cacheDir, "http_cache"), 1024 * 1024),
            NetworkProfiler(CompositeMetricRecorder(NetworkMetricTracker(application, silentOpEventLogger())))
        )
        val mediaApi = ExternalModule.providesMediaApi(
            StoreModule().providesGson(),
            ExternalModule.providesMediaServiceOkHttpClient(baseBuilder, MediaServiceAuthenticator(Lazy { mediaClient })),
            STAND_IN_ENV
        )
        mediaClient = MediaServiceApiClient(MediaAuthStore(authStore), mediaApi, apiClient)
        val events = ProductEventTracker(silentTracker(application), GleapTracker(standInFeatureClient(application, apiClient, emptySet()), AndroidLogger.Factory()))
        AssetRecordsViewModel(
            AssetRecordConverter(), MediaServiceRepository(mediaClient, authStore),
            appProductEventLogger(events),
            SavedStateHandle()
        )
    }

    @After
    fun tearDown() {
        StandInHost.unroute()
        server.stop()
    }

    /** The site's media library authorization, which the media service trades for its session. */
    private fun seedLibraryAuthorization() =
        server.seed("my-site.sqsp.test", "/api/media/auth/v1/library/authorization", """{"token":"${server.issueToken()}"}""")

    private fun seedPage(offset: Int, searchId: String?, ids: IntRange, total: Int) {
        val records = ids.joinToString(",") {
            """{"id":"a$it","assetType":"IMAGE","assetSource":"UPLOAD","assetUrl":"http://images.sqsp.test/a$it.jpg","logicalPath":"/a$it",
               "numericMetadata":{"originalHeight":600,"originalWidth":800}}"""
        }
        val query = "order=DESC&orderBy=CREATED_AT&assetTypes=IMAGE&assetSources=UPLOAD,FLICKR,SMUGMUG,DROPBOX,FIVEHUNDREDPX," +
            "REHOST,SQUARESPACE_APP,SQUARESPACE_APP_BULK&widths=300w&websiteId=w1&limit=30&offset=$offset" + (searchId?.let { "&searchId=$it" } ?: "")
        server.seed(
            "media.sqsp.test", "/api/v1/libraries/w1/assets?$query",
            """{"previous":"","next":"","total":$total,"searchId":"s-1","assetRecords":[$records]}"""
        )
    }

    private fun records() = viewModel.data.value!!.filterIsInstance<AssetRecordRenderable>()

    @Test
    fun opensTheSitesLibraryThroughTheMediaSessionPagesOnAndReturnsAtMostFivePicks() {
        seedLibraryAuthorization()
        seedPage(0, null, 1..30, total = 35)
        seedPage(30, "s-1", 31..35, total = 35)

        viewModel.start()
        idleUntil { records().size == 30 }
        viewModel.loadMore()
        idleUntil { records().size == 35 }
        assertEquals(false, viewModel.selectButtonEnabled.value)

        repeat(6) { index -> records()[index].onSelected() }
        assertNotNull(viewModel.displayMaxImagedSelectedToast.value)
        assertEquals(5, records().count { it.isItemSelected })
        assertEquals(true, viewModel.selectButtonEnabled.value)
        assertEquals((1..5).associate { "a$it" to "http://images.sqsp.test/a$it.jpg" }, viewModel.onFragmentResult())

        // a second tap on a picked image takes it back
        records().first { it.isItemSelected }.onSelected()
        assertEquals(4, viewModel.onFragmentResult().size)
    }

    @Test
    fun aRefusedMediaSessionShowsTheNoInternetViewAndAMissingLibraryTheEmptyView() {
        viewModel.start()
        idleUntil { viewModel.displayNoInternetView.value != null }
        assertNull(viewModel.displayEmptyView.value)

        seedLibraryAuthorization()
        viewModel.start()
        idleUntil { viewModel.displayEmptyView.value != null }
        assertTrue(records().isEmpty())
    }
}
