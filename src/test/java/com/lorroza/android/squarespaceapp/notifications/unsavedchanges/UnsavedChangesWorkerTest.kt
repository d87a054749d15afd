package com.lorroza.android.squarespaceapp.notifications.unsavedchanges

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.lorroza.android.authstore.GeneralPrefs
import com.lorroza.android.mobileweb.util.MobileWebPagesChecker
import com.lorroza.android.squarespaceapi.model.MemberAccount
import com.lorroza.android.squarespaceapp.StandInAppParts
import com.lorroza.android.squarespaceapp.repository.NotificationSettingsRepository
import com.lorroza.android.squarespaceapp.ui.activities.StartupActivity
import com.lorroza.stub.server.BackendStandIn
import dagger.internal.InstanceFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnsavedChangesWorkerTest {

    /**
     * Started when the instance is built; tearDown stops it.
     */
    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    private val app = StandInAppParts(server, application).apply {
        // The account is set before the pages checker and manager below are built, so they and the
        // worker act for a signed-in member.
        authStore.setAccount(MemberAccount("m1", "ann@example.com", "Ann", null))
    }
    private val pagesChecker = MobileWebPagesChecker(app.userStore, false, false)
    // the worker as HiltWorkerFactory makes it: through its generated assisted factory
    private val workerFactory = object : WorkerFactory() {
        // InstanceFactory wraps the existing objects as providers, so the worker shares the auth
        // store, event logger and pages checker that the manager uses.
        val assisted = UnsavedChangesWorker_AssistedFactory_Impl.create(UnsavedChangesWorker_Factory.create(
            InstanceFactory.create(app.authStore), InstanceFactory.create(app.productEventLogger), InstanceFactory.create(pagesChecker)
        )).get()
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
            if (workerClassName == UnsavedChangesWorker::class.java.name) assisted.create(appContext, workerParameters) else null
    }
    private val workManager = app.workManager()
    private val settings = NotificationSettingsRepository(GeneralPrefs(application.getSharedPreferences("general_store", Context.MODE_PRIVATE)))
    private val manager = UnsavedChangesNotificationManager(app.authStore, workManager, settings,
        app.commonSchedulers, pagesChecker)
    private val notifications = shadowOf(application.getSystemService(NotificationManager::class.java))

    @After
    fun tearDown() = server.stop()

    /**
     * Cancelled or finished work keeps its record under the tag. Filtering on ENQUEUED is what
     * lets this list become empty after cancelAllNotifications.
     */
    private fun queued() = workManager.getWorkInfosByTag("request_unsaved_changes").get().filter { it.state == WorkInfo.State.ENQUEUED }

    @Test
    fun leavingUnsavedChangesQueuesAReminderForThatAccountAndSiteOnly() {
        // switched off: nothing is queued
        settings.unsavedChangesEnabled = false
        manager.enqueueNotifications()
        // When nothing is expected there is nothing to wait for, so a fixed pause stands in. The
        // empty check only proves that nothing was queued within 500 ms.
        Thread.sleep(500)
        assertTrue(queued().isEmpty())

        settings.unsavedChangesEnabled = true
        manager.enqueueNotifications()
        // await polls until the block returns non-null. single() fails if more than one reminder
        // was queued.
        val work = app.await("the reminder to be queued") { queued().takeIf { it.isNotEmpty() } }.single()

        // doWork is called directly on the test thread, so WorkManager itself neither runs the
        // work nor records its result.
        assertEquals(ListenableWorker.Result.success(), runWorker(work))
        val reminder = notifications.allNotifications.single()
        assertEquals(application.getString(com.lorroza.android.squarespaceapp.R.string.unsaved_changes_notification_title),
            reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // Tapping the reminder must start StartupActivity, read from the PendingIntent's saved
        // intent.
        assertEquals(StartupActivity::class.java.name, shadowOf(reminder.contentIntent).savedIntent.component!!.className)

        // back in the app: the queued reminders are cancelled
        manager.cancelAllNotifications()
        assertTrue(app.await("the cancel") { queued().takeIf { it.isEmpty() } }.isEmpty())
        // The cancelled work keeps its id in WorkManager, now in state CANCELLED.
        assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfoById(work.id).get()!!.state)

        // a reminder queued for one site does not notify once another site is current
        manager.enqueueNotifications()
        val other = app.await("the reminder to be queued") { queued().takeIf { it.isNotEmpty() } }.single()
        // The current site changes to w2 after the reminder was queued, so the worker runs for a
        // site other than the one it was queued under.
        app.authStore.setCurrentSite(com.lorroza.android.authstore.SitePreferencesId("w2", "shop"))
        assertEquals(ListenableWorker.Result.success(), runWorker(other))
        // The count stays at 1, the first reminder only: the worker reports success but posts
        // nothing for the other site.
        assertEquals(1, notifications.allNotifications.size)
    }

    /** Runs the queued reminder as WorkManager does when its time comes: its worker, with the input it was queued with. */
    private fun runWorker(work: WorkInfo): ListenableWorker.Result =
        (workerFactory.createWorkerWithDefaultFallback(application, UnsavedChangesWorker::class.java.name, parameters(work.id, queuedInput(work)))
            as UnsavedChangesWorker).doWork()

    /**
     * Reads the WorkSpec on its own thread, since Room rejects queries on the main thread unless
     * allowed, and Robolectric tests run on the main thread.
     */
    private fun queuedInput(work: WorkInfo) = java.util.concurrent.Executors.newSingleThreadExecutor().submit<androidx.work.Data> {
        androidx.work.impl.WorkManagerImpl.getInstance(application).workDatabase.workSpecDao().getWorkSpec(work.id.toString())!!.input
    }.get()

    /**
     * Run attempt and generation are 0 and there are no tags. The progress and foreground updaters
     * throw, so a worker that reports progress or asks to run in the foreground fails the test.
     */
    private fun parameters(id: java.util.UUID, input: androidx.work.Data) = WorkerParameters(
        id, input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
        java.util.concurrent.Executors.newSingleThreadExecutor(),
        androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(java.util.concurrent.Executors.newSingleThreadExecutor()),
        workerFactory, { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() }
    )
}
