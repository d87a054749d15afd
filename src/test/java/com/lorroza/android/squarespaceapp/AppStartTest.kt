package com.lorroza.android.squarespaceapp

import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The program's start: the real SquarespaceApplication (from the manifest) against the stand-in server,
 * from the launcher's StartupActivity through sign-in and the site list to the main screen's Home tab.
 * Each screen reached is saved under target/screens/ and its texts printed.
 */
@RunWith(HostTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppStartTest {

    private val server = BackendStandIn().start()
    private val app = SignedInApp(server)

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    @Test
    fun signsInPicksTheSiteAndShowsTheHomeTab() {
        app.signInAndPick("My site")
        // the Home tab: the site's recent page and its traffic, from the stand-in
        app.launch(app.next(), "MainNavigationActivity") { main -> listOf("Spring menu", "4.3k").all { app.find(main, it) != null }.takeIf { it } }
    }
}
