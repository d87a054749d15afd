package com.lorroza.android.squarespaceapp.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.SignedInApp
import com.lorroza.reactnative.toolkit.arguments.ArgumentUtils
import com.lorroza.stub.server.BackendStandIn

/**
 * The main screen's Pages list on a 7.0 site (whose pages open in the app's own list), reached from the More tab's
 * "edit site" row; returns the main screen and the row of [page] once it shows.
 */
fun SignedInApp.pagesScreen(server: BackendStandIn, page: String): Pair<FragmentActivity, View> {
    server.seed("oauth.sqsp.test", "/api/3/mobile/websites",
        server.stored("oauth.sqsp.test", "/api/3/mobile/websites")!!.replace("\"version\":\"7.1\"", "\"version\":\"7\""))
    // React Native's native maps need its native libraries, which the JVM host can't load (the More tab's form)
    ArgumentUtils.allowNativeDataStructures = false
    val main = mainScreen() as FragmentActivity
    moreTabAction(main, "editSite")
    val row = await("the page row $page") { main.findViewById<View>(R.id.pagesRecycler)?.let { find(it, page) } }
    screens.record(main)
    return main to row
}
