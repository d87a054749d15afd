/*
 * Exercises how the startup view model handles a shared-image notification. When signed in, the
 * shared files are copied and handed to the main screen; when signed out, a sign-in prompt is
 * shown. The view model is built from StandInAppParts with the app's file cacher, notification
 * settings over the general_store preferences, and the payouts feature and client, and its routes
 * go through the app router bound to a Robolectric Activity. photo is a three-byte file in the
 * app's files directory, shared by each test through Uri.fromFile.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import com.lorroza.android.authstore.GeneralPrefs
import com.lorroza.android.payments.api.PaymentsClient
import com.lorroza.android.squarespaceapi.model.MemberAccount
import com.lorroza.android.squarespaceapp.StandInAppParts
import com.lorroza.android.squarespaceapp.business.PaymentsPayoutsFeature
import com.lorroza.android.squarespaceapp.repository.NotificationSettingsRepository
import com.lorroza.android.squarespaceapp.ui.activities.ImportImagePushNotification
import com.lorroza.android.squarespaceapp.ui.activities.MainNavigationActivity
import com.lorroza.android.squarespaceapp.ui.activities.OnboardingActivity
import com.lorroza.android.squarespaceapp.ui.activities.getPushNotificationContext
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable
import com.lorroza.android.squarespaceapp.util.NotificationsEnabledProvider
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Images shared into the app (ACTION_SEND / SEND_MULTIPLE), as the launcher hands them to its view model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartupShareViewModelTest {

    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    private val app = StandInAppParts(server, application)
    private val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Routes are dispatched through router(screen), so the Activity each test expects is recorded
     * as started on the application.
     */
    private val viewModel = with(app) {
        StartupViewModel(
            authStore, siteConfigRepository, commonSchedulers, opEventLogger,
            NotificationSettingsRepository(GeneralPrefs(application.getSharedPreferences("general_store", Context.MODE_PRIVATE))),
            productEventLogger, NotificationsEnabledProvider(application),
            external.provideFileCacher(external.provideFileAccessProvider(application, opEventLogger), opEventLogger),
            PaymentsPayoutsFeature(featureClient), PaymentsClient(authStore, apiClient),
        ).apply { routeObservable.subscribe { it.dispatchWith(router(screen)) } }
    }
    /**
     * Three known bytes let the test compare the cached copy's content with the original.
     */
    private val photo = File(application.filesDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }

    @After
    fun tearDown() = server.stop()

    @Test
    fun sharedImagesAreCachedAndHandedToTheMainScreen() {
        // A signed-in account and a seeded site config let start proceed to the main screen
        // instead of the sign-in prompt.
        app.authStore.setAccount(MemberAccount("m1", "ann@example.com", "Ann", null))
        app.seedSiteConfig()
        viewModel.start(ImportImagePushNotification(listOf(Uri.fromFile(photo))))

        val main = app.await("the main screen") { shadowOf(application).nextStartedActivity }
        assertEquals(MainNavigationActivity::class.java.name, main.component!!.className)
        // The main screen's intent carries the notification context. single() fails unless it
        // holds exactly one image.
        val cached = (main.getPushNotificationContext() as ImportImagePushNotification).imageUris.single()
        // The handed-over URI must differ from the shared one, while its file must hold the same
        // 1, 2, 3 bytes, so the image has been copied rather than passed through.
        assertNotEquals(Uri.fromFile(photo), cached)
        assertEquals(listOf<Byte>(1, 2, 3), File(cached.path!!).readBytes().toList())
    }

    @Test
    fun sharingWhileSignedOutAsksToSignInFirst() {
        var alert: AlertRenderable? = null
        viewModel.alertObservable.subscribe { alert = it }
        // No account is set, so start raises an alert rather than a route.
        viewModel.start(ImportImagePushNotification(listOf(Uri.fromFile(photo))))

        // Only a Horizontal alert ends the wait; its positive button is expected to open
        // OnboardingActivity.
        val signIn = app.await("the sign-in prompt") { alert as? AlertRenderable.Horizontal }
        signIn.positiveButton!!.onPressed()
        assertEquals(OnboardingActivity::class.java.name, shadowOf(application).nextStartedActivity.component!!.className)
    }
}
