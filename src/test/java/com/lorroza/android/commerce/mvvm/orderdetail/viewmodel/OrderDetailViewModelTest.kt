package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.order.OrderChangeType
import com.lorroza.android.commerce.common.util.Clipboard
import com.lorroza.android.commerce.databinding.LayoutItemOrderDetailsAdditionalInfoBinding
import com.lorroza.android.commerce.di.module.CommerceStandIn
import com.lorroza.android.commerce.di.module.SystemServiceModule
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderActivityInfoFactory
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderAdditionalInfoFactory
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderContactFactory
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderDiscountFactory
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderItemsFactory
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderLocalDeliveryInfoFactory
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderNoteListInfoFactory
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderPaymentMethodFactory
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderPaymentSummaryFactory
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderPickupInfoFactory
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderSectionDividerFactory
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderShippingInfoFactory
import com.lorroza.android.commerce.mvvm.orderdetail.factory.OrderSummaryFactory
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemAdditionalInfoRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderNoteListRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderPaymentSummaryRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderProductItemRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderSummaryRenderable
import com.lorroza.android.commerce.tracking.OrderEventLogger
import com.lorroza.android.commerce.tracking.ProductEventLogger
import com.lorroza.android.commerce.ui.activity.order.OrderNoteActivity
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.products.ProductsStandIn
import com.lorroza.android.sitelist.conversion.SitesListEntityConverter
import com.lorroza.android.sitelist.repository.SitesListRepository
import com.lorroza.android.squarespaceapp.db.DatabaseModule
import com.lorroza.mobile.logger.ConsoleLogger
import com.lorroza.stub.server.BackendStandIn
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale
import com.lorroza.android.authstore.PreferenceAccessor as UserPreferences

/** Order detail: opened for another site from a push, its sections, and where its rows lead. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderDetailViewModelTest {

    private val server = BackendStandIn().start()
    private val commerce = CommerceStandIn(server)
    private val products = ProductsStandIn(server)
    private val app = commerce.application
    private val viewModel = run {
        val strings = commerce.strings
        val sites = DatabaseModule().let { module ->
            SitesListRepository(commerce.clientDepot.authenticationClient, module.providesSitesListDao(module.providesCacheDatabase(app)),
                SitesListEntityConverter(), commerce.authStore, UserStore(UserPreferences(app.getSharedPreferences("user", Context.MODE_PRIVATE))))
        }
        OrderDetailViewModel(
            commerce.orderRepository, products.productRepository, sites, DefaultSchedulerProvider(), OrderSummaryFactory(strings),
            OrderItemsFactory(strings), OrderShippingInfoFactory(), OrderPickupInfoFactory(), OrderLocalDeliveryInfoFactory(),
            OrderDiscountFactory(), ProductEventLogger(OrderEventLogger(commerce.productEventTracker)), OrderContactFactory(),
            OrderPaymentSummaryFactory(strings), OrderAdditionalInfoFactory(), OrderNoteListInfoFactory(), OrderActivityInfoFactory(),
            OrderPaymentMethodFactory(strings), OrderSectionDividerFactory(), commerce.authStore,
            Clipboard(SystemServiceModule().provideClipboardManager(app)), commerce.refreshOrders, commerce.featureClient,
            ConsoleLogger.Factory()
        ).apply { commerce.router.let { router -> routeObservable.subscribe { it.dispatchWith(router) } } }
    }
    private val item = ""","items":[{"id":"i1","productId":"p1","productName":"Mug","productType":1,"quantity":2,
        "unitPrice":{"currency":"USD","value":10.00},"itemTotal":{"currency":"USD","value":20.00}}]"""
    private val form = ""","formData":{"formName":"Pickup","fields":[{"label":"Pickup time","fieldId":"f1","fieldType":"TIME","value":"14:30:00"}]}"""

    @After
    fun tearDown() {
        products.close()
        commerce.close()
    }

    private fun site(id: String, identifier: String) =
        """{"id":"$id","identifier":"$identifier","title":"Site $id","authenticUrl":"http://$identifier.sqsp.test","createdOn":1,"lastLogin":2,"permissions":[]}"""

    @Test
    fun anOrderOfAnotherSiteOpensOnThatSite() {
        server.seed("oauth.sqsp.test", "/api/3/mobile/websites?withPermissions=true", """{"results":[${site("w1", "my-site")},${site("w2", "other-site")}]}""")
        server.seed("other-site.sqsp.test", "/api/2/commerce/orders/o7", commerce.order("o7", extra = item).replace("\"w1\"", "\"w2\""))

        viewModel.start("o7", "w2")
        commerce.idle { viewModel.orderSections.value != null }
        assertEquals("other-site", commerce.authStore.getCommerceIdentifier())
        assertEquals(R.string.pending, viewModel.orderStatusRes.value)
        assertEquals(true, viewModel.isOrderPending.value)
        val sections = viewModel.orderSections.value!!
        assertTrue(sections.first() is ListItemOrderSummaryRenderable)
        assertEquals(listOf("p1"), sections.filterIsInstance<ListItemOrderProductItemRenderable>().map { it.productId })
    }

    @Test
    fun aBillingAddressWithoutARegionShowsItsPostalCodeApartFromTheCity() {
        server.seed(commerce.host, "/api/2/commerce/orders/o1", commerce.order("o1").replace("\"email\":\"ann@example.com\"}}",
            """"email":"ann@example.com","address":{"line1":"1 Main St","city":"Austin","postalCode":"78701","country":"US"}}}"""))
        viewModel.start("o1", null)
        commerce.idle { viewModel.orderSections.value != null }
        val summary = viewModel.orderSections.value!!.filterIsInstance<ListItemOrderPaymentSummaryRenderable>().single()
        assertEquals("1 Main St, Austin, 78701, US", summary.billingAddress)
    }

    @Test
    fun anAfternoonTimeInTheOrderFormShowsAsThatTime() {
        server.seed(commerce.host, "/api/2/commerce/orders/o1", commerce.order("o1", extra = form))
        viewModel.start("o1", null)
        commerce.idle { viewModel.orderSections.value != null }

        val info = viewModel.orderSections.value!!.filterIsInstance<ListItemAdditionalInfoRenderable>().single()
        val afternoon = DateTimeFormat.mediumTime().withLocale(Locale.getDefault()).print(LocalTime(14, 30))
        assertEquals(TextRenderable.Literal(afternoon), info.additionalInfoList.single().content)
    }

    @Test
    fun theOrderFormRowsShowOnceWhenTheirRowIsBoundAgain() {
        server.seed(commerce.host, "/api/2/commerce/orders/o1", commerce.order("o1", extra = form))
        viewModel.start("o1", null)
        commerce.idle { viewModel.orderSections.value != null }
        val info = viewModel.orderSections.value!!.filterIsInstance<ListItemAdditionalInfoRenderable>().single()

        // a refreshed or recycled row binds the same holder again
        val binding = LayoutItemOrderDetailsAdditionalInfoBinding.inflate(LayoutInflater.from(app))
        info.bind(binding)
        info.bind(binding)
        assertEquals(1, binding.additionalInfoItemsFlow.referencedIds.size)
        assertEquals(3, binding.additionalInfoItemsContainer.childCount)
    }

    @Test
    fun aProductRowOpensTheProductAndTheNotesRowOpensTheNotes() {
        server.seed(commerce.host, "/api/2/commerce/orders/o1", commerce.order("o1", extra = item))
        viewModel.start("o1", null)
        commerce.idle { viewModel.orderSections.value != null }
        val sections = viewModel.orderSections.value!!

        sections.filterIsInstance<ListItemOrderProductItemRenderable>().single().onClick()
        commerce.idle { viewModel.message.value != null }
        assertEquals(TextRenderable.StringRes(R.string.order_details_product_unavailable), viewModel.message.value)

        server.seed(commerce.host, "/api/2/commerce/products/p1", ProductsStandIn.physicalProduct("p1", "Mug"))
        sections.filterIsInstance<ListItemOrderProductItemRenderable>().single().onClick()
        var opened = commerce.startedIntent()
        commerce.idle { opened != null || commerce.startedIntent().also { opened = it } != null }
        assertEquals("app://inventory/product/p1", opened!!.dataString)

        sections.filterIsInstance<ListItemOrderNoteListRenderable>().single().onClick()
        assertEquals(OrderNoteActivity::class.java.name, commerce.startedIntent()!!.component!!.className)

        commerce.refreshOrders.refreshAllOrdersBridgeRelay.accept(OrderChangeType.FULFILL)
        commerce.idle { commerce.hostActivity.isFinishing }
        assertTrue(commerce.hostActivity.isFinishing)
    }
}
