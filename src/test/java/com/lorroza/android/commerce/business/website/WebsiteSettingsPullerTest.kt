/*
 * Checks three site reads against seeded server answers. WebsiteSettingsPuller copies the store's
 * currency and measurement standard into prefs. WebsiteBetaFlagsRepositoryImpl reports whether the
 * nested categories flag is among the site's beta flags. FeatureRepository stores the enabled
 * features so that getFeatures returns them. updateSiteSettings is called directly and has written
 * prefs by the time it returns, while the other two reads are Rx calls that are blocked on.
 */
package com.lorroza.android.commerce.business.website

import android.app.Application
import com.lorroza.android.commerce.business.features.FeatureRepository
import com.lorroza.android.commerce.di.module.CommerceStandIn
import com.lorroza.android.commerce.external.api.features.FeaturesApiClient
import com.lorroza.android.commerce.external.api.website.WebsiteBetaFlagsApiClient
import com.lorroza.android.commerce.external.api.website.WebsiteBetaFlagsRepoConverter
import com.lorroza.android.commerce.external.api.website.WebsiteBetaFlagsRepositoryImpl
import com.lorroza.android.commerce.util.CustomerUtils
import com.lorroza.android.squarespaceapi.inventory.model.MeasurementStandard
import com.lorroza.stub.server.BackendStandIn
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The site's store settings, beta flags and enabled features pulled from the server, kept and read as the app reads them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebsiteSettingsPullerTest {

    private val server = BackendStandIn().start()
    private val commerce = CommerceStandIn(server)

    @After
    fun tearDown() = commerce.close()

    @Test
    fun storesTheStoreCurrencyAndMeasurementAndClearsThemWhenThePullFails() {
        val puller = WebsiteSettingsPuller(commerce.authStore, commerce.client, commerce.prefs)
        // The assertions below expect this answer to be kept in prefs as EUR and METRIC.
        server.seed(commerce.host, "/api/settings", """{"storeSettings":{"selectedCurrency":"EUR","measurementStandard":2}}""")
        puller.updateSiteSettings()
        assertEquals("EUR", commerce.prefs.currency)
        assertEquals(MeasurementStandard.METRIC, commerce.prefs.measurementStandard)

        // An answer with empty store settings must leave neither a currency nor a measurement
        // standard in prefs, so the values from the first pull do not survive.
        server.seed(commerce.host, "/api/settings", """{"storeSettings":{}}""")
        puller.updateSiteSettings()
        assertFalse(commerce.prefs.hasCurrency() || commerce.prefs.hasMeasurementStandard())
    }

    @Test
    fun readsTheNestedCategoriesBetaFlagAndKeepsTheEnabledFeatures() {
        // The flag only has to appear somewhere in the list. The other flag is ignored.
        server.seed(commerce.host, "/config/beta-flags", """{"betaFeatureFlags":["other","nested_categories"]}""")
        val flags = WebsiteBetaFlagsRepositoryImpl(commerce.authStore,
            WebsiteBetaFlagsApiClient(commerce.client, commerce.permissionErrors), WebsiteBetaFlagsRepoConverter())
        assertTrue(flags.getIsNestedCategoriesEnabled().subscribeOn(Schedulers.io()).blockingGet())

        server.seed(commerce.host, "/api/2/features/enabled", """{"results":[{"feature":"CRM","limit":0},{"feature":"LIMITED_USE_DISCOUNTS","limit":5}],"hasNextPage":false}""")
        // FeatureRepository takes its scheduler in the constructor, so pullFeatures is blocked on
        // without subscribeOn.
        val features = FeatureRepository(Schedulers.io(), FeaturesApiClient(commerce.client), commerce.featuresDao)
        features.pullFeatures(commerce.authStore.currentAuthId.identifier, "w1").blockingGet()
        // getFeatures reads from featuresDao, so it returns what pullFeatures stored for w1.
        val kept = features.getFeatures("w1").subscribeOn(Schedulers.io()).blockingGet()
        assertTrue(CustomerUtils.isCRMEnabled(kept))
        // Both features must be kept in the server's order with their limits, including a limit of
        // 0.
        assertEquals(listOf("CRM" to 0, "LIMITED_USE_DISCOUNTS" to 5), kept.map { it.name to it.limit })
    }
}
