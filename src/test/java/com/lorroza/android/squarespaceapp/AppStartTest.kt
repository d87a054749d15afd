package com.lorroza.android.squarespaceapp

import org.junit.Test

/**
 * The program's start: the real SquarespaceApplication (from the manifest) against the stand-in server,
 * from the launcher's StartupActivity through sign-in and the site list to the main screen's Home tab.
 * Each screen reached is saved under target/screens/ and its texts printed.
 */
class AppStartTest : SignedInAppTest() {

    @Test
    fun signsInPicksTheSiteAndShowsTheHomeTab() {
        app.signInAndPick("My site")
        // the Home tab: the site's recent page and its traffic, from the stand-in
        app.launch(app.next(), "MainNavigationActivity") { main -> listOf("Spring menu", "4.3k").all { app.find(main, it) != null }.takeIf { it } }
    }
}
