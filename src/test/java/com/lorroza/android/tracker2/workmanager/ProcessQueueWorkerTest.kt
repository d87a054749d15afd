/*
 * Tracks one event into the Room-backed queue from TrackerInternalModule, then runs
 * ProcessQueueWorker twice against BackendStandIn. The first run is refused and must answer retry;
 * the second succeeds and must empty the queue. The OkHttp client reaches the server through an
 * HTTP proxy and adds a bearer token read from the mutable token variable on every request.
 * Changing that variable between the runs is what turns a refused upload into an accepted one.
 * Each run gets a new worker over the same queue, processor and error handler, and the handler
 * records only the messages passed to e.
 */
package com.lorroza.android.tracker2.workmanager

import android.app.Application
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.gson.Gson
import com.lorroza.android.tracker2.TrackerErrorHandler
import com.lorroza.android.tracker2.TrackerEventProcessor
import com.lorroza.android.tracker2.di.TrackerInternalModule
import com.lorroza.android.tracker2.queue.RoomTrackerImpl
import com.lorroza.android.tracker2.queue.TrackerQueueRepo
import com.lorroza.stub.server.BackendStandIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.UUID
import java.util.concurrent.Executors
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProcessQueueWorkerTest {

    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = server.stop()

    @Test
    fun uploadsQueuedEventsAndKeepsThemWhileTheUploadFails() = runBlocking {
        // joined as the app's TrackerInternalModule and TrackerLibModule join them
        val queue = withContext(Dispatchers.IO) {
            // Built here, and read again below, on Dispatchers.IO, so the database work stays off
            // the thread that runBlocking holds.
            TrackerInternalModule.providesQueue(TrackerInternalModule.providesQueueDao(TrackerInternalModule.providesTrackingDb(application)))
        }
        val errors = mutableListOf<String>()
        val errorHandler = object : TrackerErrorHandler {
            override fun d(msg: String) = Unit
            override fun e(error: Throwable, msg: String) {
                errors += msg
            }
        }
        // The interceptor captures the variable rather than its value, so the assignment further
        // down changes the header of every later request; "none" is not a token the server issued.
        var token = "none"
        val okClient = OkHttpClient.Builder()
            .proxy(Proxy(Proxy.Type.HTTP, InetSocketAddress(InetAddress.getLoopbackAddress(), server.port())))
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
            .build()
        val trackingUrl = "http://analytics.sqsp.test/api/v1/collect".toHttpUrl()
        // The client is handed over through a Provider that always returns the same okClient.
        val processor = TrackerInternalModule.providesProcessor(trackingUrl, errorHandler, Dispatchers.IO, Provider { okClient })
        val queuedIds = mutableListOf<Long>()
        val tracker = RoomTrackerImpl(
            provideQueueRepo = { queue },
            dispatcher = Dispatchers.IO,
            providesConverter = { TrackerInternalModule.providesConverter(Provider { Gson() }, null, Dispatchers.IO) },
            onNewEvent = { queuedIds += it }
        )
        tracker.track("schema", "user", "click", "button", "publish_clicked", "editor")
        // onNewEvent reports the id of each queued event, and one track call is expected to queue
        // exactly one.
        assertEquals(1, queuedIds.size)

        // the collector refuses the upload: the event stays queued and the work is retried
        assertEquals(ListenableWorker.Result.retry(), worker(queue, processor, errorHandler).doWork())
        assertEquals(listOf("Error processing tracking event"), errors)
        // The failed run leaves the event queued for the next attempt.
        assertEquals(1, withContext(Dispatchers.IO) { queue.getAll() }.size)

        // A token the server issued itself, which the second run's upload is expected to be
        // accepted with.
        token = server.issueToken()
        assertEquals(ListenableWorker.Result.success(), worker(queue, processor, errorHandler).doWork())
        assertTrue(server.stored("analytics.sqsp.test", "/api/v1/collect")!!.contains("publish_clicked"))
        assertTrue(withContext(Dispatchers.IO) { queue.getAll() }.isEmpty())
    }

    /**
     * Builds a fresh worker with a random id, empty input, no tags, two zero counts and new
     * single-thread executors. The progress and foreground updaters throw, so a worker that
     * reported progress or moved to the foreground would fail the test.
     */
    private fun worker(queue: TrackerQueueRepo, processor: TrackerEventProcessor, errorHandler: TrackerErrorHandler) =
        ProcessQueueWorker(
            application,
            WorkerParameters(
                UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
                Executors.newSingleThreadExecutor(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()),
                WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() }
            ),
            queue, processor, errorHandler
        )
}
