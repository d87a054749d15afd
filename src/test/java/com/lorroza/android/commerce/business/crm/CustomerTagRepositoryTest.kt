/*
 * Checks that CustomerTagRepository lists the site's tags from the server. It also checks that
 * saveTags leaves the device with exactly the given list for one customer, both when tags are
 * added and when one is dropped. The repository writes through CustomerTagCrudder into the same
 * tagDao that storedTags reads, and the second save is checked on the server as well.
 */
package com.lorroza.android.commerce.business.crm

import android.app.Application
import com.j256.ormlite.dao.Dao
import com.lorroza.android.commerce.db.dao.crm.CustomerTagDao
import com.lorroza.android.commerce.di.module.CommerceStandIn
import com.lorroza.android.commerce.external.api.crm.CustomerApiClient
import com.lorroza.android.commerce.model.crm.CustomerTag
import com.lorroza.stub.server.BackendStandIn
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A customer's tags: the site's tags offered, a tag added, then removed; the device keeps what the server answers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomerTagRepositoryTest {

    private val server = BackendStandIn().start()
    private val commerce = CommerceStandIn(server)
    // as DatabaseModule.provideCustomerTagDao builds it (that provider is package-private)
    private val tagDao = CustomerTagDao(commerce.database.dao<Dao<CustomerTag, String>, CustomerTag>(CustomerTag::class.java))
    private val repository = CustomerTagRepository(commerce.authStore, CustomerTagCrudder(tagDao), CustomerApiClient(commerce.client))

    @After
    fun tearDown() = commerce.close()

    /**
     * Stored tag contents for customer c1, in the order the dao returns them.
     */
    private fun storedTags() = tagDao.findByCustomerId("c1").map { it.content }

    @Test
    fun addsATagThenRemovesIt() {
        server.seed(commerce.host, "/api/2/customers/tags", """["vip","wholesale"]""")
        assertEquals(listOf("vip", "wholesale"), repository.siteTokens.subscribeOn(Schedulers.io()).blockingGet())

        // The first save adds both tags to an empty device list for c1.
        repository.saveTags(listOf("vip", "wholesale"), "c1").subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals(listOf("vip", "wholesale"), storedTags())

        // Saving a shorter list removes wholesale on the device. The server's copy of c1's tags
        // must then equal the new list exactly.
        repository.saveTags(listOf("vip"), "c1").subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals(listOf("vip"), storedTags())
        assertEquals("""["vip"]""", server.stored(commerce.host, "/api/2/customers/c1/tags"))
    }
}
