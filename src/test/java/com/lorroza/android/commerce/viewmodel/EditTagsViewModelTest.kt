/*
 * Exercises EditTagsViewModel on a product already loaded into the repository of ProductsStandIn.
 * It checks the tags shown for the product, unselecting one, and saving, which is seen as the body
 * the server stores for the product. Main-thread and io schedulers come from RxAndroid and RxJava,
 * and waits use await with a label and a condition. A second test leaves the screen before any
 * product is loaded.
 */
package com.lorroza.android.commerce.viewmodel

import android.app.Application
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.schedulers.AndroidSchedulerProvider
import com.lorroza.android.commerce.product.ProductTagsConverter
import com.lorroza.android.products.ProductsStandIn
import com.lorroza.android.products.ProductsStandIn.Companion.physicalProduct
import com.lorroza.android.products.await
import com.lorroza.android.products.model.ProductId
import com.lorroza.stub.server.BackendStandIn
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Commerce's copy of the product editor, its tags screen: the stored product's tag unselected and saved to the site. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditTagsViewModelTest {

    private val stand = ProductsStandIn(BackendStandIn().start())
    private val viewModel = EditTagsViewModel(stand.productRepository, ProductTagsConverter(),
        AndroidSchedulerProvider(AndroidSchedulers.mainThread(), Schedulers.io()), stand.loggerFactory)

    @After
    fun tearDown() = stand.close()

    @Test
    fun theProductsTagIsUnselectedAndSaved() {
        val product = "/api/2/commerce/products/p1"
        stand.server.seed(stand.host, product, physicalProduct("p1", "Red mug"))
        // the product's details screen stores it before its tags open
        stand.productRepository.refreshProduct("p1").subscribeOn(Schedulers.io()).blockingAwait()
        // Subscribed before start so the first emitted state is kept.
        val data = viewModel.dataObservable.test()
        viewModel.start(ProductId("p1"))
        await("the tags") { data.values().isNotEmpty() }
        // The product has exactly one suggestion, mugs, and it is shown as selected.
        val mugs = data.values().last().checkBoxItemRenderables.single()
        assertEquals("mugs" to true, mugs.name to mugs.isSelected)

        // Clicking a selected suggestion unselects it, and its token leaves the token list right
        // away, before any save.
        viewModel.onSuggestionClicked(mugs)
        assertEquals(emptySet<Any>(), data.values().last().tokenRenderables)
        // This is the answer given to the save. replace matches the exact tags text, so with other
        // spacing the tags in it would stay unchanged.
        stand.putAnswer = 200 to physicalProduct("p1", "Red mug").replace("\"tags\":[\"mugs\"]", "\"tags\":[]")
        viewModel.onMenuItemClick(R.id.action_save)
        // Done once the body stored for the product holds an empty tag list.
        await("the save") { stand.server.stored(stand.host, product)?.contains("\"tags\":[]") == true }
    }

    @Test
    fun backWhileTheProductIsStillLoadingLeavesTheScreen() {
        // Nothing is seeded or refreshed, so the product is still loading when up is pressed;
        // exactly one route is expected.
        val routes = viewModel.routeObservable.test()
        viewModel.start(ProductId("p1"))
        viewModel.onNavigateUp()
        assertEquals(1, routes.valueCount())
    }
}
