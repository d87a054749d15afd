/*
 * Drives CustomerRepository and CustomerNoteRepository through the client built by CommerceStandIn
 * against a started BackendStandIn server. Each answer is seeded at the exact path and query the
 * repository is expected to request. Each pull goes to the server and writes rows to the device
 * database, and each fetch reads those rows back, so a pull must run before its matching fetch.
 * Every Rx call is subscribed on the io scheduler and blocked on, which keeps database work off
 * the main thread.
 */
package com.lorroza.android.commerce.business.crm

import android.app.Application
import com.lorroza.android.commerce.business.crm.sort.CustomerSortFieldOption
import com.lorroza.android.commerce.di.module.CommerceStandIn
import com.lorroza.android.commerce.external.api.crm.CustomerApiClient
import com.lorroza.android.squarespaceapi.model.SortField
import com.lorroza.stub.server.BackendStandIn
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Customers: the list, a search, a profile with its tags and notes, and writing and deleting a note. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomerRepositoryTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own server,
     * databases and sign-in, and tearDown closes them.
     */
    private val server = BackendStandIn().start()
    private val commerce = CommerceStandIn(server)
    private val api = CustomerApiClient(commerce.client)
    /**
     * The repository and this pagination calculator share customerInfoDao with
     * commerce.customerCrudder, so the rows a pull writes are the rows that fetchCustomersInfo and
     * the calculator read.
     */
    private val repository = CustomerRepository(commerce.authStore, api, commerce.customerCrudder, commerce.prefs,
        CustomerPaginationTypeCalculator(commerce.customerInfoDao))
    private val notes = CustomerNoteRepository(commerce.authStore, CustomerNoteCrudder(commerce.customerNoteDao), api)
    private val customers = "/api/2/customers"

    @After
    fun tearDown() = commerce.close()

    /**
     * Builds one customer as the list answers it. extra is spliced in just before the closing
     * brace, so it must start with a comma, as the profile seed's tags and notes do.
     */
    private fun info(id: String, first: String, extra: String = "") = """{"id":"$id","email":"$first@example.com",
        "createdOn":"2024-01-01T00:00:00Z","name":{"firstName":"$first","lastName":"Lee"},"hasAccount":true,
        "transactionsSummary":{"lastOrderSubmittedOn":"2024-05-01T00:00:00Z","orderCount":2,
        "totalOrderAmount":{"currency":"USD","value":50},"totalOrderRefundedAmount":{"currency":"USD","value":0},
        "averageOrderValue":{"currency":"USD","value":25}}$extra}"""

    private fun note(id: String, content: String) =
        """{"id":"$id","createdOn":"2024-05-02T00:00:00Z","content":"$content","createdBy":{"memberAccountId":"m1","displayName":"Bo"}}"""

    @Test
    fun listsSearchesAndOpensACustomer() {
        val sort = SortField<Any>(CustomerSortFieldOption.LAST_ORDER_ON.sortField)
        // Page size 60, lastOrderOn descending and a start of 0 are the query the sorted pull must
        // send. hasNextPage false ends paging after this one page.
        server.seed(commerce.host, "$customers?pageSize=60&orderBy=lastOrderOn&orderDirection=desc&nextPageStart=0",
            """{"results":[${info("c1", "Ann")},${info("c2", "Cy")}],"hasNextPage":false}""")
        assertEquals(listOf("Ann", "Cy"), repository.pullCustomersInfo(sort, "desc").subscribeOn(Schedulers.io()).blockingGet().map { it.firstName })
        // Two rows now sit on the device, so the stored list matches the two pulled customers.
        assertEquals(2, repository.fetchCustomersInfo().subscribeOn(Schedulers.io()).blockingGet().size)

        // With a null sort and a start of 0, the search is expected to ask for lastOrderOn
        // ascending, and this seed answers exactly that query.
        server.seed(commerce.host, "$customers?searchTerm=ann&pageSize=60&orderBy=lastOrderOn&orderDirection=asc&nextPageStart=0",
            """{"results":[${info("c1", "Ann")}],"hasNextPage":false}""")
        // the search screen shows the stored search results once the search is saved
        repository.searchCustomers("ann", null, 0).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(listOf("c1"), repository.fetchCustomerSearch().subscribeOn(Schedulers.io()).blockingGet().map { it.id })

        // The profile answer adds tags, notes and empty subscription summaries to the list fields.
        // The pull stores the tags and notes apart from the customer row.
        server.seed(commerce.host, "$customers/c1", info("c1", "Ann", ""","tags":["vip"],"notes":[${note("n1", "Likes mugs")}],
            "subscriptionSummaries":{"activeSummaries":[],"pastSummaries":[]}"""))
        val customer = repository.pullCustomer("c1").subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(listOf("vip"), customer.customerTags.map { it.content })
        // The note is read through fetchCustomer, from the device rows the pull just wrote, not
        // from the server.
        assertEquals(listOf("Likes mugs"), repository.fetchCustomer("c1").subscribeOn(Schedulers.io()).blockingGet().customerNotes.map { it.content })
    }

    @Test
    fun writesANoteThenDeletesIt() {
        // Only the POST answer is seeded. The stored note's id n2 comes from the server's answer,
        // not from the request.
        server.seedPostAnswer(commerce.host, "$customers/c1/notes", note("n2", "Call back"))
        assertEquals("n2", notes.addNote("c1", "Call back").subscribeOn(Schedulers.io()).blockingGet().id)
        assertEquals(1, commerce.customerNoteDao.findByCustomerId("c1").size)

        // Seeding an answer at the note's own path lets the delete succeed. Afterwards the server
        // holds nothing there and the device row is gone.
        server.seed(commerce.host, "$customers/c1/notes/n2", "{}")
        notes.deleteNote("c1", "n2").subscribeOn(Schedulers.io()).blockingAwait()
        assertNull(server.stored(commerce.host, "$customers/c1/notes/n2"))
        assertEquals(0, commerce.customerNoteDao.findByCustomerId("c1").size)
    }
}
