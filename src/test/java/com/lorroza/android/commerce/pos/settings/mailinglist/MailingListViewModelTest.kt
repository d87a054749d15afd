/*
 * Drives MailingListViewModel over a real MailingListRepositoryImpl, which gets its lists from the
 * server through the POS client. The test seeds two mailing lists and site settings that choose
 * the second. It checks that the first renderable preselects that list with the prompt off.
 * Toggling the switch must emit an enabled renderable and store enabled settings that keep the
 * same list.
 */
package com.lorroza.android.commerce.pos.settings.mailinglist

import android.app.Application
import android.os.Looper
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.di.module.RoomDatabaseModule
import com.lorroza.android.commerce.pos.PosStoreStandIn
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.stub.server.BackendStandIn
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** POS mailing-list settings: the site's lists fetched, the site's chosen list preselected, the sign-up prompt switched on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MailingListViewModelTest {

    private val server = BackendStandIn().start()
    private val pos = PosStoreStandIn(server)
    /**
     * The repository combines the POS client, the settings repository, auth, a Room DAO on the
     * products database and three converters.
     */
    private val repository = MailingListRepositoryImpl(pos.posClient, pos.settingsRepository, pos.authStore,
        RoomDatabaseModule().providesMailingListDao(pos.products.database), MailingListEntityConverter(), MailingListSettingsConverter())
    private val viewModel = MailingListViewModel(repository, DefaultSchedulerProvider(),
        MailingListConverter(StringResolver(pos.application.resources)), PosRoutePublisher())
    /**
     * Subscribed before start() so the first renderable is not lost.
     */
    private val screens = viewModel.renderableObservable.test()

    @After
    fun tearDown() = pos.close()

    /**
     * Returns the first latest renderable that matches, idling the main looper between 20 ms
     * sleeps, and fails after 10 seconds.
     */
    private fun await(what: String, done: (MailingListsRenderable) -> Boolean): MailingListsRenderable {
        val deadline = System.currentTimeMillis() + 10_000
        while (screens.values().lastOrNull()?.let(done) != true) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what; saw ${screens.values().lastOrNull()}")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return screens.values().last()
    }

    @Test
    fun theSitesChosenListIsPreselectedAndThePromptSwitchedOn() {
        server.seed(pos.host, "/api/newsletters/v1.0/composer/mobile/mailing-lists", """{"results":[
            {"id":"ml1","name":"Customers","count":12,"unsubscribedCount":0,"cleanedCount":0},
            {"id":"ml2","name":"Newsletter","count":40,"unsubscribedCount":1,"cleanedCount":0}],"hasNextPage":false}""")
        // The site's chosen list id, which should become the preselected list.
        server.seed(pos.host, "/api/2/settings", """{"storeSettings":{"campaignsSelectedListId":"ml2"}}""")

        viewModel.start()
        // Any renderable will do; the first one must already carry the preselection.
        val off = await("the lists") { true }
        assertEquals("Newsletter", off.selectedMailingList)
        assertEquals(false, off.isEnabled)

        // The toggle is made through the renderable's callback, as a view would make it.
        off.onSwitchToggled(true)
        val on = await("the prompt switched on") { it.isEnabled }
        assertEquals("Newsletter", on.selectedMailingList)
        // Read back from the repository, so the stored settings are checked and not just what is
        // shown on screen.
        assertEquals(MailingListSettings(true, "ml2"), repository.getMailingListSettings().subscribeOn(Schedulers.io()).blockingGet())
    }
}
