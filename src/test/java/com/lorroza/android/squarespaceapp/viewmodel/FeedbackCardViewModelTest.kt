package com.lorroza.android.squarespaceapp.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import com.lorroza.android.authstore.GeneralPrefs
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.commons.device.DeviceInfo
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.StandInAppParts
import com.lorroza.android.squarespaceapp.datamodel.FeedbackOption
import com.lorroza.android.squarespaceapp.external.ZendeskFactory
import com.lorroza.android.squarespaceapp.repository.FeedbackRepository
import com.lorroza.android.squarespaceapp.ui.activities.FeedbackActivity
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Home tab's feedback card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackCardViewModelTest {

    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    private val app = StandInAppParts(server, application)
    private val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val feedback = with(app) {
        FeedbackRepository(ZendeskFactory(application, ApplicationInfo(application), DeviceInfo(), userStore, authStore),
            GeneralPrefs(application.getSharedPreferences("general_store", Context.MODE_PRIVATE)))
    }
    private val card = with(app) {
        FeedbackCardViewModel(feedback, legacyEventLogger, productEventLogger, featureClient)
            .apply { routeObservable.subscribe { it.dispatchWith(router(screen)) } }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aPoorRatingOpensTheFeedbackFormAndAGoodOneRetiresTheCard() {
        feedback.requestFeedback()
        var shown: Boolean? = null
        feedback.observeShouldShowFeedback().subscribe { shown = it }
        assertEquals(true, shown)

        card.onButtonClicked(FeedbackOption.NEGATIVE)
        val form = shadowOf(application).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, form.component!!.className)
        assertEquals(true, shown)

        card.onButtonClicked(FeedbackOption.POSITIVE)
        assertEquals(false, shown)
    }

    @Test
    fun hidingTheCardRetiresIt() {
        feedback.requestFeedback()
        card.onMenuItemClick(R.id.action_hide)
        assertEquals(false, feedback.shouldShowFeedback())
    }
}
