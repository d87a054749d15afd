/*
 * Checks two siteconfig repositories against a BackendStandIn server, with a signed-in API client
 * and one Room cache database from DatabaseModule. The site-config test fetches once, then stops
 * the server and expects the same answer, so the second get must come from the cache. The
 * achievement test expects false before anything is seeded. It then grants the achievement, checks
 * the server kept it, and expects true.
 */
package com.lorroza.android.siteconfig.repository

import android.app.Application
import com.lorroza.android.siteconfig.datamodel.AchievementType
import com.lorroza.android.siteconfig.db.di.DatabaseModule
import com.lorroza.android.siteconfig.external.SiteConfigClient
import com.lorroza.android.siteconfig.external.WebsiteAchievementClient
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.android.squarespaceapi.model.WebsiteRole
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.signIn
import com.lorroza.stub.server.siteAuthStore
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SiteConfigRepositoryTest {

    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    private val clientDepot = server.clientDepot(application).apply { signIn(server) }
    private val apiClient = ApiClient(clientDepot.retrofitter)
    private val authStore = clientDepot.siteAuthStore(application)
    // one database, as the siteconfig DatabaseModule provides it
    private val database = DatabaseModule().let { module -> module to module.providesCacheDatabase(application) }

    @After
    fun tearDown() = server.stop()

    @Test
    fun fetchesTheSiteConfigOnceAndServesItFromTheCache() {
        // The DAO comes from the same module and database pair, so the repository reads and writes
        // the test's single cache.
        val repository = SiteConfigRepository(SiteConfigClient(apiClient), authStore, database.first.providesSiteConfigDao(database.second))
        server.seed("my-site.sqsp.test", "/config/json", javaClass.getResource("/standin/site-config.json")!!.readText())

        // subscribeOn(io) moves the network and database work off the test thread, and blockingGet
        // waits for the single result or rethrows its error.
        val config = repository.get().subscribeOn(Schedulers.io()).blockingGet()
        assertEquals("7.1", config.templateVersion)
        assertEquals(setOf(WebsiteRole.ADMIN), config.permissions.websiteRoles)
        assertEquals("template-site", repository.getCachedSiteTemplateId())

        // With the server stopped, a second fetch cannot reach it, so a matching templateVersion
        // shows that the cached row answered.
        server.stop()
        assertEquals("7.1", repository.get().subscribeOn(Schedulers.io()).blockingGet().templateVersion)
    }

    @Test
    fun grantsAnAchievementAndKeepsTheServersList() = runBlocking {
        val repository = WebsiteAchievementRepository(WebsiteAchievementClient(apiClient), authStore, database.first.providesAchievementStoreDao(database.second))
        // Each call runs on Dispatchers.IO inside runBlocking. With nothing seeded yet, the check
        // must succeed with false rather than fail, so getOrThrow passes.
        assertFalse(withContext(Dispatchers.IO) { repository.checkAchievement(AchievementType.PRODUCT_SAVED) }.getOrThrow())

        server.seed("my-site.sqsp.test", "/api/website-achievement", """{"achievements":[{"type":"product_saved"}]}""")
        withContext(Dispatchers.IO) { repository.grant(AchievementType.PRODUCT_SAVED) }.getOrThrow()

        assertTrue(server.stored("my-site.sqsp.test", "/api/website-achievement/product_saved") != null)
        assertTrue(withContext(Dispatchers.IO) { repository.checkAchievement(AchievementType.PRODUCT_SAVED) }.getOrThrow())
    }
}
