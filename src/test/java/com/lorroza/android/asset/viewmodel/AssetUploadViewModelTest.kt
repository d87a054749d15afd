package com.lorroza.android.asset.viewmodel

import android.app.Application
import android.net.Uri
import com.lorroza.android.asset.auth.MediaAuthStore
import com.lorroza.android.asset.conversion.AssetUploadConverter
import com.lorroza.android.asset.di.ExternalModule
import com.lorroza.android.asset.external.AssetDropClient
import com.lorroza.android.asset.external.MediaServiceApiClient
import com.lorroza.android.asset.external.MediaServiceAuthenticator
import com.lorroza.android.asset.model.AssetDropModels
import com.lorroza.android.asset.repository.MediaServiceRepository
import com.lorroza.android.asset.seedCompletedImageUpload
import com.lorroza.android.asset.seedRefusedImageUpload
import com.lorroza.android.asset.ui.renderable.AssetUploadState
import com.lorroza.android.asset.util.ImageProcessor
import com.lorroza.android.asset.util.MediaServiceUploader
import com.lorroza.android.authstore.di.StoreModule
import com.lorroza.android.gleap.GleapTracker
import com.lorroza.android.logger.AndroidLogger
import com.lorroza.android.profiler.network.tracker.NetworkMetricTracker
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.android.squarespaceapp.appProductEventLogger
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
import kotlinx.coroutines.Dispatchers
import okhttp3.Cache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssetUploadViewModelTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val server = BackendStandIn().start().also { StandInHost.route(it) }
    private val clientDepot = server.clientDepot(application).apply { signIn(server) }
    private val authStore = clientDepot.siteAuthStore(application)
    private val opEventLogger = silentOpEventLogger()

    // joined as the asset ExternalModule, the app's ExternalModule and the auth store module join them
    private val viewModel: AssetUploadViewModel = run {
        val apiClient = ApiClient(clientDepot.retrofitter)
        val appModule = com.lorroza.android.squarespaceapp.external.module.ExternalModule()
        lateinit var mediaClient: MediaServiceApiClient
        val baseBuilder = appModule.providesBaseBuilder(
            Cache(File(application.cacheDir, "http_cache"), 1024 * 1024),
            NetworkProfiler(CompositeMetricRecorder(NetworkMetricTracker(application, opEventLogger)))
        )
        val gson = com.lorroza.android.squarespaceapp.storage.module.StoreModule().providesGson()
        val mediaApi = ExternalModule.providesMediaApi(
            gson, ExternalModule.providesMediaServiceOkHttpClient(baseBuilder, MediaServiceAuthenticator(Lazy { mediaClient })), STAND_IN_ENV
        )
        val mediaAuthStore = MediaAuthStore(authStore)
        mediaClient = MediaServiceApiClient(mediaAuthStore, mediaApi, apiClient)
        val uploader = MediaServiceUploader(
            ImageProcessor(opEventLogger, AndroidLogger.Factory()),
            StoreModule().providesFileCacher(appModule.provideFileAccessProvider(application, opEventLogger), opEventLogger)
        )
        val events = ProductEventTracker(silentTracker(application), GleapTracker(standInFeatureClient(application, apiClient, emptySet()), AndroidLogger.Factory()))
        AssetUploadViewModel(
            AssetUploadConverter(uploader), MediaServiceRepository(mediaClient, authStore),
            ExternalModule.providesIoDispatcher(), ExternalModule.providesMainDispatcher(),
            appProductEventLogger(events),
            AssetDropClient(ExternalModule.providesAssetDropApi(authStore, apiClient), gson),
            mediaAuthStore
        )
    }

    @After
    fun tearDown() {
        StandInHost.unroute()
        server.stop()
    }

    /** A photo on the device, as the picker hands it over. */
    private fun photo(): Uri {
        val file = File(application.filesDir, "beach.png")
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file)
        return Uri.fromFile(file)
    }

    @Test
    fun uploadsAPickedPhotoIntoTheSitesLibraryAndReportsTheAssetDropJobCompleted() {
        server.seedCompletedImageUpload()
        viewModel.start(listOf(photo()), AssetDropModels.AssetDropJobContext("w1", "drop-1"))

        idleUntil(400) { viewModel.completeStateVisible.value == true }
        assertEquals(listOf(AssetUploadState.Success), viewModel.assetList.value!!.map { it.state })
        val report = server.stored("my-site.sqsp.test", "/api/asset-drop/v1/websites/w1/jobs/drop-1")!!
        assertTrue(report, report.contains("COMPLETED") && report.contains("job-1"))
    }

    @Test
    fun aJobTheLibraryFailsIsShownAsAnErrorAndCancellingReturnsToThePicker() {
        server.seedRefusedImageUpload()
        viewModel.start(listOf(photo()))

        idleUntil(400) { viewModel.assetList.value!!.single().state is AssetUploadState.Error }
        val item = viewModel.assetList.value!!.single()
        viewModel.displayErrorMessage(item)
        assertTrue(viewModel.error.value != null)
        assertEquals(AssetUploadState.Retry, item.state)

        viewModel.cancelAllUploads()
        idleUntil(400) { viewModel.shouldReturnToPicker.value == true && viewModel.assetList.value!!.isEmpty() }
    }
}
