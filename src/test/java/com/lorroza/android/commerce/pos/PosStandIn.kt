/*
 * Builds the objects a POS repository test needs for one site. It provides a client depot signed
 * in to the BackendStandIn server and an auth store set to that site. It also provides a PosClient
 * that reports permission errors to its own bridge. Tests use host to read stored requests and
 * token to revoke the sign-in.
 */
package com.lorroza.android.commerce.pos

import android.app.Application
import android.content.Context
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.PreferenceAccessor
import com.lorroza.android.authstore.SitePreferencesId
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge
import com.lorroza.android.commerce.pos.api.PosClient
import com.lorroza.android.squarespaceapi.SquarespaceClient
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.signIn
import org.robolectric.RuntimeEnvironment
import com.lorroza.android.squarespaceapp.storage.module.StoreModule as AppStoreModule

/** The POS client of one signed-in site against the stand-in, joined as the app's ExternalModule joins it. */
class PosStandIn(val server: BackendStandIn, val identifier: String = "my-site") {
    val host = "$identifier.sqsp.test"
    val application: Application = RuntimeEnvironment.getApplication()
    val gson = AppStoreModule().providesGson()
    val clientDepot = server.clientDepot(application)
    /**
     * Signed in at construction, so requests through this depot are authenticated until a test
     * revokes this token.
     */
    val token = clientDepot.signIn(server)
    /**
     * The current site is set to identifier, the same name host is built from.
     */
    val authStore = AuthStore(PreferenceAccessor(application.getSharedPreferences("auth", Context.MODE_PRIVATE)), clientDepot)
        .apply { setCurrentSite(SitePreferencesId("w1", identifier)) }
    /**
     * Tests subscribe to this bridge to see the errors posClient reports.
     */
    val permissionErrors = ApplicationPermissionErrorBridge()
    val posClient = PosClient(SquarespaceClient(clientDepot.retrofitter), permissionErrors)
}
