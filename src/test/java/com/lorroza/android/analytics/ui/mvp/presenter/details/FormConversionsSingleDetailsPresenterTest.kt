/*
 * Checks that the single conversions screen, opened for one form from the form list, renders that
 * form out of the conversions overview. The test seeds the overview with two forms and pulls it
 * through the repository. It then builds the presenter with Params over an activity made from the
 * form intent for f-2. Finally it calls the presenter's protected convert by reflection with the
 * pulled data.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import android.app.Activity
import android.app.Application
import com.lorroza.android.analytics.AnalyticsStandIn
import com.lorroza.android.analytics.awaitOnMain
import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.ui.activities.ConversionsSingleDetailsActivity
import com.lorroza.android.analytics.ui.mvp.viewmodel.ConversionsSingleDetailsViewModel
import com.lorroza.android.analytics.ui.conversion.details.ButtonConversionsSingleDetailsConverter
import com.lorroza.android.analytics.ui.conversion.details.FormConversionsSingleDetailsConverter
import com.lorroza.android.analytics.ui.util.Params
import com.lorroza.android.resourcesresolver.StringResolver
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormConversionsSingleDetailsPresenterTest {

    /**
     * A fresh server for each test instance, stopped in tearDown.
     */
    private val server = BackendStandIn().start()
    private val analytics = AnalyticsStandIn(server)

    @After
    fun tearDown() = server.stop()

    @Test
    fun showsTheSubmissionsOfTheFormChosenFromTheFormList() {
        // Two forms, f-1 Contact us and f-2 Newsletter; the form totals' 9 engagements are the 7
        // and 2 of the two forms.
        server.seed(analytics.host, analytics.rangeQuery("/api/2/census/conversions/overview?granularity=2&devices=200"), """{
            "totals":{"buttonTotals":{"engagements":5,"uniqueViews":80,"conversionRate":0.06},"formTotals":{"engagements":9,"uniqueViews":120,"conversionRate":0.07}},
            "series":[],"buttons":[],
            "forms":[{"id":"f-1","metrics":{"engagements":7,"uniqueViews":100,"conversionRate":0.07},"path":"/contact","buttonText":"Send","formName":"Contact us","isOverlay":false},
                     {"id":"f-2","metrics":{"engagements":2,"uniqueViews":20,"conversionRate":0.1},"path":"/","buttonText":"Join","formName":"Newsletter","isOverlay":true}]}""")
        val conversions = analytics.conversionsRepository.pull().awaitOnMain()
        // The pull parses the nested totals: 9 is the form count, not the button count of 5.
        assertEquals(9, conversions.totals.formTotals.engagements)

        // the form list opens the single screen with the form's id; its presenter reads it from the intent
        val intent = ConversionsSingleDetailsActivity.getFormIntent(analytics.application, "f-2")
        // The activity is only built, not taken through its lifecycle; its intent, carrying f-2,
        // is what Params gives the presenter.
        val screen = Robolectric.buildActivity(Activity::class.java, intent).get()
        // Strings resolve from the application's real resources and are shared by both converters.
        val strings = StringResolver(analytics.application.resources)
        val presenter = FormConversionsSingleDetailsPresenter(
            analytics.conversionsRelay, FormConversionsSingleDetailsConverter(strings), ButtonConversionsSingleDetailsConverter(strings),
            Params(screen), analytics.productEventLogger
        )
        // what the presenter renders for fresh data (its convert step is protected)
        val viewModel = FormConversionsSingleDetailsPresenter::class.java
            .getDeclaredMethod("convert", Conversions::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(presenter, conversions, null) as ConversionsSingleDetailsViewModel
        // The first three items are f-2's name, path and button text, so the form is picked by the
        // id from the intent rather than being the first in the list.
        assertEquals(listOf("Newsletter", "/", "Join"), viewModel.items.take(3).map { it.value })
    }
}
