/*
 * Runs ProductImagesRepository against a local server through a signed-in client. Categories are
 * read from one seeded endpoint. Deleting several image ids removes each seeded image, even when
 * an id in the middle has no entry on the server.
 */
package com.lorroza.android.inventory.legacy.product.legacy

import android.app.Application
import com.lorroza.android.inventory.internal.StorageAccessor
import com.lorroza.android.squarespaceapi.SquarespaceClient
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.signIn
import com.lorroza.stub.server.siteAuthStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The product editor's categories and image deletion, against the stand-in's product endpoints. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductImagesRepositoryTest {

    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * Sign-in happens while the depot is built, before any repository call, so every request goes
     * out as the signed-in user.
     */
    private val clientDepot = server.clientDepot(application).apply { signIn(server) }
    private val authStore = clientDepot.siteAuthStore(application)
    /**
     * The repository gets its API client, storage and auth store from that same signed-in depot.
     */
    private val repository = ProductImagesRepository(ProductApiClient(SquarespaceClient(clientDepot.retrofitter)), StorageAccessor(application), authStore)
    /**
     * The host under which bodies are seeded and then looked up in stored.
     */
    private val host = "my-site.sqsp.test"

    @After
    fun tearDown() = server.stop()

    @Test
    fun theEditorOffersTheStoresCategories() {
        server.seed(host, "/api/commerce/products/categories", """{"categories":["Mugs","Bags"]}""")

        // The categories come back in the order they were seeded.
        assertEquals(listOf("Mugs", "Bags"), repository.pullCategories().blockingGet())
    }

    @Test
    fun removedImagesAreDeletedOneByOneAndAFailedDeleteDoesNotStopTheRest() {
        listOf("i1", "i2").forEach { server.seed(host, "/api/2/commerce/products/p1/images/$it", """{"id":"$it"}""") }

        // gone has no seeded entry, yet i2 after it must still be deleted, so a failure on one id
        // does not end the sequence.
        repository.deleteProductImages("p1", listOf("i1", "gone", "i2")).blockingAwait()
        assertNull(server.stored(host, "/api/2/commerce/products/p1/images/i1"))
        assertNull(server.stored(host, "/api/2/commerce/products/p1/images/i2"))
    }
}
