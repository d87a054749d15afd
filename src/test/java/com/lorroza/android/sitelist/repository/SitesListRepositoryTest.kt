/*
 * Tests SitesListRepository against a BackendStandIn server, with a DAO from the app's cache
 * database and a UserStore over plain SharedPreferences. The first test fetches the list once and
 * serves later lookups from the cache, even after the server's list changes. It takes the new list
 * only on refresh, which also updates the user's website count. The second test sets a current
 * site absent from the list and expects both the current site and its permissions to fail.
 */
package com.lorroza.android.sitelist.repository

import android.app.Application
import android.content.Context
import com.lorroza.android.authstore.PreferenceAccessor
import com.lorroza.android.authstore.SitePreferencesId
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.sitelist.conversion.SitesListEntityConverter
import com.lorroza.android.squarespaceapi.model.Permission
import com.lorroza.android.squarespaceapp.db.DatabaseModule
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.signIn
import com.lorroza.stub.server.siteAuthStore
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SitesListRepositoryTest {

    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    private val clientDepot = server.clientDepot(application).apply { signIn(server) }
    private val authStore = clientDepot.siteAuthStore(application)
    private val userStore = UserStore(PreferenceAccessor(application.getSharedPreferences("user", Context.MODE_PRIVATE)))
    // the DAO from the app's cache database, as its DatabaseModule provides it
    private val repository = DatabaseModule().let { module ->
        SitesListRepository(
            clientDepot.authenticationClient,
            module.providesSitesListDao(module.providesCacheDatabase(application)),
            SitesListEntityConverter(), authStore, userStore
        )
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Builds one site's JSON. permissions is spliced raw inside the array brackets, so a string
     * value must carry its own quotes.
     */
    private fun site(id: String, identifier: String, permissions: String = "") =
        """{"id":"$id","identifier":"$identifier","title":"Site $id","authenticUrl":"http://$identifier.sqsp.test","createdOn":1,"lastLogin":2,"permissions":[$permissions]}"""

    /**
     * Seeds the list at the path including its query string; calling this again replaces what the
     * server answers there.
     */
    private fun seedSites(vararg sites: String) =
        server.seed("oauth.sqsp.test", "/api/3/mobile/websites?withPermissions=true", """{"results":[${sites.joinToString(",")}]}""")

    @Test
    fun fetchesTheListOnceThenServesItFromTheCacheAndEachRefreshRewritesIt() {
        seedSites(site("w1", "my-site", "\"2010\""), site("w2", "other-site"))
        // This first call fetches the list and fills both the cache and the user's website count,
        // 2 here.
        assertEquals("my-site", repository.getCurrentSite().subscribeOn(Schedulers.io()).blockingGet().identifier)
        assertEquals(2, userStore.websiteCount)
        assertEquals(setOf(Permission.ADMIN_GRANT_ACCESS), runBlocking { repository.getCurrentSitePermissions() }.getOrThrow())

        seedSites(site("w1", "my-site"), site("w2", "other-site"), site("w3", "new-site"))
        // the cached list answers; the server is not asked again
        assertTrue(repository.getSite("w3").subscribeOn(Schedulers.io()).isEmpty.blockingGet())

        // refresh refetches and rewrites the cache, so observe, the website count and getSite all
        // see the three sites afterwards.
        repository.refresh().subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals(3, repository.observe().blockingFirst().size)
        assertEquals(3, userStore.websiteCount)
        assertEquals("new-site", repository.getSite("w3").subscribeOn(Schedulers.io()).blockingGet().identifier)
    }

    @Test
    fun aCurrentSiteMissingFromTheListIsAnError() {
        seedSites(site("w2", "other-site"))
        // The current site w9 is not in the seeded list, so the lookup must fail rather than fall
        // back to another site.
        authStore.setCurrentSite(SitePreferencesId("w9", "gone-site"))

        // awaitDone caps the wait at five seconds, and the single error carries the repository's
        // message.
        val error = repository.getCurrentSite().subscribeOn(Schedulers.io()).test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).errors().single()
        assertEquals("Unable to fetch current site.", error.message)
        assertTrue(runBlocking { repository.getCurrentSitePermissions() }.isFailure)
    }
}
